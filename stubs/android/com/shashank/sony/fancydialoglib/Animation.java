// Stand-in for the FancyAlertDialog library (no registry here serves it): the dialog's animation.
package com.shashank.sony.fancydialoglib;

public enum Animation {
    POP
}
