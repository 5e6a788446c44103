/*
 * When an image loads, calls setShow(true) on the BubbleControl it holds; the bitmap itself is not
 * used.
 */
package com.lantenix.view.imgcontrol;

import android.graphics.Bitmap;

/**
 * Marks the bubble control as shown once its background image has loaded.
 */
public class BubbleImageCallback implements ImageLoadCallback {
    private BubbleControl control;

    public BubbleImageCallback(BubbleControl control) {
        this.control = control;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        control.setShow(true);
    }
}
