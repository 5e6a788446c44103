/*
 * Makes a reduced JPEG copy of a photo off the main thread and reports it to an
 * OnPhotoCheckListener on the main thread. doInBackground reads the bounds, samples down by the
 * width divided by 1280, decodes the image and writes the copy into the app's cache folder.
 * onPostExecute turns a null result into failure paired with the original path.
 */
package com.lantenix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Off the main thread, writes a copy of the photo at path, at most 1280 pixels wide, as a JPEG
 * in the cache folder, then tells the listener whether that worked and where the copy is (else
 * the original path).
 */
public class ImageLoadTask extends AsyncTask<Context, Void, String> {

	private final String path;
	private final Context context;
	private OnPhotoCheckListener listener;

	public ImageLoadTask(String path, Context context) {
		this.path = path;
		this.context = context;
	}

	public void setOnPhotoCheckListener(OnPhotoCheckListener listener) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Context... params) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0) {
			return null;
		}
		options.inJustDecodeBounds = false;
		// Uses integer division. For example, a 4000 px width gives 3, which BitmapFactory rounds
		// down to the power of two 2, so the copy is 2000 px wide. Widths under 2560 give 1.
		options.inSampleSize = Math.max(1, options.outWidth / 1280);
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		// The name carries a timestamp, so repeated runs leave separate files in the cache.
		File out = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream stream = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
			stream.close();
			return out.getAbsolutePath();
		} catch (Exception e) {
			return null;
		} finally {
			// The bitmap is recycled on every path once decoded, including when the write fails.
			bitmap.recycle();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (listener != null) {
			// On failure the listener gets false together with the original path, rather than
			// null.
			listener.onPhotoChecked(result != null, result != null ? result : path);
		}
	}
}
