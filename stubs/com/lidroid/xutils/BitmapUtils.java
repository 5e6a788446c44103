package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils 2's BitmapUtils: loads an image from a URL or a file path off the main
 * thread, scaled down to the configured maximum size, and shows it in the view (an ImageView's
 * image, any other view's background) or hands it to the callback.
 */
public class BitmapUtils {

	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private ExecutorService executor = Executors.newFixedThreadPool(3);
	/** The image each view waits for, so that a late load does not overwrite a newer one. */
	private final Map<View, String> pending = new WeakHashMap<View, String>();
	private int maxWidth;
	private int maxHeight;

	public BitmapUtils(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public BitmapUtils configThreadPoolSize(int size) {
		executor.shutdown();
		executor = Executors.newFixedThreadPool(size);
		return this;
	}

	public BitmapUtils configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		return this;
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null);
	}

	public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
		pending.put(container, uri);
		if (uri == null || uri.length() == 0) {
			if (callBack != null) {
				callBack.onLoadFailed(container, uri);
			}
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// No memory or disk cache: each display decodes anew, where the real BitmapUtils
				// caches loaded images in both.
				final Bitmap bitmap = load(uri);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (!uri.equals(pending.get(container))) {
							return; // the view was given another image meanwhile
						}
						if (callBack != null) {
							if (bitmap != null) {
								callBack.onLoadCompleted(container, uri, bitmap);
							} else {
								callBack.onLoadFailed(container, uri);
							}
						} else if (bitmap != null && container instanceof ImageView) {
							((ImageView) container).setImageBitmap(bitmap);
						} else if (bitmap != null) {
							container.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
						}
					}
				});
			}
		});
	}

	private Bitmap load(String uri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (maxWidth > 0 && maxHeight > 0) {
				options.inJustDecodeBounds = true;
				decode(uri, options);
				options.inJustDecodeBounds = false;
				options.inSampleSize = 1;
				while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
						&& options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
					options.inSampleSize *= 2;
				}
			}
			return decode(uri, options);
		} catch (IOException e) {
			return null;
		}
	}

	private static Bitmap decode(String uri, BitmapFactory.Options options) throws IOException {
		InputStream in = uri.startsWith("http://") || uri.startsWith("https://") ? new URL(uri).openStream()
				: new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
