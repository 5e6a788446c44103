/*
 * Callback for image work that finishes with a success flag and the image's path or address.
 */
package com.lantenix.util;

/**
 * 图片处理完成的回调：是否成功，以及图片的地址
 */
public interface ImageLoadListener {

	void onImageLoadResult(boolean successed, String imgPath);
}
