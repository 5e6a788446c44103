/*
 * Built in code only. The constructor adds the title and the right button once, and callers then
 * change their texts or hide the button. setRightButtonText returns the button so a click listener
 * can be set on it directly.
 */
package com.android.ccmt.img.lib.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ccmt.img.lib.util.DisplayUtil;

/**
 * 标题栏 of the editor screens: a centred title and a text button on the right.
 */
public class CCTitleBar extends RelativeLayout {
	private TextView titleText;
	private TextView rightButton;

	public CCTitleBar(Context context) {
		super(context);
		setBackgroundColor(Color.parseColor("#333333"));
		// 50 dp is only a minimum, so taller content can still make the bar taller.
		setMinimumHeight(DisplayUtil.dpToPx(context, 50));
		titleText = new TextView(context);
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(18);
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(CENTER_IN_PARENT);
		addView(titleText, titleParams);
		rightButton = new TextView(context);
		rightButton.setTextColor(Color.WHITE);
		rightButton.setGravity(Gravity.CENTER);
		int padding = DisplayUtil.dpToPx(context, 12);
		rightButton.setPadding(padding, 0, padding, 0);
		// MATCH_PARENT height with centred gravity makes the whole height of the bar tappable, and
		// the 12 dp padding widens the target sideways.
		LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		rightParams.addRule(ALIGN_PARENT_RIGHT);
		addView(rightButton, rightParams);
	}

	public void setTitleText(String text) {
		titleText.setText(text);
	}

	/** Shows text on the right button and returns the button. */
	public TextView setRightButtonText(String text) {
		rightButton.setText(text);
		return rightButton;
	}

	public TextView getRightButton() {
		return rightButton;
	}

	/** The plain look: no right button, title only. */
	public void applyDefaultStyle() {
		rightButton.setText(null);
		// setRightButtonText never resets visibility, so once this hides the button it stays
		// hidden even after new text is set.
		rightButton.setVisibility(GONE);
	}
}
