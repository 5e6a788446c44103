package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for xUtils 2's BitmapLoadCallBack: told on the main thread when BitmapUtils.display
 * has loaded an image for a view (the callback then shows it) or could not load it.
 */
public abstract class BitmapLoadCallBack<T extends View> {

	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap);

	public abstract void onLoadFailed(T container, String uri);
}
