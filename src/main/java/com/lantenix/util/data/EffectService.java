/*
 * A lazily created singleton that lists the beautify screen's filters. getLocalFilters builds a
 * new list on each call, so a caller may reorder or edit it without affecting other callers.
 */
package com.lantenix.util.data;

import com.lantenix.bean.FilterEffect;
import com.lantenix.util.GPUImageFilterTools.FilterType;

import java.util.ArrayList;

/**
 * The filters offered on the beautify screen, in the order shown.
 */
public class EffectService {

	private static EffectService inst;

	public static synchronized EffectService getInst() {
		if (inst == null)
			inst = new EffectService();
		return inst;
	}

	public ArrayList<FilterEffect> getLocalFilters() {
		ArrayList<FilterEffect> filters = new ArrayList<FilterEffect>();
		// Index 0 is the unfiltered original; each entry pairs a display name with a
		// GPUImageFilterTools filter type.
		filters.add(new FilterEffect("原图", FilterType.NORMAL, 0));
		filters.add(new FilterEffect("黑白", FilterType.GRAYSCALE, 0));
		filters.add(new FilterEffect("怀旧", FilterType.SEPIA, 0));
		filters.add(new FilterEffect("鲜艳", FilterType.SATURATION, 0));
		filters.add(new FilterEffect("对比", FilterType.CONTRAST, 0));
		filters.add(new FilterEffect("暗角", FilterType.VIGNETTE, 0));
		filters.add(new FilterEffect("素描", FilterType.SKETCH, 0));
		return filters;
	}
}
