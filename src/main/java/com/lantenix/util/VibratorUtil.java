/*
 * Starts device vibration through the system vibrator service, either for a fixed time or with an
 * on/off pattern.
 */
package com.lantenix.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动
 * 
 */
public class VibratorUtil {
	public static void Vibrate(Context con, long milliseconds) {
		Vibrator vib = (Vibrator) con.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}

	public static void Vibrate(Context con, long[] pattern, boolean isRepeat) {
		Vibrator vib = (Vibrator) con.getSystemService(Context.VIBRATOR_SERVICE);
		// A repeat index of 1 loops the pattern from its second element, and -1 plays it once.
		vib.vibrate(pattern, isRepeat ? 1 : -1);
	}
}
