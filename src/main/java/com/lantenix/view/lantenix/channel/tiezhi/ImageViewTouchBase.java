/*
 * A plain ImageView subclass with the two usual constructors and no added behaviour. It serves as
 * the base of ImageViewTouch.
 */
package com.lantenix.view.lantenix.channel.tiezhi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 贴纸编辑层的底层 ImageView
 */
public class ImageViewTouchBase extends ImageView {

	public ImageViewTouchBase(Context context) {
		super(context);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
