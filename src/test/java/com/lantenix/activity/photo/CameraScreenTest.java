/*
 * Opens the album chooser with a pet id and page, checks that its right button starts the camera
 * screen carrying both extras, then builds that screen from the same intent and counts the scene
 * items in the panel under the preview.
 */
package com.lantenix.activity.photo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import com.android.ccmt.img.lib.CameraActivity;
import com.android.ccmt.img.lib.views.ccaudio.CCAUDIO_CameraBottomAudio;
import com.lantenix.R;
import com.lantenix.start.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Taking a photo for a pet: the album chooser's camera button opens the camera screen with the
 * pet's extras, and the camera screen shows its scenes below the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest extends ScreenTest {

	@Test
	public void cameraButtonOpensCameraWithScenes() throws Exception {
		Intent intent = new Intent().putExtra("pid", "7").putExtra("page", "pet");
		ChoosePhotoDirActivity album = open(ChoosePhotoDirActivity.class, intent);
		// btn_right is looked up in the R of com.allavio.bonesocial.activity, not in the app's.
		album.findViewById(com.allavio.bonesocial.activity.R.id.btn_right).performClick();
		Intent next = started(album);
		// The class name and both extras are joined so that one comparison covers all three.
		assertEquals(CameraActivity.class.getName() + " 7 pet", next.getComponent().getClassName() + " "
				+ next.getStringExtra("pid") + " " + next.getStringExtra("page"));

		// The camera is built from the very intent the album started.
		CameraActivity camera = open(next);
		LinearLayout scenes = (LinearLayout) camera.findViewById(R.id.vo_layout);
		CCAUDIO_CameraBottomAudio panel = (CCAUDIO_CameraBottomAudio) scenes.getChildAt(0);
		// One scene item for each entry of camera_zh_texts.
		assertEquals(camera.getResources().getStringArray(R.array.camera_zh_texts).length, panel.audioItems.size());
	}
}
