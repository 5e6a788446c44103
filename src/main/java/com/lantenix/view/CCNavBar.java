/*
 * Builds a 48dp title bar in code: a full-width title, a logo on the left that finishes the
 * activity, and a right-hand LinearLayout for action views. The logo and the right row are added
 * after the title, so they lie above it and get taps first. The setters only change these child
 * views. setRightDropDown shows a new PopupWindow under the right row on each call.
 */
package com.lantenix.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the old screens: a logo (back) button on the left that closes the screen, the
 * title, and a row of right-hand views that can drop a menu down.
 */
public class CCNavBar extends RelativeLayout {

	private final ImageView logoView;
	private final TextView titleTextView;
	private final LinearLayout rightLayout;

	public CCNavBar(final Activity activity) {
		super(activity);
		// A generated id lets other views in a RelativeLayout be placed relative to the bar.
		setId(View.generateViewId());
		int height = dp(48);
		titleTextView = new TextView(activity);
		titleTextView.setTextSize(18);
		titleTextView.setTextColor(Color.BLACK);
		titleTextView.setSingleLine(true);
		titleTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Padding of one bar height on each side keeps the text clear of the square logo slot and
		// reserves the same space on the right.
		titleTextView.setPadding(height, 0, height, 0);
		addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

		logoView = new ImageView(activity);
		logoView.setPadding(dp(12), dp(12), dp(12), dp(12));
		// Hidden until setLogo gives it an image.
		logoView.setVisibility(GONE);
		logoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		LayoutParams logoParams = new LayoutParams(height, height);
		logoParams.addRule(ALIGN_PARENT_LEFT);
		addView(logoView, logoParams);

		rightLayout = new LinearLayout(activity);
		rightLayout.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
		rightParams.addRule(ALIGN_PARENT_RIGHT);
		addView(rightLayout, rightParams);
	}

	private int dp(int value) {
		// The result is truncated: 48dp at density 2.75 is 132px, and 12dp at 1.5 is 18px.
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	public void setTitleText(String text) {
		titleTextView.setText(text);
	}

	public void setTitleTextColor(int color) {
		titleTextView.setTextColor(color);
	}

	public void setTitleBarBackgroundDrawable(Drawable drawable) {
		setBackgroundDrawable(drawable);
	}

	/**
	 * Gravity of the title within the bar and of the views in the right-hand row.
	 */
	public void setTitleBarGravity(int titleGravity, int rightGravity) {
		titleTextView.setGravity(titleGravity);
		rightLayout.setGravity(rightGravity);
	}

	public void setLogo(int resId) {
		logoView.setImageResource(resId);
		logoView.setVisibility(VISIBLE);
	}

	public ImageView getLogoView() {
		return logoView;
	}

	public LinearLayout getRightLayout() {
		return rightLayout;
	}

	public void addRightView(View view) {
		// Each view is as tall as the row and as wide as its content, in the order added.
		rightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows view as a menu dropped down under the right-hand row; a touch outside closes it.
	 */
	public void setRightDropDown(View view) {
		// Focusable true lets the popup take key events; its transparent background together with
		// setOutsideTouchable lets a touch outside close it.
		PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(rightLayout);
	}
}
