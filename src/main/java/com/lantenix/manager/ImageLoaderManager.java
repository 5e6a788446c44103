/*
 * Keeps two separate, lazily made xUtils BitmapUtils objects, one for backgrounds and covers and
 * one for single photos, so each can be configured on its own. Both use the application context
 * and are created on first request.
 */
package com.lantenix.manager;

import com.lantenix.LanteNixApplication;
import com.lidroid.xutils.BitmapUtils;

/**
 * 故事阅读的图片加载：背景/封面和单张大图各用一个 BitmapUtils
 */
public class ImageLoaderManager {

	private static ImageLoaderManager instance;
	private BitmapUtils backgroundBitmapUtils;
	private BitmapUtils photoBitmapUtils;

	public static synchronized ImageLoaderManager getInstance() {
		if (instance == null) {
			instance = new ImageLoaderManager();
		}
		return instance;
	}

	public BitmapUtils getBackgroundBitmapUtils() {
		if (backgroundBitmapUtils == null) {
			backgroundBitmapUtils = new BitmapUtils(LanteNixApplication.getAppContext());
		}
		return backgroundBitmapUtils;
	}

	public BitmapUtils getPhotoBitmapUtils() {
		if (photoBitmapUtils == null) {
			photoBitmapUtils = new BitmapUtils(LanteNixApplication.getAppContext());
		}
		return photoBitmapUtils;
	}
}
