/*
 * Decodes an image file so that it fits within a maximum width and height. It first reads only the
 * bounds and picks a power-of-two sample size so the decode is cheap. It then scales the result
 * down exactly, keeping the aspect ratio.
 */
package com.lantenix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads an image file scaled down to fit the given bounds.
 */
public class ImageCompress {

	public static class CompressOptions {
		public int maxWidth;
		public int maxHeight;
		public Bitmap.CompressFormat imgFormat = Bitmap.CompressFormat.JPEG;
	}

	/**
	 * The image at path, no larger than maxWidth x maxHeight (aspect kept); null when it is no image.
	 */
	public Bitmap compressFromUri(Context context, CompressOptions opts, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0)
			return null;
		int sample = 1;
		// Doubles while either halved side still reaches its limit. For example, 4000x3000 into
		// 1000x1000 goes to 2 and then 4, and stops because at 8 both 500 and 375 fall short, so
		// the decode is 1000x750.
		while (options.outWidth / (sample * 2) >= opts.maxWidth || options.outHeight / (sample * 2) >= opts.maxHeight)
			sample *= 2;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null)
			return null;
		// The smaller ratio makes both sides fit, and the cap at 1 means the image is never
		// enlarged. In the example, min(1, 1.0, 1.33) = 1, so the decoded bitmap is returned as it
		// is.
		float scale = Math.min(1f, Math.min((float) opts.maxWidth / bitmap.getWidth(), (float) opts.maxHeight / bitmap.getHeight()));
		if (scale >= 1f)
			return bitmap;
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
		bitmap.recycle();
		return scaled;
	}
}
