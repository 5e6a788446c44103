/*
 * An ImageView that plays the looping frame animation of a figure placed over a scaled image.
 * setData or setDataFromJson stores the placement and builds the animation at once, installing it
 * as this view's drawable with rotation, scale and margins applied. show and hide then start or
 * stop the animation and toggle visibility. Unlike AudioView, the screen width comes in as an
 * argument rather than from shared display metrics.
 */
package com.lantenix.view.imgcontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.android.ccmt.img.lib.util.BitmapRecycler;
import com.android.ccmt.img.lib.util.PointCalculator;
import com.android.ccmt.img.lib.model.ImageLocalMode;

import java.util.ArrayList;

public class MouseView extends ImageView {

    String audioPath;

    private String mouseId;
    private Point centerPoint;
    private float scale;
    private float rotation;
    private int parentWidth;
    private int screenWidth;

    public MouseView(Context context) {
        this(context, null);
    }

    public MouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ratio of screenWidth to the width the placement was recorded at: 1080 over 540 gives 2.0.
     */
    private float computeScale(int baseSize) {
        float oldScreen = Float.parseFloat(screenWidth + "");
        float oldWidth = Float.parseFloat(baseSize + "");
        return oldScreen / oldWidth;
    }


    /**
     * Frames come from every file in petmouse/<mouseId> except <mouseId>.png, each held for 150 ms
     * and looped. The matrix rotates about centerPoint and then scales by scale times
     * computeScale(parentWidth), so scale 0.5 with a ratio of 2.0 draws frames at their original
     * size. Margins come from PointCalculator and the last frame's size. Any exception, such as a
     * null centerPoint before setData, is printed and null is returned.
     */
    private AnimationDrawable buildAnimation() {
        try {
            setScaleType(ImageView.ScaleType.MATRIX);
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerPoint.x, centerPoint.y);
            matrix.postScale(scale * computeScale(parentWidth), scale * computeScale(parentWidth));

            int width = 0;
            int height = 0;
            String[] filenames = getContext().getAssets().list("petmouse/" + mouseId);
            AnimationDrawable animationDrawable = new AnimationDrawable();
            for (int i = 0; i < filenames.length; i++) {
                String fullName = "petmouse/" + mouseId + "/" + filenames[i];
                String exceptName = "petmouse/" + mouseId + "/" + mouseId + ".png";
                if (fullName.equals(exceptName)) {
                    //nothing
                } else {
                    Bitmap srcBitmap = BitmapRecycler.loadBitmap(getContext(), fullName);
                    width = srcBitmap.getWidth();
                    height = srcBitmap.getHeight();
                    // Frames share the rotate-then-scale matrix; the source is recycled after
                    // copying unless it is returned as the copy itself.
                    Bitmap bmpout = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, false);
                    bmpout.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                    animationDrawable.addFrame(new BitmapDrawable(bmpout), 150);
                    if (bmpout != srcBitmap)
                        BitmapRecycler.recycle(srcBitmap);
                }
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The drawable is set before the return, so show and hide later find it through
            // getDrawable instead of rebuilding it.
            setImageDrawable(animationDrawable);
            Point startPoint = PointCalculator.computeOffset(computeScale(parentWidth), rotation, (int) (width * scale), (int) (height * scale), centerPoint);
            layoutParams.setMargins(startPoint.x, startPoint.y, 0, 0);
            animationDrawable.setOneShot(false);
            setLayoutParams(layoutParams);
            return animationDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the animation only if no drawable is present. If the build fails, the view still
     * becomes visible, with nothing to animate.
     */
    public void show() {
        AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
        if (animationDrawable != null) {

        } else {
            animationDrawable = buildAnimation();
        }
        setVisibility(VISIBLE);
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * Each call rebuilds the frames and replaces the drawable, so a changed placement takes effect
     * immediately.
     */
    public void setData(String audioPath, float scale, String mouseId, Point centerPoint,
                        float jd, int parentWidth, int screenWidth) {
        this.audioPath = audioPath;
        this.mouseId = mouseId;
        this.centerPoint = centerPoint;
        this.scale = scale;
        this.rotation = jd;
        this.parentWidth = parentWidth;
        this.screenWidth = screenWidth;
        buildAnimation();
    }

    public void setDataFromJson(String mouseJson, String audioPath, int screenWidth) {
        this.audioPath = audioPath;
        // Only the first entry is used. A null or empty list leaves the earlier placement and
        // drawable in place, while audioPath is still replaced.
        ArrayList<ImageLocalMode> mouses = (ArrayList<ImageLocalMode>) JSON.parseArray(mouseJson, ImageLocalMode.class);
        if (mouses != null && !mouses.isEmpty()) {
            ImageLocalMode imgMouse = mouses.get(0);
            setData(audioPath, imgMouse.getScale(), imgMouse.getId(), new Point((int) imgMouse.getCenterX(),
                    (int) imgMouse.getCenterY()), imgMouse.getAngle(), imgMouse.getParentWidth(), screenWidth);
        }
    }

    public void hide() {
        AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
        if (animationDrawable != null) {

        } else {
            animationDrawable = buildAnimation();
        }
        if (animationDrawable != null) {
            // Selecting frame 0 before stopping leaves the figure on its first frame while it is
            // hidden.
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
        setVisibility(GONE);
    }


}
