/*
 * Static helpers that load, downsample, rotate, scale, recompress and save Android bitmaps from
 * files, content URIs, drawables, crop views and HTTP downloads. Most loaders make a bounds-only
 * decode pass to read outWidth and outHeight, pick an inSampleSize from them, then decode again
 * from a fresh stream. Output files are written through saveBitMap, which chooses PNG or JPEG from
 * the path's ending and recycles the bitmap it is given, so callers must not use that bitmap
 * afterwards. Downloads run off the calling thread and report back through
 * BitmapLoading.loadingComplate, with -9 and an empty path marking failure. Several methods catch
 * exceptions, log them and return null instead of throwing.
 */
package com.lantenix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.lantenix.activity.interpret.MeiHuaActivity;
import com.lantenix.interfase.BitmapLoading;
import com.lantenix.util.ImageCompress.CompressOptions;
import com.lantenix.view.cropimage.CropImageLayout;
import com.lantenix.view.cropimage.CropUtil;
import com.lantenix.view.cropimage.croptop.CropImageTopLayout;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import net.bither.util.NativeUtil;

public class BitMapUtil {

	/**
	 * Sentinel for computeSampleSize and computeInitialSampleSize meaning "no limit" for either
	 * the side length or the pixel count.
	 */
	public static final int UNCONSTRAINED = -1;

	/**
	 * Maps the EXIF orientation tag to clockwise degrees; an unreadable file, a missing tag, or a
	 * flipped or transposed orientation all give 0.
	 */
	public static int bitMapDigree(String path) {
		ExifInterface exifInterface = null;
		try {
			exifInterface = new ExifInterface(path);// 读取图片中相机方向信息
		} catch (IOException e) {
			e.printStackTrace();
		}
		int degree = 0;
		if (exifInterface != null) {
			int ori = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_UNDEFINED);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}

		}
		return degree;
	}

	/**
	 * Halves the decode size by doubling sampleSize until both sides fit getMaxImageSize. Example:
	 * 4000x3000 with a limit of 2048 tries 1 (4000 too wide), then 2 (2000x1500 fits), and returns
	 * 2.
	 */
	private static int calculateBitmapSampleSize(Uri bitmapUri, Context context)
			throws FileNotFoundException {
		InputStream is = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		try {
			is = context.getContentResolver().openInputStream(bitmapUri);
			BitmapFactory.decodeStream(is, null, options); // 此处解析bitmap基本信息
		} finally {
			CropUtil.closeSilently(is);
		}

		// Reads only bounds here, so the stream is closed before the real decode in getBitMap
		// reopens the URI.
		int maxSize = getMaxImageSize();
		int sampleSize = 1;
		while (options.outHeight / sampleSize > maxSize
				|| options.outWidth / sampleSize > maxSize) {
			sampleSize = sampleSize << 1;
		}
		CLog.e("SampleSize" + sampleSize);
		return sampleSize;
	}

	// 压缩 图片
	public static String compressBitMap(Context context, String filePaht) {

		String path = null;
		try {

			Bitmap bitmap = getBitmap(new File(filePaht), context, filePaht);
			if (bitmap != null) {
				File oldFile = new File(filePaht);

				// The extension decides both the new file's suffix and the name stem: "photo.png"
				// gives stem "photo" and suffix ".png"; any name not ending in png or jpg is
				// searched for ".jpeg".
				String holeImageformat = ".jpeg";
				String str = filePaht.toLowerCase();
				if (str.endsWith("png"))
					holeImageformat = ".png";
				else if (str.endsWith("jpg"))
					holeImageformat = ".jpg";
				File newFile = FileUtil.createNewImageFile(
						context,
						oldFile.getName()
								.toLowerCase()
								.substring(
										0,
										oldFile.getName().toLowerCase()
												.indexOf(holeImageformat)),
						holeImageformat);
				path = newFile.getPath();
				// saveBitMap recycles bitmap, so it is only handed over once here.
				if (!newFile.exists()) {
					saveBitMap(path, bitmap);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}

	private static final int IO_BUFFER_SIZE = 3 * 1024;

	/**
	 * lowerBound is the smallest factor keeping the pixel count within maxNumOfPixels; upperBound
	 * is the largest factor keeping both sides at least minSideLength. Example: 4000x3000 with
	 * minSideLength 1920 and maxNumOfPixels 2073600 gives lowerBound ceil(sqrt(5.79)) = 3 and
	 * upperBound min(2, 1) = 1, so the pixel limit wins and 3 is returned.
	 */
	private static int computeInitialSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;

		int lowerBound = (maxNumOfPixels == UNCONSTRAINED) ? 1 : (int) Math
				.ceil(Math.sqrt(w * h / maxNumOfPixels));

		int upperBound = (minSideLength == UNCONSTRAINED) ? 128 : (int) Math.min(
				Math.floor(w / minSideLength), Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			return lowerBound;
		}

		if ((maxNumOfPixels == UNCONSTRAINED) && (minSideLength == UNCONSTRAINED)) {
			return 1;
		} else if (minSideLength == UNCONSTRAINED) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/**
	 * Rounds the initial factor up to a power of two when it is at most 8, else up to a multiple
	 * of 8. Example: 3 becomes 4, 10 becomes 16.
	 */
	public static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength,
				maxNumOfPixels);

		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	/**
	 * Copies until end of stream through a 3 KB buffer; neither stream is closed or flushed here,
	 * so the caller does both.
	 */
	static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[IO_BUFFER_SIZE];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}

	// 创建大图且适配手机
	public static Bitmap createNewBitMap(File bitfile, Context context,
			String path) throws FileNotFoundException {
		FileInputStream inputStream = new FileInputStream(bitfile);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
		CropUtil.closeSilently(inputStream);

		// Smaller sources keep more quality: under 1024 KB uses 90, 1024 to 2047 KB uses 80, and
		// 2048 KB or more uses 70. Example: a 1500 KB file is written at 80.
		int oldSize = FileUtil.getKB(bitfile.getPath());
		int compSize = 70;
		if (oldSize < 2048) {
			if (1024 <= oldSize && oldSize < 2048) {
				compSize = 80;
			} else if (oldSize < 1024) {
				compSize = 90;
			}
		}
		NativeUtil.compressBitmap(bitmap, compSize, path, true);
		return bitmap;
	}

	// 平台图片资源,下载到本地
	public static void downloadPlatImage(final int wathButton,
			final Context context, final String url,
			final BitmapLoading loading) {

		final Request request = new Request.Builder()

		.url(url).build();

		if (request != null) {
			final File newfile = FileUtil.createTmpFile(context);

			OkHttpClient client = new OkHttpClient();
			client.newCall(request).enqueue(new Callback() {

				@Override
				public void onResponse(Response response) throws IOException {

					InputStream is = null;
					if (!response.isSuccessful()) {

						// A non-success status throws here, outside the try block, so loading is
						// notified first with -9 and an empty path, as in onFailure.
						if (loading != null) {
							loading.loadingComplate(-9, "");
						}
						throw new IOException("Unexpected code " + response);
					}
					byte[] buf = new byte[1024];
					int len = 0;
					FileOutputStream fos = null;
					try {
						is = response.body().byteStream();
						fos = new FileOutputStream(newfile);
						while ((len = is.read(buf)) != -1) {
							fos.write(buf, 0, len);
						}
						fos.flush();
						if (loading != null) {
							loading.loadingComplate(wathButton,
									newfile.getPath());
						}

					} catch (IOException e) {
						e.printStackTrace();
						if (loading != null) {
							loading.loadingComplate(-9, "");
						}
						// A partly written temp file is removed so no truncated image is left
						// behind.
						newfile.delete();
					} finally {
						if (is != null)
							try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
								newfile.delete();
							}
						if (fos != null)
							try {
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
								newfile.delete();
							}

					}

				}

				// Network-level failures, such as no connection, arrive here instead of
				// onResponse.
				@Override
				public void onFailure(Request request, IOException e) {
					e.printStackTrace();
					if (loading != null) {
						loading.loadingComplate(-9, "");
					}
				}

			});

		}

	}

	/**
	 * Drawable转Bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {

		Bitmap bitmap = null;
		bitmap = Bitmap.createBitmap(
				drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(),
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Decodes a content URI sampled down to getMaxImageSize; returns null if the URI cannot be
	 * opened or decoding throws.
	 */
	public static Bitmap getBitMap(Context context, Uri bitmapUri) {

		InputStream is = null;
		Bitmap bit = null;
		try {
			int sampleSize = calculateBitmapSampleSize(bitmapUri, context);
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inSampleSize = sampleSize;
			option.inInputShareable = true;

			is = context.getContentResolver().openInputStream(bitmapUri);
			bit = BitmapFactory.decodeStream(is, null, option);
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			CropUtil.closeSilently(is);
		}

		return bit;

	}

	/**
	 * Decodes path sampled so the image comes near 1280 on its shorter ratio, then round-trips it
	 * through an in-memory compress at quality 30 and returns the re-decoded result, or null on
	 * any exception.
	 */
	public static Bitmap getBitmap(File file, Context context, String path) {

		Bitmap bitmap = null;

		InputStream fis = null;
		InputStream inputStream = null;
		ByteArrayOutputStream baos = null;
		ByteArrayInputStream bais = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();

			opts.inJustDecodeBounds = true;

			fis = new FileInputStream(file);
			BitmapFactory.decodeStream(fis, null, opts);
			int height = opts.outHeight;
			int width = opts.outWidth;
			int longer = 1280;

			int sampleSize = 1;
			// The smaller rounded ratio is used, so the longer side may stay above 1280. Example:
			// 4000x3000 gives widthRatio round(3.125) = 3 and heightRatio round(2.34) = 2, so
			// sampleSize is 2 and the decode is 2000x1500.
			if (height > longer || width > longer) {
				int heightRatio = Math.round((float) height / (float) longer);
				int widthRatio = Math.round((float) width / (float) longer);
				sampleSize = (heightRatio < widthRatio) ? heightRatio
						: widthRatio;
			}
			opts.inJustDecodeBounds = false;
			opts.inInputShareable = true;
			opts.inSampleSize = sampleSize;
			File newFile = new File(path);
			// Bounds came from file, but the pixels are decoded from path; the two are expected to
			// name the same image.
			inputStream = new FileInputStream(newFile);
			Bitmap yourSelectedImage = BitmapFactory.decodeStream(inputStream,
					null, opts);
			CompressFormat imagetmp = CompressFormat.JPEG;

			String formatFile = file.getAbsolutePath();
			String str = formatFile.toLowerCase();
			if (str.endsWith("png"))
				imagetmp = CompressFormat.PNG;
			else if (str.endsWith("jpg"))
				imagetmp = CompressFormat.JPEG;

			baos = new ByteArrayOutputStream();

			yourSelectedImage.compress(imagetmp, 30, baos); // 隐藏参数压缩

			bais = new ByteArrayInputStream(baos.toByteArray());

			// Re-decoding the JPEG or PNG bytes gives a bitmap that carries the quality-30 loss,
			// not the original pixels.
			bitmap = BitmapFactory.decodeStream(bais, null, null);
			baos.flush();

			AppLogUtil.log_i(BitMapUtil.class.getSimpleName(), "完成了");

		} catch (Exception e) {
			e.printStackTrace();
			return null;

		} finally {

			try {
				fis.close();
				inputStream.close();
				baos.close();
				bais.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return bitmap;

	}

	/**
	 * Expects opt to already hold outWidth and outHeight, for example from getOptions, because
	 * computeSampleSize reads them; with a null opt the image is decoded at full size.
	 */
	public static Bitmap getBitmapByPath(String path,
			BitmapFactory.Options opt, int maxWidth, int maxHeight)
			throws FileNotFoundException {
		Bitmap bitmap = null;
		File finFile = new File(path);
		if (!finFile.exists()) {
			throw new FileNotFoundException();
		}
		FileInputStream fis = new FileInputStream(finFile);
		if (opt != null) {
			Rect area = getScreenRegion(maxWidth, maxHeight);
			// The larger of maxWidth and maxHeight becomes the minimum side, and their product the
			// pixel cap; see computeInitialSampleSize for how these two limits are weighed.
			int minSideLength = (area.width() > area.height()) ? area.width()
					: area.height();
			int maxNumOfPixels = area.width() * area.height();
			opt.inSampleSize = computeSampleSize(opt, minSideLength,
					maxNumOfPixels);
			opt.inJustDecodeBounds = false;
		}
		bitmap = BitmapFactory.decodeStream(fis, null, opt);
		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * getByteCount exists from API 12; older releases fall back to row bytes times height, which
	 * gives the same figure.
	 */
	@SuppressLint("NewApi")
	public static long getBitmapsize(Bitmap bitmap) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		}

		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	/**
	 * Fetches url on a new thread, decodes it, saves it to a temp file and reports the path; an
	 * IOException is only logged, so loading hears nothing in that case.
	 */
	private static void getLocalOrNetBitmap(final int wathButton,
			final Context context, final String url,
			final BitmapLoading loading) {

		new Thread(new Runnable() {

			@Override
			public void run() {

				Bitmap bitmap = null;
				try {
					BufferedInputStream in = new BufferedInputStream(
							new URL(url).openStream(), 3 * 1024);
					ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
					BufferedOutputStream out = new BufferedOutputStream(
							dataStream, 3 * 1024);
					copy(in, out);
					out.flush();

					byte[] data = dataStream.toByteArray();
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

					File newfile = FileUtil.createTmpFile(context);
					// saveBitMap recycles bitmap itself; the recycle in finally covers the paths
					// that never reach this save.
					saveBitMap(newfile.getPath(), bitmap);

					if (loading != null) {
						loading.loadingComplate(wathButton, newfile.getPath());
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
			}
		}).start();

	}

	/**
	 * Caps decode size at the screen height, capped again at 2048; a height of 0 falls back to
	 * 2048.
	 */
	private static int getMaxImageSize() {
		int textureLimit = ScreenUtil.defaultCenter().getHeight();
		return (textureLimit == 0) ? 2048 : Math.min(textureLimit, 2048);
	}

	/**
	 * Reads only the image bounds and mime type; no pixels are allocated, and the Options object
	 * is meant for getBitmapByPath.
	 */
	public static Options getOptions(String finfile) {
		// Determine image size
		Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(finfile, opt);
		return opt;
	}

	// ----------------------------------- common method
	// ----------------------------------------
	private static Rect getScreenRegion(int maxWidth, int maxHeight) {
		return new Rect(0, 0, maxWidth, maxHeight);
	}

	/**
	 * Returns a path to a copy of path shrunk to fit 1080x1080 and rotated by degree, or null when
	 * path is empty, compression yields nothing, or an exception is thrown. When the target file
	 * already exists its path is returned as is.
	 */
	public static String rotatePicture(Context context, String path, int degree) {
		String newPath = null;
		if (!StrUtil.isEmpty(path)) {
			try {
				CompressFormat imagetmp = CompressFormat.JPEG;
				String str = path.toLowerCase();
				String holeImageformat = ".jpeg";
				if (str.endsWith("png")) {
					imagetmp = CompressFormat.PNG;
					holeImageformat = ".png";
				} else if (str.endsWith("jpg")) {
					imagetmp = CompressFormat.JPEG;
					holeImageformat = ".jpg";
				}
				File oldFile = new File(path);
				File newFile = FileUtil.createNewImageFile(
						context,
						oldFile.getName()
								.toLowerCase()
								.substring(
										0,
										oldFile.getName().toLowerCase()
												.indexOf(holeImageformat)),
						holeImageformat);
				String bigfile = newFile.getPath();
				if (!newFile.exists()) {
					ImageCompress ic = new ImageCompress();
					CompressOptions opts = new CompressOptions();
					opts.maxWidth = 1080;
					opts.maxHeight = 1080;
					opts.imgFormat = imagetmp;
					Bitmap bitmap = ic.compressFromUri(context, opts, path);
					if (bitmap != null) {
						// Rotation goes through ImageUtility by first turning the bitmap into a
						// string and then back into bytes; the source bitmap is recycled once
						// encoded because only the bytes are used after that.
						if (degree != 0) {

							String base = ImageUtility.convertBitmapToString(
									bitmap, imagetmp);
							bitmap.recycle();
							Bitmap bitmaprotate = ImageUtility.rotatePicture(
									context, degree,
									ImageUtility.convertBitmapStringToByteArray(base));
							if (!newFile.exists()) {
								saveBitMap(bigfile, bitmaprotate);
							}
						} else {
							if (!newFile.exists()) {
								saveBitMap(bigfile, bitmap);
							}

						}
						newPath = bigfile;

					}

				} else {
					newPath = bigfile;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return newPath;
	}

	/**
	 * Writes detailBitmap to bigfile at quality 70, as PNG for paths ending in png and JPEG
	 * otherwise, including ".jpeg" names. The bitmap is always recycled in finally, even when
	 * writing fails.
	 */
	public static void saveBitMap(final String bigfile, Bitmap detailBitmap) {

		BufferedOutputStream bufferedOutputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(new File(bigfile));
			bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

			CompressFormat imagetmp = CompressFormat.JPEG;

			String str = bigfile.toLowerCase();
			if (str.endsWith("png"))
				imagetmp = CompressFormat.PNG;
			else if (str.endsWith("jpg"))
				imagetmp = CompressFormat.JPEG;

			detailBitmap.compress(imagetmp, 70, bufferedOutputStream);
			bufferedOutputStream.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {

			try {
				if (bufferedOutputStream != null) {
					bufferedOutputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				if (detailBitmap != null && !detailBitmap.isRecycled()) {

					detailBitmap.recycle();
					System.gc();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Clips the image from a crop view and writes it to saveUri as JPEG at quality 70. Returns
	 * true only when the stream opened and the view was one of the two crop layouts and produced a
	 * bitmap.
	 */
	public static boolean saveOutputByUri(Uri saveUri, Context context,
			View view, String srcImagePath) {

		boolean ret = false;
		if (saveUri != null) {
			OutputStream outputStream = null;
			Bitmap croppedImage = null;
			try {
				outputStream = context.getContentResolver().openOutputStream(
						saveUri);
				if (view instanceof CropImageLayout) {
					croppedImage = ((CropImageLayout) view).clip();
				} else if (view instanceof CropImageTopLayout) {

					croppedImage = ((CropImageTopLayout) view).clip();
				}

				if (outputStream != null && croppedImage != null) {
					croppedImage.compress(CompressFormat.JPEG,
							70, outputStream);
					ret = true;
				}
			} catch (IOException ex) {
				CLog.e("Cannot open file: " + saveUri);
			} finally {
				CropUtil.closeSilently(outputStream);
				if (croppedImage != null && !(croppedImage.isRecycled())) {
					croppedImage.recycle();
					System.gc();
				}

			}
		}
		return ret;
	}

	/**
	 * Scales both axes by the same factor through a filtered Matrix copy. The input is recycled
	 * whenever the result is a different object, so the caller must drop its reference to it; a
	 * null result means createBitmap threw.
	 */
	public static Bitmap scaleImg(Bitmap yourSelectedImage, float scaleheight) {
		Bitmap newbmp = null;
		try {
			int width = yourSelectedImage.getWidth();
			int hight = yourSelectedImage.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(scaleheight, scaleheight);

			newbmp = Bitmap.createBitmap(yourSelectedImage, 0, 0, width, hight,
					matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (newbmp != yourSelectedImage && yourSelectedImage != null) {
				yourSelectedImage.recycle();
				yourSelectedImage = null;
			}

		}
		return newbmp;

	}

	/**
	 * Returns a bitmap whose width is sp with the aspect ratio kept, or null on failure. Example:
	 * a 2000x1500 file with sp 500 gives scale 0.25 and a 500x375 result.
	 */
	public static Bitmap scaleImg(File oriPath, int sp) {
		Bitmap oriBitMap = null;
		try {
			if (sp <= 0) {
				throw new IllegalArgumentException("缩放图片的宽高设置不能小于0");
			}
			Options options = new Options();
			options.inJustDecodeBounds = true;
			// 调用此方法得到options得到图片的大小
			BitmapFactory.decodeFile(oriPath.getPath(), options);
			int srcWidth = options.outWidth;
			int srcHeight = options.outHeight;

			// With no inSampleSize set, the decode below loads the full-resolution image; the
			// width only reaches sp through the Matrix scale afterwards.
			float scale = (float) sp / (float) srcWidth;// 手动缩放比例
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.outHeight = (int) (srcHeight / scale);
			options.outWidth = sp;
			options.inJustDecodeBounds = false;
			options.inDither = false;
			oriBitMap = BitmapFactory.decodeFile(oriPath.getPath(), options);
			// A scale of exactly 1 means the source is already sp wide, so the decoded bitmap is
			// returned without a second copy.
			if (oriBitMap != null && scale != 1.0f) {

				oriBitMap = BitMapUtil.scaleImg(oriBitMap, scale);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return oriBitMap;
	}

	/**
	 * Height-based counterpart of scaleImg(File, int): sp sets the final height and the width
	 * follows the aspect ratio. The decode uses ARGB_8888 rather than RGB_565, so alpha is kept.
	 */
	public static Bitmap scaleImgByHeight(File oriPath, int sp) {
		Bitmap oriBitMap = null;
		try {
			if (sp <= 0) {
				throw new IllegalArgumentException("缩放图片的宽高设置不能小于0");
			}
			Options options = new Options();
			options.inJustDecodeBounds = true;
			// 调用此方法得到options得到图片的大小
			BitmapFactory.decodeFile(oriPath.getPath(), options);

			int srcWidth = options.outWidth;
			int srcHeight = options.outHeight;
			float heightScale = (float) sp / (float) srcHeight;// 手动缩放比例
			int destWidth = (int) (srcWidth / heightScale);

			AppLogUtil
					.log_i(MeiHuaActivity.class.getSimpleName(),
							"scaleHeight:"
									+ ((heightScale == 1.0f) ? false : true));
			AppLogUtil.log_i(MeiHuaActivity.class.getSimpleName(), "destWidth2:"
					+ destWidth);

			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.outHeight = sp;
			options.outWidth = destWidth;
			options.inJustDecodeBounds = false;
			options.inDither = false;
			oriBitMap = BitmapFactory.decodeFile(oriPath.getPath(), options);
			// Example: a 1200x1600 file with sp 400 gives heightScale 0.25 and a 300x400 result.
			if (oriBitMap != null && heightScale != 1.0f) {
				oriBitMap = BitMapUtil.scaleImg(oriBitMap, heightScale);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return oriBitMap;
	}

}
