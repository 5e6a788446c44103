/*
 * Storage helpers that pick a base folder, mostly external storage when its state is MEDIA_MOUNTED
 * and the app's internal cache dir otherwise, create it on demand and return it as a File or path
 * string. getDir is the root for the named subfolders and saveBitmap; other methods build paths
 * from parentPath or the public Pictures folder. The rest read and write whole files, measure and
 * format sizes, delete trees and turn drawables, class-path resources or content Uris into bitmaps
 * and files. Many failures are printed or swallowed and come back as null, an empty string or
 * false.
 */
package com.lantenix.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lantenix.R;
import com.lantenix.ioc.IocContainer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
	/**
	 * STORY_DIR resolves to /lantenix/lantenix/story/cover with the usual "/" separator.
	 */
	public static final String parentPath = "lantenix/lantenix";
	public static final String STORY_DIR = File.separator + parentPath + "/story" + "/cover";
	/**
	 * True only when the external storage state is MEDIA_MOUNTED; any exception yields false.
	 */
	public static boolean isCanUseSD() {
		try {
			return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The folder name is the last package segment, e.g. "com.lantenix" gives "lantenix". The result is
	 * under lantenix/ on external storage, else the internal cache dir.
	 */
	public static File getDir() {
		Context context = IocContainer.getShare().getApplicationContext();
		String packageName = context.getPackageName();
		int index = packageName.lastIndexOf(".");

		String appName = packageName.substring(index + 1, packageName.length());
		String thirdLibName = "lantenix";

		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		File f = null;
		// Not mounted: the internal cache dir is used as is, with no lantenix subfolder.
		if (!sdCardExist) {
			f = context.getCacheDir();
		} else {
			f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + thirdLibName + "/" + appName);
		}
		f.mkdirs();

		return f;
	}

	/**
	 * A subfolder of getDir, created when missing, e.g. name "log" gives <getDir>/log.
	 */
	public static File getDir(String name) {
		File f = new File(getDir().getAbsolutePath() + "/" + name);
		if (!f.exists()) {
			f.mkdirs();
		}
		return f;
	}

	/**
	 * Same scheme with fixed names: /cache, /download and /image.
	 */
	public static File getCacheDir() {
		File f = new File(getDir().getAbsolutePath() + "/cache");
		if (!f.exists()) {
			f.mkdirs();
		}
		return f;
	}

	public static File getCacheDownloadDir() {
		File f = new File(getDir().getAbsolutePath() + "/download");
		if (!f.exists()) {
			f.mkdirs();
		}
		return f;
	}

	public static File getImageDir() {
		File f = new File(getDir().getAbsolutePath() + "/image");
		f.mkdirs();
		return f;
	}

	/**
	 * 保存图片到图片目录(name.jpg)并通知媒体库；失败返回false
	 */
	public static boolean saveBitmap(Bitmap bitmap, Context context, String name) {
		try {
			File file = FileUtils.saveBitmap(bitmap, name + ".jpg", getImageDir().getPath());
			context.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Any existing file is deleted first, so the file ends up holding only str; IOExceptions are
	 * printed and swallowed.
	 */
	public static void write(String str, File file, boolean isAdapter) {
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
			FileWriter fw;

			fw = new FileWriter(file, isAdapter);

			fw.write(str);
			fw.flush();
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void write(byte[] b, File file) {
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
			FileOutputStream fos;

			fos = new FileOutputStream(file);

			fos.write(b);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1, then closes both streams, so the caller
	 * must not reuse in.
	 */
	public static void write(InputStream in, File file) {
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buf = new byte[1024];

			int len;
			while ((len = in.read(buf)) > -1) {
				fos.write(buf, 0, len);
			}
			fos.flush();
			in.close();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins lines with no separators, so "a\nb" reads as "ab"; a missing file or read error gives
	 * an empty string.
	 */
	public static String read(File file) {
		String str = "";
		if (!file.exists()) {
			return str;
		}

		FileReader fr;
		BufferedReader bf = null;
		try {
			fr = new FileReader(file);
			bf = new BufferedReader(fr);
			StringBuffer sb = new StringBuffer();
			while ((str = bf.readLine()) != null) {
				sb.append(str);
			}
			return sb.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bf != null) {
				try {
					bf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return "";
	}

	/**
	 * Integer division truncates: 1,572,864 bytes gives 1, and anything under 1 MiB gives 0.
	 */
	public static int getMB(String filePath) {
		int sizeInt = 0;
		try {
			long size = getFileSize(new File(filePath));
			long sizeMb = size / 1048576;
			sizeInt = (int) sizeMb;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sizeInt;
	}

	/**
	 * Truncates the same way: 1,536 bytes gives 1.
	 */
	public static int getKB(String filePath) {
		int sizeInt = 0;
		try {
			long size = getFileSize(new File(filePath));
			long sizeMb = size / 1024;
			sizeInt = (int) sizeMb;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sizeInt;
	}

	// 取得文件大小 
	public static long getFileSize(File f) {
		long size = 0;
		if (f.isDirectory()) {
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFileSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} else {
			size = f.length();
		}
		return size;
	}

	// 转换文件大小 
	public static String formetFileSize(long fileS) {
		// Picks the largest unit below the size and prints one decimal: 1,536 gives "1.5 K", 500
		// gives "500.0 B", and 0 gives an empty string.
		DecimalFormat df = new DecimalFormat("#.0");
		String fileSizeString = "";
		if (fileS == 0) {
			fileSizeString = "";
		} else if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + " B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + " K";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + " M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + " G";
		}
		return fileSizeString;
	}

	/**
	 * Deletes only direct children; File.delete fails on a non-empty subfolder, so those stay.
	 * Always returns true.
	 */
	public static boolean clearCache(File dir) {
		if (dir.exists()) {
			File[] files = dir.listFiles();
			if (files != null) {
				for (File file : files) {
					file.delete();
				}
			}
		}
		return true;
	}

	/**
	 * Same recursive sum as getFileSize.
	 */
	public static long computeFileSize(File file) {
		long size = 0;
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File f : files) {
				if (f.isDirectory()) {
					size = size + computeFileSize(f);
				} else {
					size = size + f.length();
				}
			}
		} else {
			size = file.length();
		}

		return size;
	}

	/**
	 * Depth-first: children go before their folder, since File.delete only removes an empty
	 * folder.
	 */
	public static void deleteDir(File dir) {
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++) {
				File file = new File(files[i].getPath());
				deleteDir(file);
			}
		}
		dir.delete();
	}

	/**
	 * 删除文件夹及文件夹下的文件
	 * 
	 * @param filePath
	 *            文件的路径
	 */
	public static void delFile(String filePath) {
		if (StrUtil.isEmpty(filePath)) {
			return;
		}
		File parent = new File(filePath);
		// This delete removes a file or empty folder outright, after which isDirectory is false; a
		// non-empty folder survives it, is emptied recursively below, then deleted.
		if (parent.exists()) {
			parent.delete();
		}
		if (parent.isDirectory()) {
			File[] child = parent.listFiles();
			if (child == null || child.length == 0) {
				parent.delete();
				return;
			}
			for (int i = 0; i < child.length; i++) {
				String path = child[i].getPath();
				delFile(path);
			}
			parent.delete();
		}

	}

	public static Bitmap getBitmapFormSrc(String path) {
		Bitmap btm = null;
		try {
			// Loads a class-path resource; a path without a leading / is taken relative to this
			// class's package. Failures give null.
			InputStream in = FileUtil.class.getResourceAsStream(path);
			btm = BitmapFactory.decodeStream(in);
		} catch (Exception ex) {}
		return btm;
	}

	public static Bitmap drawableToBitamp(Drawable drawable) {
		Bitmap bitmap = null;
		try {
			// Only a BitmapDrawable yields a bitmap; other types or null hit the catch and give
			// null.
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} catch (Exception ex) {

		}
		return bitmap;
	}

	public static File getWelcomeDir() {
		String path = "";
		if (isCanUseSD()) {
			path = Environment.getExternalStorageDirectory() + File.separator + parentPath + "/welcome";
		} else {
			// Without mounted storage the folder nests under getCacheDir, e.g. <internal
			// cache>/cache/lantenix/lantenix/welcome.
			path = FileUtil.getCacheDir().getAbsolutePath() + File.separator + parentPath + "/welcome";
		}
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;

	}

	/**
	 * Ensures Pictures/<current_dir>, or the same name under the internal cache, exists; a mkdirs
	 * failure is ignored.
	 */
	public static void createImageDes(Context context) {
		File mediaStorageDir;
		if (isCanUseSD()) {
			mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.current_dir));
		} else {
			mediaStorageDir = new File(context.getCacheDir().getAbsolutePath(), context.getString(R.string.current_dir));
		}
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {}
		}
	}

	/**
	 * Resolves a content Uri to a file path by reading the DATA column of the query's first row.
	 */
	public static File uriToFile(Activity context, Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };

		@SuppressWarnings("deprecation")
		Cursor actualimagecursor = context.managedQuery(uri, proj, null, null, null);
		int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		actualimagecursor.moveToFirst();
		String img_path = actualimagecursor.getString(actual_image_column_index);
		return new File(img_path);
	}

	/**
	 * Returns <storage>/lantenix/lantenix/story/cover/cover_<name>, creating the folder and an
	 * empty file if missing; an IOException from createNewFile goes to the caller.
	 */
	public static File createFileToStoryCover(String name) throws IOException {
		Context context = IocContainer.getShare().getApplicationContext();
		String path = "";
		if (isCanUseSD()) {
			path = Environment.getExternalStorageDirectory() + STORY_DIR;
		} else {
			path = context.getCacheDir().getAbsolutePath() + STORY_DIR;
		}
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(path, "cover_" + name);
		if (!file.exists()) {
			file.createNewFile();
		}
		return file;
	}

	/**
	 * Returns only a File object named IMG_<yyyyMMdd_HHmmss>.jpg, not yet created on disk; null if
	 * the folder can't be made. Two calls in the same second give the same name.
	 */
	public static File createNewImageFile(Context context) {
		File mediaStorageDir;
		if (isCanUseSD()) {
			mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.current_dir));
		} else {
			mediaStorageDir = new File(context.getCacheDir().getAbsolutePath(), context.getString(R.string.current_dir));
		}
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				return null;
			}
		}
		File imageFile;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String tempFileName = dateFormat.format(new Date());
		imageFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + tempFileName + ".jpg");

		return imageFile;
	}

	/**
	 * Names the file multi_image_<formatted time>.jpg in Pictures/<current_dir> or the internal
	 * cache; neither the folder nor the file is created here.
	 */
	public static File createTmpFile(Context context) {

		File file;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.current_dir));

			String fileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHMMSS", Locale.CHINA).format(new Date());
			file = new File(pic, fileName + ".jpg");
		} else {
			File cacheDir = context.getCacheDir();
			String fileName = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHMMSS", Locale.CHINA).format(new Date());
			file = new File(cacheDir, fileName + ".jpg");
		}
		return file;
	}

	/**
	 * Always uses the external Pictures folder, with no mount check; the name is prefix and subfix
	 * joined, e.g. "a" and ".png" give "a.png".
	 */
	public static File createNewImageFile(Context context, String prefix, String subfix) {
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.current_dir));
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				return null;
			}
		}
		File imageFile;
		imageFile = new File(mediaStorageDir.getPath() + File.separator + prefix + subfix);
		return imageFile;
	}

	/**
	 * Just the internal cache dir path.
	 */
	public static String getAppSdkDbPath(Context context) {
		return context.getCacheDir().getAbsolutePath();
	}

	/**
	 * Returns <storage>/lantenix/lantenix as a String, creating it if missing.
	 */
	public static String getParenPath(Context context) {
		String path = "";
		if (isCanUseSD()) {
			path = Environment.getExternalStorageDirectory() + File.separator + parentPath;
		} else {
			path = context.getCacheDir().getAbsolutePath() + File.separator + parentPath;
		}
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return path;
	}

	/**
	 * Ends with a separator, so getAmrdir's result can take a file name directly.
	 */
	private static String amrdir = File.separator + parentPath + "/" + "amrdir" + File.separator;

	public static String getAmrdir(Context context) {
		String path = "";

		if (isCanUseSD()) {
			path = Environment.getExternalStorageDirectory() + amrdir;
		} else {
			path = context.getCacheDir().getAbsolutePath() + amrdir;
		}

		File dir = new File(path);

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return path;

	}
}
