package com.android.ccmt.img.lib.callback;

/** Receiver of a function panel's choices; the panels keep it for their items. */
public interface FunctionCallback {
}
