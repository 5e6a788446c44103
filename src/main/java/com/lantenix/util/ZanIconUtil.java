/*
 * Builds asset URIs for like icons by index and variant: big (b_), gray small (gray_) and selected
 * small (s_). Each file name is checked against a listing of the zanicons asset folder, and the
 * answer is cached per name. A missing file falls back to the same variant at index 0.
 */
package com.lantenix.util;

import android.content.res.AssetManager;

import com.lantenix.LanteNixApplication;

import java.io.IOException;
import java.util.HashMap;

public class ZanIconUtil {
	private final static String icon_prefix = "asset://com.allavio.bonesocial.activity/zanicons/";
	/**
	 * This map caches whether each file name exists in zanicons, so the folder is listed at most
	 * once per name.
	 */
	private static HashMap<String, Boolean> checkPaths = new HashMap<String, Boolean>();
	private static boolean bAssetsFile(String path) {
		boolean isAssetFile = false;
		if (checkPaths == null) {
			checkPaths = new HashMap<String, Boolean>();
		}
		if (checkPaths.containsKey(path)) {
			isAssetFile = checkPaths.get(path);
		} else {
			AssetManager am = LanteNixApplication.getInstance().getAssets();
			try {
				// The file name is trimmed before it is compared with the listing. The cache key
				// is the untrimmed name.
				String[] files = am.list("zanicons");
				for (int i = 0; i < files.length; i++) {
					if (files[i].equals(path.trim())) {
						isAssetFile = true;
						break;
					}
				}
			} catch (IOException e) {
				// When the folder cannot be listed, the name is treated as missing, and that
				// answer is cached too.
				e.printStackTrace();
			}
			checkPaths.put(path, isAssetFile);
		}
		return isAssetFile;
	}

	public static String getZanIconBig(int icon_index) {
		// For example, index 3 gives "b_3.png". If the file exists, the result is the prefix
		// followed by b_3.png.
		String path = String.format("b_%d.png", icon_index);
		if (!bAssetsFile(path)) {
			// When the file is missing, the method recurses with index 0 to get the default big
			// icon.
			path = getZanIconBig(0);
		} else {
			path = icon_prefix + path;
		}
		return path;
	}

	public static String getZanIconSmall(int icon_index) {
		String path = String.format("gray_%d.png", icon_index);
		if (!bAssetsFile(path)) {
			path = getZanIconSmall(0);
		} else {
			path = icon_prefix + path;
		}
		return path;
	}

	public static String getZanIconSmallSel(int icon_index) {
		String path = String.format("s_%d.png", icon_index);
		if (!bAssetsFile(path)) {
			path = getZanIconSmallSel(0);
		} else {
			path = icon_prefix + path;
		}
		return path;
	}

	public static String getZanIconByState(int icon_index, int zanState) {
		// A zanState of 0 selects the gray icon, and any other value selects the selected icon.
		return zanState == 0 ? getZanIconSmall(icon_index) : getZanIconSmallSel(icon_index);
	}
}
