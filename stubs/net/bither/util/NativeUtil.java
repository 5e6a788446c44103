package net.bither.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for bither's NativeUtil (native libjpeg compression): compressBitmap(bitmap, quality, path,
 * optimize) writes the bitmap as a JPEG of that quality to the file at path.
 */
public class NativeUtil {

	public static void compressBitmap(Bitmap bitmap, int quality, String path, boolean optimize) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
