/*
 * Shows a square image with a tap-to-play audio control and an animated figure overlaid on it. The
 * constructor inflates the layout, injects the annotated views and registers with the CacheManager
 * singleton for progress callbacks. bind then stores the audio path and placement, starts the
 * image load through the base class and builds the frame animation. Taps on the progress control
 * ask CacheManager to play or pause, and its onProgress callbacks drive the progress value,
 * control state and animation. Registration is repeated on attach and removed on detach.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.util.BitmapRecycler;
import com.android.ccmt.img.lib.util.PointCalculator;
import com.allavio.bonesocial.activity.R;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.RecordCallback;
import com.lantenix.view.CCAudioMainProgress;
import com.lantenix.view.CCLoadImageProgress;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AudioView extends BaseControlView implements View.OnClickListener, RecordCallback, ImageLoadCallback {
    @ViewInject(R.id.img_load)
    CCLoadImageProgress loadProgress;
    //播放声音图片
    @ViewInject(R.id.voice_progress)
    CCAudioMainProgress voiceProgress;

    //播放声音图片动画
    @ViewInject(R.id.img_mouse)
    ImageView mouseImage;

    /**
     * Placement fields are set only by bind and read by buildAnimation. Before bind, centerPoint
     * is null, so a build attempt fails inside its try and yields null.
     */
    private String mouseId;
    private Point centerPoint;
    private float scale;
    private float rotation;
    private int baseSize;

    /**
     * Compared with CacheManager's current path so that progress updates reach only the view whose
     * audio is playing.
     */
    String strAudioPath;
    String strImgUrl;

    public AudioView(Context context) {
        this(context, null);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final View selfView = LayoutInflater.from(context).inflate(R.layout.view_imgcontrol_audio, this, true);
        ViewUtils.inject(this, selfView);

        selfView.setLayoutParams(new RelativeLayout.LayoutParams(metrics.screenWidth, metrics.screenWidth));

        voiceProgress.setOnClickListener(this);
        // State 3 is the state onProgress restores at completion and the state onClick treats as
        // stopped, so the control starts out ready to play.
        voiceProgress.setState(3);
        CacheManager.getInstance().addRecordCallback(this);
    }

    /**
     * Ratio of this screen's width to the width the placement was recorded at: a 1080 px screen
     * and a baseSize of 720 give 1.5. A baseSize of zero gives infinity under float division.
     */
    private float computeScale(int baseSize) {
        float oldScreen = Float.parseFloat(metrics.screenWidth + "");
        float oldWidth = Float.parseFloat(baseSize + "");
        return oldScreen / oldWidth;
    }

    private void startAnimation() {
        // buildAnimation sets the drawable, so after bind this cast finds the animation; if the
        // drawable is absent a fresh animation is built and started, unless the build fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) mouseImage.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.start();
        } else {
            animationDrawable = buildAnimation();
            if (animationDrawable != null) animationDrawable.start();
        }
    }

    /**
     * Mirrors startAnimation. When no drawable exists yet, this builds and installs one before
     * stopping it, so stopping also places the figure.
     */
    private void stopAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) mouseImage.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
        } else {
            animationDrawable = buildAnimation();
            if (animationDrawable != null) animationDrawable.stop();
        }
    }

    /**
     * Frames are every file listed under the petmouse/<mouseId> asset folder except the still
     * image named <mouseId>.png, each shown for 150 ms in a loop. One matrix rotates by rotation
     * about centerPoint and then scales by scale times computeScale, so scale 0.8 with a ratio of
     * 1.5 gives 1.2. The image view is then offset by margins from PointCalculator, using the last
     * frame's size. Any exception, such as centerPoint being null before bind, is printed and null
     * is returned.
     */
    private AnimationDrawable buildAnimation() {
        try {
            mouseImage.setScaleType(ImageView.ScaleType.MATRIX);
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, centerPoint.x, centerPoint.y);
            matrix.postScale(scale * computeScale(baseSize), scale * computeScale(baseSize));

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
                    // The transformed copy is kept; the source frame is recycled right after
                    // unless it is returned as the copy itself, so only the copies stay in memory.
                    Bitmap bmpout = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, false);
                    bmpout.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                    animationDrawable.addFrame(new BitmapDrawable(bmpout), 150);
                    if (bmpout != srcBitmap)
                        BitmapRecycler.recycle(srcBitmap);
                }
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mouseImage.setImageDrawable(animationDrawable);
            Point startPoint = PointCalculator.computeOffset(computeScale(baseSize), rotation, (int) (width * scale), (int) (height * scale), centerPoint);
            layoutParams.setMargins(startPoint.x, startPoint.y, 0, 0);
            animationDrawable.setOneShot(false);
            mouseImage.setLayoutParams(layoutParams);
            return animationDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onStateReset() {

    }

    @Override
    public void onProgress(int total, int current) {
        // The percentage is truncated to an int: 50 of 200 gives 25. With total zero and current
        // positive, the float division gives infinity, which casts to Integer.MAX_VALUE and takes
        // the reset path below.
        int value = (int) (((float) current) / total * 100);
        if (strAudioPath != null && strAudioPath.equals(CacheManager.getInstance().getPath())) {
            voiceProgress.setProgressValue(value);
            voiceProgress.setState(2);
            startAnimation();
        }
        // At 100 percent every view's control resets to idle and its animation stops, overriding
        // the playing state set just above.
        if (value >= 100) {
            voiceProgress.setProgressValue(0);
            voiceProgress.setState(3);
            stopAnimation();
        }
    }

    /**
     * The jd argument is stored as the rotation in degrees passed to Matrix.setRotate.
     * buildAnimation runs right after, so later start or stop calls find the drawable already
     * installed instead of building one.
     */
    public void bind(String imgPath, String audioPath, float scale, String mouseId, Point centerPoint,
                     float jd, int baseSize) {
        this.strAudioPath = audioPath;
        this.strImgUrl = imgPath;

        this.mouseId = mouseId;
        this.centerPoint = centerPoint;
        this.scale = scale;
        this.rotation = jd;
        this.baseSize = baseSize;

        loadImage(strImgUrl, loadProgress, this);
        buildAnimation();
    }

    public Point getCenterPoint() {
        return centerPoint;
    }

    public float getJd() {
        return rotation;
    }

    public String getMouseId() {
        return mouseId;
    }

    public float getScale() {
        return scale;
    }

    public String getStrAudioPath() {
        return strAudioPath;
    }

    public String getStrImgUrl() {
        return strImgUrl;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CacheManager.getInstance().addRecordCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        CacheManager.getInstance().removeRecordCallback(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // With an empty or null audio path a tap does nothing. In state 3 the tap starts playback
        // of this view's path. In any other state it calls pause, which takes no path.
        if (v.getId() == R.id.voice_progress) {//播放声音
            if (!StringUtils.isEmpty(strAudioPath)) {
                if (voiceProgress.getState() == 3) {
                    CacheManager.getInstance().play(strAudioPath);
                } else {
                    CacheManager.getInstance().pause();
                }
            }
        }
    }

}
