/*
 * Creates an AudioRecorder and calls start() on it in onCreate; the activity sets no layout.
 */
package com.android.ccmt.img.lib;

import android.app.Activity;
import android.os.Bundle;

import com.android.ccmt.img.lib.audio.AudioRecorder;

public class TestActivity extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AudioRecorder audioRecorder = new AudioRecorder();
		audioRecorder.start();
	}
}
