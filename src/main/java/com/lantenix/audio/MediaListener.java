/*
 * Callback that receives the output file when a transcoding job finishes.
 */
package com.lantenix.audio;

import java.io.File;

public interface MediaListener {
	void onTranscodingFinishCallback(File outputFile);
}
