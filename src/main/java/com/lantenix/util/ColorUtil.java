/*
 * Resolves colors from resource ids or hex strings such as "#ffffff".
 */
package com.lantenix.util;

import android.content.Context;
import android.graphics.Color;

public class ColorUtil {
	
	public static final String  color_background = "#ffffff";

	public static int getColor(Context mContext,int colorstring) {
		if (mContext == null) {
			// A null context falls back to white instead of failing.
			return Color.WHITE;
		}
		return mContext.getResources().getColor(colorstring);
	}
	
	public static int getColor(String color){
		return Color.parseColor(color);
	}
}
