/*
 * Writes the given files into one zip in list order and returns one ImageEntity per file, holding
 * its source path, entry name and the size decoded from its bounds.
 */
package com.lantenix.util.zip;

import android.graphics.BitmapFactory;

import com.lantenix.model.ImageEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 把故事的图片打成一个zip上传；每张图记下它在zip中的名字和像素尺寸
 */
public class ImageZipper {

	public static ArrayList<ImageEntity> zipImages(ArrayList<File> images, File zipFile) throws IOException {
		ArrayList<ImageEntity> entities = new ArrayList<ImageEntity>();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
		try {
			byte[] buffer = new byte[8192];
			int index = 0;
			for (File image : images) {
				ImageEntity entity = new ImageEntity();
				// The entry name set next gets the running index as a prefix: two files named
				// a.jpg become 0_a.jpg and 1_a.jpg.
				entity.path = image.getPath();
				// 同名的图片各自成一项
				entity.name = (index++) + "_" + image.getName();
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Only the header is read for width and height; no pixels are allocated.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(image.getPath(), options);
				entity.width = options.outWidth;
				entity.height = options.outHeight;
				zip.putNextEntry(new ZipEntry(entity.name));
				InputStream in = new FileInputStream(image);
				try {
					for (int n; (n = in.read(buffer)) > 0;) {
						zip.write(buffer, 0, n);
					}
				} finally {
					in.close();
				}
				zip.closeEntry();
				entities.add(entity);
			}
		} finally {
			// On an I/O error the stream is still closed and the exception propagates, leaving a
			// partial zip file and returning no list.
			zip.close();
		}
		return entities;
	}
}
