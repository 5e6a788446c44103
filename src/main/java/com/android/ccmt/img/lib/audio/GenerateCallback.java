/*
 * AudioGenerator calls onFinished from its rendering thread, with result 0 and the status, or 1
 * and the exception message.
 */
package com.android.ccmt.img.lib.audio;

/** Told when a voice effect has been rendered: result 0 and the file's path, or an error. */
public interface GenerateCallback {
	void onFinished(String uuid, int result, String desc, String localPath);

	void onProgress(int progress);
}
