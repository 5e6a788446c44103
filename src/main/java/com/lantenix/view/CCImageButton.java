/*
 * LinearLayout that inflates include_custom_img_btn and keeps its left image, text and right image
 * so callers can configure them through getters.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;

/**
 * 自定义ImageButton
 * 
 */
public class CCImageButton extends LinearLayout {

	private ImageView leftImage;
	private TextView txt;
	private ImageView rightImage;

	public CCImageButton(Context context) {
		this(context, null);
	}

	public CCImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CCImageButton(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is dropped; delegating to the two-argument constructor inflates the layout
		// once.
		this(context, attrs);
	}

	private void initView() {
		LayoutInflater
				.from(getContext())
				.inflate(R.layout.include_custom_img_btn,
						this, true);
		leftImage = (ImageView) findViewById(R.id.left_img);
		rightImage = (ImageView) findViewById(R.id.right_img);
		txt = (TextView) findViewById(R.id.txt);
	}

	public ImageView getLeftImage() {
		return leftImage;
	}

	public ImageView getRightImage() {
		return rightImage;
	}

	public TextView getTxt() {
		return txt;
	}

	/**
	 * These setters change only the stored reference, not which child is in the layout.
	 */
	public void setLeftImage(ImageView leftImage) {
		this.leftImage = leftImage;
	}

	public void setRightImage(ImageView rightImage) {
		this.rightImage = rightImage;
	}

	public void setTxt(TextView txt) {
		this.txt = txt;
	}

}
