/*
 * Progress sink that ProgressFileRequestBody calls after each chunk it writes.
 */
package com.lantenix.net;

public interface UploadProgressListener {
	
	/**
	 * @param num 当前已经上传的
	 * @param size 需要上传的总大小
	 */
	void transferred(long num,long size);

}
