/*
 * Process-wide camera controller. startPreview opens the current camera on a surface, applies the
 * flash choice and starts the preview; stopCamera releases the camera, and switchCamera advances
 * cameraId and restarts on the remembered surface. The singleton keeps the camera id and flash
 * choice between previews. A taken JPEG is written to the image folder, and its path goes to
 * whichever RegistryListener is registered at that moment.
 */
package com.android.ccmt.img.lib.control;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.android.ccmt.img.lib.util.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 相机: opens the camera for the preview surface, switches between back and front camera, turns
 * the flash on and off, and saves a taken photo as a JPEG, which it hands to the registered
 * screen.
 */
public class ListenerRegistry {
	private static ListenerRegistry instance;
	private RegistryListener listener;
	private Camera camera;
	private SurfaceHolder holder;
	/**
	 * Index passed to Camera.open; it is kept across previews and advanced only by switchCamera.
	 */
	private int cameraId = 0;
	/**
	 * Remembered so each newly opened camera gets the same flash mode.
	 */
	private boolean flashOn = false;

	public static synchronized ListenerRegistry getInstance() {
		if (instance == null) {
			instance = new ListenerRegistry();
		}
		return instance;
	}

	public void register(RegistryListener listener) {
		this.listener = listener;
	}

	public void unregister() {
		listener = null;
	}

	/** Opens the camera and shows its picture on holder; orientation below 0 means portrait. */
	public void startPreview(SurfaceHolder holder, float orientation) {
		this.holder = holder;
		if (listener != null) {
			// The switch button's visibility is reported before opening, so it is updated even if
			// opening fails.
			listener.onSxtVisibilityChanged(Camera.getNumberOfCameras() > 1);
		}
		try {
			camera = Camera.open(cameraId);
			// A negative value gives 90 degrees, and switchCamera passes -1. Other values are cast
			// to whole degrees, and setDisplayOrientation accepts only 0, 90, 180 or 270.
			camera.setDisplayOrientation(orientation < 0 ? 90 : (int) orientation);
			// Flash is applied before the preview starts, so the remembered choice holds on the
			// new camera.
			applyFlash();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as the camera being in use, releases whatever was opened and
			// leaves camera null.
			stopCamera();
		}
	}

	public void stopCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** Switches between the back and the front camera. */
	public void switchCamera() {
		// With one camera this does nothing and the current preview keeps running.
		if (Camera.getNumberOfCameras() < 2) {
			return;
		}
		stopCamera();
		// Example: with two cameras, id 0 becomes 1 and 1 becomes 0.
		cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
		if (holder != null) {
			// The preview restarts on the last surface at 90 degrees, not at the orientation first
			// given.
			startPreview(holder, -1);
		}
	}

	public void setFlash(boolean on) {
		flashOn = on;
		// With no camera open, applyFlash returns at once and the choice takes effect at the next
		// startPreview.
		applyFlash();
	}

	private void applyFlash() {
		if (camera == null) {
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		List<String> modes = parameters.getSupportedFlashModes();
		String mode = flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
		// Devices without the mode report null or leave it out; the parameters then stay unchanged
		// while flashOn still records the choice.
		if (modes != null && modes.contains(mode)) {
			parameters.setFlashMode(mode);
			camera.setParameters(parameters);
		}
	}

	/** Takes a photo and saves it in the editor's image folder; the screen gets its path. */
	public void takePicture(final Context context) {
		if (camera == null) {
			return;
		}
		// Only the JPEG callback is given; the shutter and raw callbacks are null.
		camera.takePicture(null, null, new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera cam) {
				// The file is named by the current time in milliseconds. The folder string is
				// joined directly, so it has to end with a separator.
				String path = FileUtils.getImageDir(context) + System.currentTimeMillis() + ".jpg";
				try {
					FileOutputStream out = new FileOutputStream(path);
					try {
						out.write(data);
					} finally {
						out.close();
					}
					// The listener is read when the photo arrives, so a screen that unregistered
					// before then is not told.
					if (listener != null) {
						listener.onPhotoCaptured(path);
					}
				} catch (IOException e) {
					// Write failures are only logged; no listener call is made.
					e.printStackTrace();
				}
			}
		});
	}
}
