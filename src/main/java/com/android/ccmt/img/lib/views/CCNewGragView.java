/*
 * Thin subclass of BaseView. setup and updateImage forward to initView and updateBitmap, and
 * getPropertyJson serialises the current placement from the inherited fields scale, rotation,
 * center, width, height and position.
 */
package com.android.ccmt.img.lib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 嘴型: the mouth picture the user drags, turns and scales on the photo; position is the chosen
 * item of the mouth list.
 */
public class CCNewGragView extends BaseView {

	public CCNewGragView(Context context) {
		this(context, null);
	}

	public CCNewGragView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows bitmap centred at (centerX, centerY), with a delete handle if del. */
	public void setup(Bitmap bitmap, int centerX, int centerY, boolean del, int position) {
		initView(bitmap, centerX, centerY, del, position);
	}

	public void updateImage(Bitmap bitmap, int position) {
		updateBitmap(bitmap, position);
	}

	/**
	 * The placement: scale, angle (jd), centre and the top-left corner (marginPoint, a Point) of
	 * the turned and scaled picture, and the list position; null if it cannot be written.
	 */
	public JSONObject getPropertyJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("scale", scale);
			json.put("jd", rotation);
			json.put("centerPointX", center.x);
			json.put("centerPointY", center.y);
			// This value is stored as a Point object rather than as two numbers. Its x and y are
			// the centre minus half of width and height; for example, centre (300, 400) with
			// 200x100 gives (200, 350).
			json.put("marginPoint", new Point(center.x - width / 2, center.y - height / 2));
			json.put("position", position);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return json;
	}
}
