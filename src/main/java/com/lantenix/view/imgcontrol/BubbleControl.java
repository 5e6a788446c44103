/*
 * Lays out speech bubbles over a square, screen-width image control. loadBubbles parses a JSON
 * array of placements and adds one CCNewBubbleTextView per entry whose bubble bitmap loads. Each
 * bubble's position and text size are scaled from the width the placement was recorded at to the
 * screen width. showBubble instead appends a new image view that loads the given string through
 * the base class with a BubbleImageCallback. Touch events are all consumed here.
 */
package com.lantenix.view.imgcontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.android.ccmt.img.lib.util.BitmapRecycler;
import com.android.ccmt.img.lib.util.BubbleParamsLoader;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.android.ccmt.img.lib.model.BubbleParams;
import com.android.ccmt.img.lib.model.ImageLocalMode;
import com.android.ccmt.img.lib.views.cctext.CCNewBubbleTextView;

import java.util.Calendar;
import java.util.List;

public class BubbleControl extends BaseControlView {

    private boolean relasePage = false;

    private boolean show = false;


    public BubbleControl(Context context) {
        super(context);
        // The base constructor already ran initLayout; this call sets the same square layout
        // params again.
        initLayout();
    }

    public BubbleControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public BubbleControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    /**
     * Bubble art is read from the asset path bubble/<id>/<id>.png, so an id of b1 gives
     * bubble/b1/b1.png.
     */
    private Bitmap getBubbleBitmap(String filename) {
        String bubbleULR = new StringBuffer("bubble").append("/").append(filename).append("/").append(filename).append(".png").toString();
        return BitmapRecycler.loadBitmap(getContext(), bubbleULR);
    }

    private int rawX, rawY, downX, downY;
    private long downTime;

    /**
     * A touch counts as moved when either axis changed by more than 5 px since the down event.
     * Down at (100,100) and current at (104,106) is moved, since 6 exceeds 5.
     */
    private boolean isMoved() {
        int moveX = Math.abs(downX - rawX);
        int moveY = Math.abs(downY - rawY);
        if (moveX > 5 || moveY > 5) {
            return true;
        }
        return false;
    }

    private BubbleParams getBubbleParams(String bubbleId) {
        return BubbleParamsLoader.getInstance(getContext()).getBubbleParams(bubbleId);
    }

    public void showBubble(String jsondata, String text, boolean showEdit, boolean showZoom) {
        addLoadImage(jsondata, new BubbleImageCallback(this));
    }

    public void loadBubbles(String bubblesJson, boolean showEditIcon, boolean showDragIcon) {
        LayoutParams childLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A null parse result ends the method with no children added; entries whose bitmap is null
        // are skipped.
        List<ImageLocalMode> beans = JSON.parseArray(bubblesJson, ImageLocalMode.class);
        if (beans == null) {
            return;
        }
        for (ImageLocalMode bean : beans) {
            CCNewBubbleTextView control = new CCNewBubbleTextView(getContext());
            control.setCanDrag(showEditIcon);
            control.setEnd(showDragIcon);
            String bubbleId = bean.getId();
            Bitmap bitmap = getBubbleBitmap(bubbleId);
            if (bitmap != null) {
                BubbleParams bubbleParams = getBubbleParams(bubbleId);
                // The scale maps recorded coordinates onto this screen. With screenWidth 1080 and
                // a parentWidth of 720 it is 1.5, so a center of (200,300) becomes (300,450) and a
                // text size of 20 becomes 30.
                float scale = Float.valueOf(DisplayMetricsHolder.getInstance(getContext()).screenWidth) / bean.getParentWidth();
                float rawX = bean.getCenterX();
                float rawY = bean.getCenterY();
                float rotation = bean.getAngle();
                float textSize = bean.getScale();
                control.setupBubble(bitmap, (int) (rawX * scale), (int) (rawY * scale), false, rotation, bubbleParams, bean.getText()
                        , textSize * scale);
                addView(control, childLayoutParams);
            }
        }
    }

    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = (int) event.getRawX();
        rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                downTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                if (relasePage && !isMoved() && Calendar.getInstance().getTimeInMillis() - downTime <= 300) {
                }
                break;
        }
        // Returning true for every action keeps this view as the target for the rest of the
        // gesture, so the up event arrives and the tracked positions stay current.
        return true;
    }

    public void setRelasePage(boolean relasePage) {
        this.relasePage = relasePage;
    }


    public void setShow(boolean show) {
        this.show = show;
    }
}
