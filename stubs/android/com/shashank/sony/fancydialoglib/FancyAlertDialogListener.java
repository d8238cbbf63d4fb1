// Stand-in for the FancyAlertDialog library (no registry here serves it): a button's listener.
package com.shashank.sony.fancydialoglib;

public interface FancyAlertDialogListener {
    void OnClick();
}
