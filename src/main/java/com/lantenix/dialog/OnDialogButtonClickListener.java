package com.lantenix.dialog;

/**
 * The button callback of the dialogs that DialogFactory shows, under the name some screens use.
 */
public interface OnDialogButtonClickListener extends DialogClickListener {
}
