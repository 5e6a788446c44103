/*
 * One-method callback; how the type and area codes are read rests with the implementer.
 */
package com.lantenix.interfase;

/**
 * Asked to show or pick the image of an area of the header.
 */
public interface ShowSelectImageCallBack {

	void showImage(int type, int area, boolean newImage, boolean selectNew);
}
