package com.lantenix.listener;

import android.text.method.LinkMovementMethod;

/**
 * Makes the links of a text view clickable.
 */
public class TextLinkMovement extends LinkMovementMethod {
}
