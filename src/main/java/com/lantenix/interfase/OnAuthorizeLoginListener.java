package com.lantenix.interfase;

/**
 * The sign-up listener of the third-party login.
 */
public interface OnAuthorizeLoginListener {
}
