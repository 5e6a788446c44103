/*
 * Path-based file helpers. deleteFile does nothing for an empty path or a file that does not
 * exist.
 */
package com.android.ccmt.img.lib.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

	public static void deleteFile(String path) {
		if (StringUtils.isEmpty(path)) {
			return;
		}
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	/** The folder edited images are saved in, with a trailing "/"; made if missing. */
	public static String getImageDir(Context context) {
		// getExternalFilesDir returns null when external storage is unavailable, and internal
		// storage is used instead.
		File base = context.getExternalFilesDir(null);
		if (base == null) {
			base = context.getFilesDir();
		}
		File dir = new File(base, "images");
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}
}
