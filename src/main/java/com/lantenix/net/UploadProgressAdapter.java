/*
 * Bridges ProgressFileRequestBody progress to the upload's UploadCallback, adding the file path so
 * one callback can tell several files of a request apart. Nothing happens when the callback is
 * null.
 */
package com.lantenix.net;

import java.io.File;

import com.lantenix.net.cookie.UploadCallback;

class UploadProgressAdapter implements UploadProgressListener {
	
	    final NetManager netManager;
	  final  UploadCallback uploadCallback;
	   final File file;
	   final  CookieRequest upload;
	UploadProgressAdapter(NetManager netManager,UploadCallback uploadCallback,File file,CookieRequest upload){
		this.netManager=netManager;
		this.uploadCallback=uploadCallback;
		this.file=file;
		this.upload=upload;
	}
	
	@Override
	public void transferred(long num,long size){
		if (uploadCallback!=null) {
			 uploadCallback.uploadProgress(file.getPath(), upload, num, size);
		}
	}

}
