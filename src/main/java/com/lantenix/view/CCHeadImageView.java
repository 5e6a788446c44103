/*
 * Avatar view that inflates layout_custom_head into itself and keeps its head, lev and sex
 * ImageViews. It offers getters, visibility setters and setters that replace the stored
 * references.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allavio.bonesocial.activity.R;

/**
 * 用户头像
 * 
 */
public class CCHeadImageView extends RelativeLayout {

	private ImageView headView;
	private ImageView levView;
	private ImageView sexView;

	public CCHeadImageView(Context context) {
		this(context, null);
	}

	public CCHeadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CCHeadImageView(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is ignored and the call is delegated to the two-argument constructor, so
		// initView runs once.
		this(context, attrs);
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_head,
				this, true);
		headView = (ImageView) findViewById(R.id.head);
		levView = (ImageView) findViewById(R.id.lev);
		sexView = (ImageView) findViewById(R.id.sex);
	}

	public ImageView getHeadView() {
		return headView;
	}

	public ImageView getLevView() {
		return levView;
	}

	public ImageView getSexView() {
		return sexView;
	}

	public void setHeadImageViewVis(int visible) {
		headView.setVisibility(visible);
	}

	/**
	 * Replaces only the stored reference. The inflated child stays in the layout, and later
	 * visibility calls act on the view passed in.
	 */
	public void setHeadView(ImageView headView) {
		this.headView = headView;
	}

	public void setLevImageViewVis(int visible) {
		levView.setVisibility(visible);
	}

	public void setLevView(ImageView levView) {
		this.levView = levView;
	}

	public void setSexImageViewVis(int visible) {
		sexView.setVisibility(visible);
	}

	public void setSexView(ImageView sexView) {
		this.sexView = sexView;
	}

}
