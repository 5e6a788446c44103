/*
 * Loader callback for the large photo in StoryBigImgActivity.
 */
package com.lantenix.activity.story;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lantenix.util.ToastUtil;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

/**
 * Shows the full-size story photo and marks it loaded, so it can be saved.
 */
public class BigImageLoadCallback extends BitmapLoadCallBack<ImageView> {
	StoryBigImgActivity activity;

	public BigImageLoadCallback(StoryBigImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap) {
		container.setImageBitmap(bitmap);
		// loaded is set only after the bitmap is in the view. On failure it is left as it was, and
		// a toast reports the error.
		activity.loaded = true;
	}

	@Override
	public void onLoadFailed(ImageView container, String uri) {
		ToastUtil.show("图片加载失败");
	}
}
