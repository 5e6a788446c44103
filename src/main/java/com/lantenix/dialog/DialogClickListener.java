package com.lantenix.dialog;

/**
 * Callers in this package pass DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL;
 * the choice dialog also passes the index of the entry tapped.
 */
public interface DialogClickListener {

    void onClick(int which);

}
