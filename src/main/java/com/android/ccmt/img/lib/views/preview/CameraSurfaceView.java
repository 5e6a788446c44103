/*
 * Camera preview surface that starts and stops the camera through the ListenerRegistry singleton
 * as its surface comes and goes. The constructor gives the holder a transparent format and the
 * push-buffer type and registers this view as its callback. surfaceCreated then starts the preview
 * on that holder, and surfaceDestroyed stops the camera.
 */
package com.android.ccmt.img.lib.views.preview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.ccmt.img.lib.control.ListenerRegistry;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    SurfaceHolder holder;
    /**
     * Passed to startPreview as is; it stays -1 unless code in this package changes it.
     */
    float orientation = -1.0f;
    Context context;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("CameraPreview", "surfaceChanged...");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("CameraPreview", "surfaceCreated...");
        ListenerRegistry.getInstance().startPreview(this.holder, orientation);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("CameraPreview", "surfaceDestroyed...");
        ListenerRegistry.getInstance().stopCamera();
    }
}
