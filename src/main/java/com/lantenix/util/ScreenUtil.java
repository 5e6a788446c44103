/*
 * Keeps screen width, height and status-bar height in a lazily created shared instance, backed by
 * SharePrefenceUtil so the values survive restarts. init measures the display from an Activity
 * only when width or height is still 0 after a preference lookup, then stores all three values.
 * The getters return the in-memory value or fall back to the stored one. It also sets home and
 * lock-screen wallpapers and reports the outcome in a toast.
 */
package com.lantenix.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.lang.reflect.Method;

public class ScreenUtil {

	static ScreenUtil single = null;

	public static ScreenUtil defaultCenter() {
		// Locks on the class so that two threads cannot each create an instance.
		synchronized (ScreenUtil.class) {
			if (single == null) {
				single = new ScreenUtil();
			}
		}
		return single;
	}

	private int height = 0;
	private int width = 0;

	private int statusBarHeight = 0;

	public int getHeight() {
		// 0 means not loaded; a stored 0 (nothing saved yet) keeps it 0, so the preference is
		// reread on every call until init runs.
		if (this.height == 0) {
			height = SharePrefenceUtil.defaultCenter().getIntValueForKey(SharePrefenceUtil.SCREEN_HEIGHT);
		}
		return height;
	}

	public int getStatusBarHeight() {
		if (this.statusBarHeight == 0) {
			statusBarHeight = SharePrefenceUtil.defaultCenter().getIntValueForKey(SharePrefenceUtil.SCREEN_STATUSBARHEIGHT);
		}
		return statusBarHeight;
	}

	public int getStatusBarHeight(Context context) {
		int result = 0;
		// Looks up the platform dimension by name; if the resource is missing the id is 0 and the
		// method returns 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public int getWidth() {
		if (this.width == 0) {
			width = SharePrefenceUtil.defaultCenter().getIntValueForKey(SharePrefenceUtil.SCREEN_WIDTH);
		}
		return width;
	}

	public void init(Activity context) {
		// The getters pull saved values first, so after the first measurement on an install this
		// block is skipped and the status-bar height also comes from preferences.
		if (this.getWidth() == 0 || this.getHeight() == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			context.getWindowManager().getDefaultDisplay().getMetrics(dm);

			Rect frame = new Rect();
			context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			// The top edge of the visible display frame is taken as the status-bar height.
			this.setStatusBarHeight(frame.top);
			this.setWidth(dm.widthPixels);
			this.setHeight(dm.heightPixels);

			SharePrefenceUtil.defaultCenter().putKeyForIntValue(SharePrefenceUtil.SCREEN_STATUSBARHEIGHT, statusBarHeight);
			SharePrefenceUtil.defaultCenter().putKeyForIntValue(SharePrefenceUtil.SCREEN_WIDTH, width);
			SharePrefenceUtil.defaultCenter().putKeyForIntValue(SharePrefenceUtil.SCREEN_HEIGHT, height);

		}
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setScreenLockWallPaper(Context context, Bitmap defaultBitmap) {
		try {
			WallpaperManager manager = WallpaperManager.getInstance(context);
			// The method is found by name at runtime; if the WallpaperManager in use has no such
			// method, the lookup throws and the failure toast is shown.
			Method setBitmap = manager.getClass().getMethod("setBitmapToLockWallpaper", android.graphics.Bitmap.class);
			setBitmap.invoke(manager, defaultBitmap);
		} catch (Throwable e) {
			e.printStackTrace();
			ToastUtil.getInstance().showToast(context, "设置锁屏壁纸失败");
		}
	}

	/**
	 * 设置壁纸
	 * 
	 * @param context
	 * @param bitmap
	 */
	public void setScreenWallPaper(Context context, Bitmap bitmap) {
		WallpaperManager wpm = WallpaperManager.getInstance(context);
		try {
			wpm.setBitmap(bitmap);
			// Only this method reports success; the lock-screen variant above shows a toast only
			// on failure.
			ToastUtil.getInstance().showToast(context, "设置壁纸成功");
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtil.getInstance().showToast(context, "设置壁纸失败");
		}
	}

	public void setStatusBarHeight(int statusBarHeight) {
		this.statusBarHeight = statusBarHeight;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
