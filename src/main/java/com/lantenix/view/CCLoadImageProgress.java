/*
 * Image container that inflates ui_loadimage_progress in every constructor and exposes its image,
 * progress bar and tag image as public fields for callers to drive.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.allavio.bonesocial.activity.R;

/**
 * 显示加载图片进度条的视图
 * 
 */
public class CCLoadImageProgress extends RelativeLayout {

	public ImageView image;
	public ProgressBar progressBar;
	public ImageView tagImage;

	public CCLoadImageProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CCLoadImageProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CCLoadImageProgress(Context context) {
		super(context);
		initView();
	}

	/**
	 * The fields are filled from the inflated children; an id missing from the layout leaves its
	 * field null.
	 */
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.ui_loadimage_progress, this, true);
		image = (ImageView) findViewById(R.id.image);
		progressBar = (ProgressBar) findViewById(R.id.pic_progressBar);
		tagImage = (ImageView) findViewById(R.id.tag_img);
	}

}
