/*
 * Callback reporting whether a photo was compressed and where its copy is.
 */
package com.lantenix.util;

/**
 * Told whether a picked photo was made ready (compressed to a copy) and where that copy is.
 */
public interface OnPhotoCheckListener {
	void onPhotoChecked(boolean isCompress, String path);
}
