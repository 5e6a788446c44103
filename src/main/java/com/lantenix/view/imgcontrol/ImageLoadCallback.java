/*
 * onImageLoaded does nothing by default, so implementers override it only when they need the
 * bitmap.
 */
package com.lantenix.view.imgcontrol;

import android.graphics.Bitmap;

/**
 * Told by ImageLoader when the image it was loading into a control's view has arrived.
 */
public interface ImageLoadCallback {
    default void onImageLoaded(Bitmap bitmap) {
    }
}
