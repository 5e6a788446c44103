/*
 * Static helpers with no shared state. The decode methods may return null, the scale methods
 * resize through Bitmap.createScaledBitmap with filtering, and recycle frees a bitmap once callers
 * are done with it.
 */
package com.android.ccmt.img.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loading, scaling, saving and releasing of the bitmaps the editor works on.
 */
public class BitmapRecycler {

	/** An image from the assets, or null if it cannot be read. */
	public static Bitmap loadBitmap(Context context, String assetPath) {
		InputStream in = null;
		try {
			in = context.getAssets().open(assetPath);
			// decodeStream also returns null for data it cannot decode, so callers see null for
			// both a missing asset and a bad image.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** A drawable of the app named by name, or null if there is none. */
	public static Bitmap decodeNamedBitmap(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		// getIdentifier returns 0 when the app's package has no drawable of that name; that case
		// maps to null and decodeResource is never called.
		return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
	}

	public static Bitmap decodeFile(File file) {
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	/** Decodes the file sampled down by powers of two while its width stays at least maxSize. */
	public static Bitmap decodeScaledFile(File file, int maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass only fills outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sample = 1;
		// Doubling stops before either side would drop below maxSize. For a 4000x3000 file with
		// maxSize 720: halves 2000x1500 give 2, quarters 1000x750 give 4, and eighths 500x375
		// fail, so the decode is about 1000x750.
		while (options.outWidth / (sample * 2) >= maxSize && options.outHeight / (sample * 2) >= maxSize) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	/** A size x size copy of the bitmap. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
		return Bitmap.createScaledBitmap(bitmap, size, size, true);
	}

	/** The bitmap scaled to the given height, keeping its proportions. */
	public static Bitmap scaleToHeight(Bitmap bitmap, int height) {
		// The float cast comes before the multiply so integer division cannot truncate. For
		// example, 800x600 scaled to height 300 gives width 800*300/600 = 400.
		int width = Math.round((float) bitmap.getWidth() * height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/** Writes the bitmap as a JPEG file at path. */
	public static void saveBitmap(String path, Bitmap bitmap) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// Quality 90 of 100. An IOException is printed and swallowed, so the method returns
			// normally either way.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static void recycle(Bitmap bitmap) {
		// The guard makes repeated calls and calls with null do nothing.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
