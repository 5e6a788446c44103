package com.lantenix.dialog;

/**
 * Callers in this package pass DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
 */
public interface DialogClickListener {

    void onClick(int which);

}
