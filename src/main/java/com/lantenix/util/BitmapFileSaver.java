/*
 * Helpers for the photo screens. They copy a picked image into the app's image folder, write
 * bitmaps as JPEG, resolve content uris to file paths, decode and scale bitmaps, and build the
 * "_width" suffix of image urls. Image sizes arrive as "WxH" strings. parseSize turns these into
 * numbers for both the url suffix and the layout height, and returns null for anything it cannot
 * read so that callers fall back.
 */
package com.lantenix.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves, loads and scales the photos of the screens, and builds the size suffix of image urls
 * ("_" and the width to load, e.g. "a.jpg" + "_640").
 */
public class BitmapFileSaver {

	/**
	 * Copies the picked image to the app's image folder; the new file's path, or null on failure.
	 */
	public static String save(Context context, Uri uri) {
		// The file is named by the current time in milliseconds, so two saves in the same
		// millisecond target the same file.
		File file = new File(FileUtils.getImageDir(), System.currentTimeMillis() + ".jpg");
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				// Copies in 8192-byte chunks until read signals the end with -1.
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
			} finally {
				// Both streams are closed even when the copy fails. The IOException then makes the
				// method return null.
				in.close();
				out.close();
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Writes the bitmap as a JPEG to path (replacing the file).
	 */
	public static void save(String path, Bitmap bitmap) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			try {
				// JPEG quality is 90 of 100. FileOutputStream truncates any existing file at path.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Logger.error("save " + path + ": " + e);
		}
	}

	/** A path on the device, not an http(s) url. */
	public static boolean isLocalFile(String path) {
		return !TextUtils.isEmpty(path) && !path.startsWith("http://") && !path.startsWith("https://");
	}

	/** No path, or no file there. */
	public static boolean isInvalidPath(String path) {
		return TextUtils.isEmpty(path) || !new File(path).exists();
	}

	public static String getPathFromUri(Context context, Uri uri) {
		// file uris already carry the path. Other uris are looked up in MediaStore's DATA column,
		// and the result is null when the provider returns no cursor or no row.
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null)
			return null;
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/** The image file scaled to the width. */
	public static Bitmap decodeFile(File file, int width) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only the size is read into outWidth and no pixels are
		// allocated.
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		options.inSampleSize = 1;
		// Doubles the sample size while the halved width still reaches the target. For example,
		// 4000 px at width 1000 steps to 2 and then 4, and stops because 4000/8 = 500 < 1000, so
		// 1000 px are decoded.
		while (options.outWidth / (options.inSampleSize * 2) >= width)
			options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		// The decode is then scaled to exactly the width, so a smaller image is enlarged.
		return bitmap == null ? null : scaleToWidth(bitmap, width);
	}

	public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
		// The height keeps the aspect ratio and is rounded. For example, 1000x750 scaled to width
		// 400 gives 300. The minimum of 1 keeps a very wide image at a valid height.
		int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
		return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, height), true);
	}

	public static Bitmap scaleToHeight(Bitmap bitmap, int height) {
		// Works like scaleToWidth with the axes swapped, e.g. 1000x750 to height 300 gives width
		// 400.
		int width = Math.round((float) bitmap.getWidth() * height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), height, true);
	}

	/** The bitmap re-encoded as a JPEG of quality 80. */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		// The round trip through JPEG bytes yields a new bitmap. The argument is left as it is and
		// is not recycled.
		return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
	}

	public static void recycle(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled())
			bitmap.recycle();
	}

	/** Width and height of a size "WxH"; null when it does not parse. */
	private static int[] parseSize(String size) {
		if (size == null)
			return null;
		// Upper-casing accepts "x" as well as "X". For example, "640x480" gives {640, 480}, while
		// "640" or "ax480" give null.
		String[] parts = size.toUpperCase().split("X");
		try {
			return parts.length == 2 ? new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) } : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** "_" and the width to load: the given width, but no more than the image's own width. */
	private static String sizeSuffix(String size, int width) {
		int[] wh = parseSize(size);
		// The image's own width wins only when it is positive and smaller. For example, "640X480"
		// with width 1080 gives "_640", and an unparsable size gives "_1080".
		if (wh != null && wh[0] > 0 && wh[0] < width)
			width = wh[0];
		return "_" + width;
	}

	private static int viewWidth(View view, Context context) {
		int width = view == null ? 0 : view.getWidth();
		// A view that has not been laid out yet has width 0, so the screen width is used instead.
		return width > 0 ? width : context.getResources().getDisplayMetrics().widthPixels;
	}

	public static String getSizeSuffix(String size, View view, Context context) {
		return sizeSuffix(size, viewWidth(view, context));
	}

	public static String getSizeSuffix(String size, int width, View imageView, View progress, Context context) {
		return sizeSuffix(size, width);
	}

	public static String buildSizeSuffix(String size, View imageView, Context context) {
		return getSizeSuffix(size, imageView, context);
	}

	/** Makes the layout as wide as the screen and as high as the image's aspect needs. */
	public static void resizeLayout(String size, View layout, Context context) {
		int[] wh = parseSize(size);
		// A size that does not parse or has no width leaves the layout unchanged. This also
		// prevents a division by zero below.
		if (wh == null || wh[0] <= 0)
			return;
		int width = context.getResources().getDisplayMetrics().widthPixels;
		ViewGroup.LayoutParams lp = layout.getLayoutParams();
		lp.width = width;
		// Uses integer arithmetic. For example, a screen width of 1080 and size "640X480" give
		// 1080*480/640 = 810.
		lp.height = width * wh[1] / wh[0];
		layout.setLayoutParams(lp);
	}
}
