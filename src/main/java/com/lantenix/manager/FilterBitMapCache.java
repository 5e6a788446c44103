/*
 * Caches GPUImage-filtered bitmaps, keyed by the filter type's string form and held through
 * SoftReferences so the collector may reclaim them under memory pressure. getBitmap returns the
 * cached bitmap while its reference still holds one. Otherwise it renders a new one and stores it.
 * References whose bitmaps were cleared arrive on the shared queue, and cleanCache removes their
 * map entries before each insert and on clearCache.
 */
package com.lantenix.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.lantenix.util.GPUImageFilterTools;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Hashtable;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * filter image cache manager
 */
public class FilterBitMapCache {

    private static FilterBitMapCache cache;

	private Hashtable<String, BtimapRef> bitmapRefs = new Hashtable<String, BtimapRef>();
	private ReferenceQueue<Bitmap> queue = new ReferenceQueue<Bitmap>();

	private FilterBitMapCache() {
	}

	private void addCacheBitmap(Bitmap bitmap, String type) {
		cleanCache();
		BtimapRef ref = new BtimapRef(bitmap, queue, type);
		bitmapRefs.put(type, ref);
	}

	private void cleanCache() {
		BtimapRef ref = null;
		// Each polled reference has already lost its bitmap, so its remembered key removes the
		// dead entry.
		while ((ref = (BtimapRef) queue.poll()) != null) {
			bitmapRefs.remove(ref._key);
		}
	}

	public static FilterBitMapCache getInstance() {
		if (cache == null) {
			cache = new FilterBitMapCache();
		}
		return cache;
	}

	public void clearCache() {
		cleanCache();
		bitmapRefs.clear();
		System.gc();
		System.runFinalization();
	}

	public Bitmap getBitmap(Context context, GPUImageFilterTools.FilterType filterType, Bitmap src) {
		Bitmap result = null;
		// The key is the filter type alone, not src: a second call with another source bitmap but
		// the same type returns the first cached result while it lives.
		if (bitmapRefs.containsKey(filterType + "")) {
			result = bitmapRefs.get(filterType + "").get();
		}
		if (result == null) {
			GPUImageFilter filter = GPUImageFilterTools.createFilterForType(context, filterType);
            if(filter!=null) {
                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(src);
                gpuImage.setFilter(filter);
                result = gpuImage.getBitmapWithFilterApplied();
            }else{
                // With no filter created for the type, the source bitmap itself is cached and
                // returned.
                result=src;
            }
			addCacheBitmap(result, filterType + "");
		}
		return result;
	}

	/**
	 * soft reference to a cached bitmap, remembering its cache key
	 */
	class BtimapRef extends SoftReference<Bitmap>
	{
		/**
		 * Map key this reference was stored under, read back when the queue hands the reference
		 * over.
		 */
		String _key="";
		public BtimapRef(Bitmap referent,
				ReferenceQueue<? super Bitmap> q, String key) {
			super(referent, q);
			_key=key;
		}

	}
}
