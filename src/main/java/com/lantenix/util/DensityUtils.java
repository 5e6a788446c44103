/*
 * Converts dp to pixels through MxxUiUtil, sizes and measures views, and loads small icon images
 * with Picasso. The four dp methods all return dip2px's result. showLevel and showUserLevel both
 * go through showIcon, which hides the view when there is no url.
 */
package com.lantenix.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * dp to px conversion, view sizing and the level/icon images of the old screens.
 */
public class DensityUtils {

	public static int dip2px(Context context, float dp) {
		return MxxUiUtil.dip2px(context, dp);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dp2px(Context context, float dp) {
		return dip2px(context, dp);
	}

	/**
	 * Makes the view a square of the given size in dp.
	 */
	public static void resizeView(View view, Context context, int dp) {
		int px = dip2px(context, dp);
		// Changes the view's existing LayoutParams, so the view must already have some.
		// setLayoutParams then requests a new layout.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = px;
		lp.height = px;
		view.setLayoutParams(lp);
	}

	public static void measureView(View view) {
		// UNSPECIFIED lets the view take its preferred size. Afterwards, getMeasuredWidth and
		// getMeasuredHeight hold that size.
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
	}

	/**
	 * Loads the level image at the url into the view; no url hides the view.
	 */
	public static void showLevel(String url, Context context, ImageView view) {
		showIcon(url, view, context);
	}

	public static void showUserLevel(String url, Context context, ImageView view) {
		showIcon(url, view, context);
	}

	public static void showIcon(String url, ImageView view, Context context) {
		if (TextUtils.isEmpty(url)) {
			view.setVisibility(View.GONE);
			return;
		}
		// Made visible again because an earlier call with no url may have hidden this view.
		view.setVisibility(View.VISIBLE);
		Picasso.with(context).load(url).into(view);
	}
}
