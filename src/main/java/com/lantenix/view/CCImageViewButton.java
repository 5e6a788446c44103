/*
 * RelativeLayout button that inflates layout_custom_imgeviewbtn and forwards drawable, visibility
 * and text calls directly to its left image, right image and text children.
 */
package com.lantenix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;

/**
 * 左右带图片的自定义按钮
 * 
 */
public class CCImageViewButton extends RelativeLayout {
	private ImageView leftImage;
	private TextView txt;
	private ImageView rightImage;

	public CCImageViewButton(Context context) {
		this(context, null);
	}

	public CCImageViewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Like the other constructors, this one calls initView to inflate the layout.
	 */
	public CCImageViewButton(Context context, AttributeSet attrs, int defStyle) {
		// Unlike the sibling views, this constructor passes defStyle on to the superclass.
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * The setters below use these children directly, so left_img, txt and right_img must each
	 * exist in the inflated layout.
	 */
	private void initView() {
		LayoutInflater
				.from(getContext())
				.inflate(R.layout.layout_custom_imgeviewbtn,
						this, true);
		leftImage = (ImageView) findViewById(R.id.left_img);
		txt = (TextView) findViewById(R.id.txt);
		rightImage = (ImageView) findViewById(R.id.right_img);
	}

	public TextView getTxt() {
		return txt;
	}

	public void setLeftImageSrc(Drawable imageDrawable) {
		leftImage.setImageDrawable(imageDrawable);
	}

	/**
	 * visible takes View.VISIBLE, INVISIBLE or GONE, passed unchanged to setVisibility.
	 */
	public void setLeftImageVisible(int visible) {
		leftImage.setVisibility(visible);
	}

	public void setRightImageSrc(Drawable imageDrawable) {
		rightImage.setImageDrawable(imageDrawable);
	}

	public void setRightImageVisible(int visible) {
		rightImage.setVisibility(visible);
	}

	public void setTxtText(CharSequence text) {
		txt.setText(text);
	}
}
