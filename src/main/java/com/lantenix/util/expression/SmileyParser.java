/*
 * Decodes an asset image into a Bitmap and closes the stream whether decoding succeeds or not.
 */
package com.lantenix.util.expression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the images of the emotions from the app's assets.
 */
public class SmileyParser {

	/**
	 * The image at the asset path; null when there is none.
	 */
	public static Bitmap getImageFromAssets(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing asset or a read error gives null, and so does data BitmapFactory cannot
			// decode.
			return null;
		}
	}
}
