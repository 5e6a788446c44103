/*
 * Process-wide registry of the editor's toolbar functions, built once on the first getInstance
 * call; the insertion-ordered map gives callers the functions in the order the constructor puts
 * them.
 */
package com.android.ccmt.img.lib.manager;

import com.android.ccmt.img.lib.model.EffectItem;

import java.util.LinkedHashMap;

/**
 * The image editor's functions by type key, in toolbar order: 滤镜 (filters) and 文字 (text).
 */
public class EffectManager {
	private static EffectManager instance;
	/**
	 * getItems hands out this map itself, so any change a caller makes is seen by every later
	 * caller.
	 */
	private LinkedHashMap<String, EffectItem> items = new LinkedHashMap<String, EffectItem>();

	private EffectManager() {
		items.put("LVJING", new EffectItem("LVJING", "滤镜", false));
		items.put("T_WENZI", new EffectItem("T_WENZI", "文字", false));
	}

	public static synchronized EffectManager getInstance() {
		if (instance == null) {
			instance = new EffectManager();
		}
		return instance;
	}

	public LinkedHashMap<String, EffectItem> getItems() {
		return items;
	}
}
