// Stand-in for the FancyAlertDialog library (no registry here serves it): whether the dialog shows its icon.
package com.shashank.sony.fancydialoglib;

public enum Icon {
    Visible
}
