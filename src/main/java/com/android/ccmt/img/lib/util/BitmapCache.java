/*
 * Process-wide cache in front of BitmapRecycler.loadBitmap, keyed by asset path. A miss or a
 * recycled entry triggers a reload, and a failed load is not stored, so the next call retries.
 */
package com.android.ccmt.img.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Asset images shared between the bubble views, kept once loaded.
 */
public class BitmapCache {
	private static BitmapCache instance;
	/**
	 * LruCache's default sizeOf counts entries, so at most sixteen images are held and the least
	 * recently used is evicted first.
	 */
	private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16);

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	/** The cached image of the asset path, loading it on first use; null if it cannot be read. */
	public Bitmap getBitmap(String path, Context context) {
		Bitmap bitmap = cache.get(path);
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = BitmapRecycler.loadBitmap(context, path);
			if (bitmap != null) {
				cache.put(path, bitmap);
			}
		}
		return bitmap;
	}
}
