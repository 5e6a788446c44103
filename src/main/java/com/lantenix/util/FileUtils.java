/*
 * Builds paths and performs file operations over the folders FileUtil provides: the image folder,
 * the download cache folder and the app folder. Each getter asks FileUtil again. init calls the
 * two folder getters once. Download paths end in a separator, so file names are appended directly.
 */
package com.lantenix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Paths of the app's image and download folders (under FileUtil's app folder) and file helpers.
 */
public class FileUtils {

	/**
	 * Creates the app's folders.
	 */
	public static void init() {
		getImageDir();
		getDownloadDir();
	}

	public static boolean isSdCardAvailable() {
		return FileUtil.isCanUseSD();
	}

	public static String getImageDir() {
		return FileUtil.getImageDir().getAbsolutePath();
	}

	public static String getDownloadDir() {
		// The trailing separator lets getFilePath and getDownloadPath simply append the name.
		return FileUtil.getCacheDownloadDir().getAbsolutePath() + File.separator;
	}

	public static String getFilePath(Context context, String name) {
		return getDownloadDir() + name;
	}

	public static String getDownloadPath(Context context, String name) {
		return getDownloadDir() + name;
	}

	/**
	 * A new file path in the app's folder, named by the current time, with the given suffix.
	 */
	public static String createFilePath(String suffix) {
		// The file is named by the current time in milliseconds. For example, suffix ".jpg" gives
		// <app folder>/<millis>.jpg.
		return FileUtil.getDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + suffix;
	}

	public static void deleteFile(String path) {
		// A null path is ignored. The result of delete is not checked, so a missing file raises no
		// error.
		if (path != null)
			new File(path).delete();
	}

	public static long getFileSize(File file) throws IOException {
		if (!file.exists())
			throw new IOException("no file " + file);
		return file.length();
	}

	/**
	 * Writes the bitmap as a JPEG named name in the folder dir.
	 */
	public static File saveBitmap(Bitmap bitmap, String name, String dir) throws IOException {
		File folder = new File(dir);
		// mkdirs does nothing when the folder already exists. If it fails, that shows up when the
		// stream cannot be opened.
		folder.mkdirs();
		File file = new File(folder, name);
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			// The stream is closed even if compress throws.
			out.close();
		}
		return file;
	}
}
