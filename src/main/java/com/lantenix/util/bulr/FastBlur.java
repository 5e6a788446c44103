/*
 * Scales bitmaps with a Matrix and blurs them with a separable box blur. doBlur reads the pixels
 * once, runs blurPass along the rows into tmp, then along the columns back into pix, and writes
 * them to the bitmap.
 */
package com.lantenix.util.bulr;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Blurs bitmaps (a box blur run along rows then columns) for the blurred header backgrounds.
 */
public class FastBlur {

	public static Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * The bitmap blurred over radius pixels; canReuseInBitmap writes into the given bitmap when it
	 * is mutable, else a copy is made.
	 */
	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
				: sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		// A radius below 1 returns the bitmap unblurred, which is still a copy unless the input
		// was reused.
		if (radius < 1)
			return bitmap;
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		blurPass(pix, tmp, w, h, radius, 1, w);
		// The second pass swaps the roles: the lines are the w columns of length h, and neighbours
		// are w apart.
		blurPass(tmp, pix, h, w, radius, w, 1);
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Averages each pixel with its neighbours within radius along lines of length len; step is
	 * the distance between neighbours, and lines start lineStep apart.
	 */
	private static void blurPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
		for (int l = 0; l < lines; l++) {
			int base = l * lineStep;
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is cut at the line ends instead of padded, so edge pixels average
				// fewer values: radius 2 at i = 0 uses k = 0..2, so n = 3.
				for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
					int p = in[base + k * step];
					// The unsigned shift keeps alpha in 0..255 even when the sign bit is set.
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}
