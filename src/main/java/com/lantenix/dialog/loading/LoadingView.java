/*
 * A FrameLayout that, once inflated, adds a child layout holding a ShapeLoadingView, a shadow
 * image and an optional caption, then starts an animation loop 900 ms later. animateOut drops the
 * shape by slideDistance while shrinking the shadow. ShowAnimatorListener then makes the shape
 * morph and calls animateIn, which raises and rotates the shape while the shadow grows.
 * HideAnimatorListener then calls animateOut again. The detached and halted flags stop the loop
 * while the view is off the window and restart it with a fall on reattach.
 */
package com.lantenix.dialog.loading;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class LoadingView extends FrameLayout {

    /**
     * Package-visible so that ShowAnimatorListener can call startAnimating on it.
     */
    ShapeLoadingView shapeView;

    private ImageView shadowView;

    private TextView loadingText;

    /**
     * Static, so all LoadingViews share one value. onFinishInflate overwrites it with 54 dp in
     * pixels, for example 108 px at density 2.0, so 200 is only the value before the first
     * inflation.
     */
    private static float slideDistance = 200.0f;

    private String initialText;

    /**
     * -1 marks an absent appearance attribute, in which case the caption keeps the style from its
     * layout.
     */
    private int textAppearanceRes;

    /**
     * AccelerateInterpolator(f) follows t raised to 2f and DecelerateInterpolator(f) follows 1
     * minus (1 − t) raised to 2f. At 1.2 the fall eases in as t^2.4 and the rise eases out as 1 −
     * (1 − t)^2.4.
     */
    public float interpolationFactor = 1.2f;

    /**
     * Set while off the window; it makes both animate methods return instead of starting a new
     * set.
     */
    private boolean detached;

    /**
     * Records that the loop stopped at a detached view, so that onAttachedToWindow knows to
     * restart it.
     */
    private boolean halted;

    /**
     * Skips readAttributes, so initialText stays null and no caption text is set from attributes.
     */
    public LoadingView(Context context) {
        super(context);

    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.readAttributes(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        this.initialText = typedArray.getString(R.styleable.LoadingView_initialText);
        this.textAppearanceRes = typedArray
                .getResourceId(R.styleable.LoadingView_initialTextAppearance, -1);
        // The TypedArray goes back to the pool here, so both values are read into fields before
        // recycling.
        typedArray.recycle();
    }

    public int dpToPx(float n) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 54 dp at density 1.5 is
        // 81.0, and 81.5 truncates to 81.
        return (int) (n * this.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 形状从下方回到原位，同时旋转、阴影放大
     */
    public void animateIn() {
        // No set is started, so nothing calls animateOut later; halted lets onAttachedToWindow
        // resume the loop.
        if (detached) {
            halted = true;
            return;
        }
        // Rises from slideDistance back to 0 while the shadow widens from 0.2 to full scale.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(shapeView, "translationY", slideDistance, 0);
        ObjectAnimator rotation = null;
        ObjectAnimator shadowScale = ObjectAnimator.ofFloat(shadowView, "scaleX", 0.2f, 1f);
        // The angle depends on the current shape: circle and triangle turn 180 degrees, rectangle
        // turns −120.
        switch (shapeView.getShape()) {
            case SHAPE_CIRCLE:
                // 不同形状的旋转角度不同
                rotation = ObjectAnimator.ofFloat(shapeView, "rotation", 0, 180);
                break;
            case SHAPE_RECT:
                rotation = ObjectAnimator.ofFloat(shapeView, "rotation", 0, -120);
                break;
            case SHAPE_TRIANGLE:
                rotation = ObjectAnimator.ofFloat(shapeView, "rotation", 0, 180);
                break;
            default:
                break;
        }
        // The set's own setDuration(500) below also applies to shadowScale, which is given no
        // duration here.
        translateY.setDuration(500);
        rotation.setDuration(500);
        translateY.setInterpolator(new DecelerateInterpolator(interpolationFactor));
        rotation.setInterpolator(new DecelerateInterpolator(interpolationFactor));
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(translateY, rotation, shadowScale);
        // When the rise ends the fall starts, and the fall's end starts the next rise, so the two
        // methods keep calling each other. The loop halts while the view is detached.
        set.addListener(new HideAnimatorListener(this));
        set.start();
    }

    /**
     * 形状向下落，同时阴影缩小
     */
    public void animateOut() {
        if (detached) {
            halted = true;
            return;
        }
        // Falls from 0 to slideDistance with an accelerating curve, the reverse of the
        // decelerating rise, so the motion reads as a bounce.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(shapeView, "translationY", 0, slideDistance);
        ObjectAnimator shadowScale = ObjectAnimator.ofFloat(shadowView, "scaleX", 1f, 0.2f);
        translateY.setDuration(500);
        translateY.setInterpolator(new AccelerateInterpolator(interpolationFactor));
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(translateY, shadowScale);
        set.addListener(new ShowAnimatorListener(this));
        set.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated without a parent and then added with lp, so the child is wrap-sized and centred
        // whatever the layout root declares.
        View layout = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_loading_view, null);
        // Set here, 900 ms before the first animateOut runs, so every animation uses the pixel
        // value.
        slideDistance = this.dpToPx(54);
        LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        this.shapeView = (ShapeLoadingView) layout.findViewById(R.id.shapeView);
        this.shadowView = (ImageView) layout.findViewById(R.id.shadowView);
        this.loadingText = (TextView) layout.findViewById(R.id.loadingText);
        if (this.textAppearanceRes != -1) {
            this.loadingText.setTextAppearance(this.getContext(), this.textAppearanceRes);
        }
        // A null or empty initialText leaves the caption GONE.
        this.setLoadingText(this.initialText);
        this.addView(layout, lp);
        // 延迟900毫秒开始动画
        this.postDelayed(new DelayedHideTask(this), 900);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared before the restart, otherwise animateOut would immediately halt again.
        detached = false;
        if (halted) {
            halted = false;
            // The loop always resumes with a fall, whichever phase it stopped in.
            animateOut();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A set already running still finishes; the next animateIn or animateOut call sees this
        // flag and stops.
        detached = true;
        super.onDetachedFromWindow();
    }

    /**
     * 设置提示文字，为空时隐藏
     */
    public void setLoadingText(CharSequence text) {
        // TextUtils.isEmpty treats null and "" alike; setText still runs, so earlier text is
        // replaced either way.
        if (TextUtils.isEmpty(text)) {
            this.loadingText.setVisibility(View.GONE);
        } else {
            this.loadingText.setVisibility(View.VISIBLE);
        }
        this.loadingText.setText(text);
    }

}
