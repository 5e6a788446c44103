/*
 * Maps the beautify screen's filter choices to GPUImage filter objects, creating a new one on each
 * call. NORMAL gives null, so the caller shows the photo unfiltered.
 */
package com.lantenix.util;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * The photo filters of the beautify screen and the GPUImage filter of each.
 */
public class GPUImageFilterTools {

	public enum FilterType {
		NORMAL, GRAYSCALE, SEPIA, SATURATION, CONTRAST, VIGNETTE, SKETCH
	}

	/**
	 * The filter of the type; null for NORMAL (the photo unchanged).
	 */
	public static GPUImageFilter createFilterForType(Context context, FilterType type) {
		switch (type) {
		case GRAYSCALE:
			return new GPUImageGrayscaleFilter();
		case SEPIA:
			return new GPUImageSepiaFilter();
		case SATURATION:
			// 1.6 raises saturation above GPUImage's unchanged level of 1.0.
			return new GPUImageSaturationFilter(1.6f);
		case CONTRAST:
			// 1.5 raises contrast above GPUImage's unchanged level of 1.0.
			return new GPUImageContrastFilter(1.5f);
		case VIGNETTE:
			return new GPUImageVignetteFilter();
		case SKETCH:
			return new GPUImageSketchFilter();
		// NORMAL reaches this branch. A null type throws NullPointerException at the switch
		// instead.
		default:
			return null;
		}
	}
}
