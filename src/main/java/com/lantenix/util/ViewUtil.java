/*
 * Static view helpers: pixel conversions, layout size setters, text and view measurement, a left
 * compound drawable and a 300 ms effect animation. None of them keep state.
 */
package com.lantenix.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.effects.BaseEffects;

/**
 * View sizes, unit conversion and the short effect animations of the screens.
 */
public class ViewUtil {

	public static int dip2px(Context context, float dp) {
		return MxxUiUtil.dip2px(context, dp);
	}

	public static int sp2px(Context context, float sp) {
		float scale = context.getResources().getDisplayMetrics().scaledDensity;
		// Adding 0.5 before truncating rounds the result: 14sp at scaleDensity 2.75 is 38.5, which
		// gives 39.
		return (int) (sp * scale + 0.5f);
	}

	/**
	 * Sets the view's layout width, keeping its height.
	 */
	public static void setViewSize(View view, int width) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// A view that has no layout params yet gets WRAP_CONTENT as its height.
		setViewSize(view, width, lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
	}

	public static void setViewSize(View view, int width, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// With no params yet a plain ViewGroup.LayoutParams is made; setLayoutParams then requests
		// a new layout.
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(width, height);
		} else {
			lp.width = width;
			lp.height = height;
		}
		view.setLayoutParams(lp);
	}

	/**
	 * Width in pixels of the text drawn at the given text size.
	 */
	public static int getTxtWidthPx(String text, float textSize) {
		if (text == null)
			return 0;
		// textSize is in pixels and the default typeface is used, so a TextView with another
		// typeface can be wider; the fraction is cut off.
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		return (int) paint.measureText(text);
	}

	/**
	 * Measures a view not yet laid out, so getMeasuredWidth/Height give its wrapped size.
	 */
	public static void measureView(View view) {
		// UNSPECIFIED with size 0 lets the view take whatever size its content asks for.
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
	}

	public static void setTextViewDrawLeft(TextView view, int drawableId) {
		Drawable drawable = view.getResources().getDrawable(drawableId);
		// setCompoundDrawables draws nothing without bounds, so they are set to the minimum size;
		// the top, right and bottom drawables are cleared.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		view.setCompoundDrawables(drawable, null, null, null);
	}

	public static void startAnimation(Effectstype type, View view) {
		BaseEffects effects = type.getAnimator();
		effects.setDuration(300);
		effects.start(view);
	}
}
