/*
 * Loader callback for an image view in StoryContentActivity. On success the bitmap is set and the
 * view shown; on failure the view is set to GONE, so no blank area remains.
 */
package com.lantenix.activity.story;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

/**
 * Background of the story reader: the story's cover from the server, shown once loaded.
 */
public class CoverImageLoadCallback extends BitmapLoadCallBack<ImageView> {
	StoryContentActivity activity;

	public CoverImageLoadCallback(StoryContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap) {
		container.setImageBitmap(bitmap);
		container.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadFailed(ImageView container, String uri) {
		container.setVisibility(View.GONE);
	}
}
