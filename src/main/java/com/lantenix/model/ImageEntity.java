/*
 * Public field holder for an image's path, name, width and height.
 */
package com.lantenix.model;

public class ImageEntity {

	public String path,name;
	public int width,height;
	
}
