/*
 * Reads image dimensions without decoding pixels, converts bitmaps to and from Base64 text, and
 * rotates encoded image bytes.
 */
package com.lantenix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image sizes, rotation, and bitmaps as Base64 text.
 */
public class ImageUtility {

	/**
	 * The size of the image file as "widthXheight"; null when it is no image.
	 */
	public static String getImageSize(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0)
			return null;
		// Uses the same "WxH" form, with an upper-case X, that BitmapFileSaver parses, e.g.
		// "640X480".
		return options.outWidth + "X" + options.outHeight;
	}

	public static String convertBitmapToString(Bitmap bitmap, Bitmap.CompressFormat format) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality is 100; PNG ignores the quality value. Base64.DEFAULT inserts line breaks, which
		// decoding with the same flag accepts.
		bitmap.compress(format, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	public static byte[] convertBitmapStringToByteArray(String base) {
		return Base64.decode(base, Base64.DEFAULT);
	}

	/**
	 * The encoded image turned by degree degrees clockwise.
	 */
	public static Bitmap rotatePicture(Context context, int degree, byte[] data) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		Matrix matrix = new Matrix();
		// A positive angle turns the image clockwise on screen. For example, 90 on a 400x300 image
		// gives 300x400.
		matrix.postRotate(degree);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// createBitmap can return the source itself for an identity transform such as degree 0.
		// The source is therefore recycled only when a new bitmap was made.
		if (rotated != bitmap)
			bitmap.recycle();
		return rotated;
	}
}
