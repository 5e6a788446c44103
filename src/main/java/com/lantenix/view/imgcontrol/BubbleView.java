/*
 * Shows a set of CCBubbleTextView bubbles described by a JSON array, and lets a tap hide or show
 * them all at once. loadBubbles scales each entry from its recorded width to the width passed in.
 * Each bubble is placed by margins read from the control after setup and gets a
 * BubbleClickListener bound to this view. onTouchEvent detects short, still taps and calls
 * toggleVisibility, which flips every child between GONE and VISIBLE based on the visible flag.
 */
package com.lantenix.view.imgcontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.android.ccmt.img.lib.util.BitmapCache;
import com.android.ccmt.img.lib.util.BitmapRecycler;
import com.android.ccmt.img.lib.util.BubbleParamsLoader;
import com.android.ccmt.img.lib.model.BubbleParams;
import com.android.ccmt.img.lib.model.ImageLocalMode;
import com.android.ccmt.img.lib.views.cctext.CCBubbleTextView;

import java.util.Calendar;
import java.util.List;

public class BubbleView extends RelativeLayout {
    private boolean visible = false;

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Looks in BitmapCache first, and reads the asset bubble/<id>/<id>.png directly only when the
     * cache returns null.
     */
    private Bitmap getBubbleBitmap(String filename) {
        String bubbleULR = new StringBuffer("bubble").append("/").append(filename).append("/").append(filename).append(".png").toString();
        Bitmap bitmap = BitmapCache.getInstance().getBitmap(bubbleULR, getContext());
        if (bitmap == null) {
            bitmap = BitmapRecycler.loadBitmap(getContext(), bubbleULR);
        }
        return bitmap;
    }

    //切换
    final void toggleVisibility() {
        // The flag records what the children are assumed to show, and the loop sets every child to
        // the opposite. setShow changes only the flag, so the next tap acts on the stored value
        // rather than on the children's actual visibility.
        if (visible) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(GONE);
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
        visible = !visible;
    }

    private int rawX, rawY, downX, downY;
    private long downTime;

    private BubbleParams getBubbleParams(String bubbleId) {

        return BubbleParamsLoader.getInstance(getContext()).getBubbleParams(bubbleId);
    }

    public void loadBubbles(String bubblesJson, int parentWidth) {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        try {
            // Any exception, including a null list reaching the loop, is printed and stops the
            // loop; bubbles already added stay in place.
            List<ImageLocalMode> beans = JSON.parseArray(bubblesJson, ImageLocalMode.class);
            for (ImageLocalMode bean : beans) {
                CCBubbleTextView control = new CCBubbleTextView(getContext());
                String bubbleId = bean.getId();
                Bitmap bitmap = getBubbleBitmap(bubbleId);
                if (bitmap != null) {
                    BubbleParams bubbleParams = getBubbleParams(bubbleId);
                    // With a parentWidth of 720 and a recorded width of 1440 the scale is 0.5, so
                    // a center of (400,600) becomes (200,300) and a text size of 40 becomes 20.
                    float scale = Float.valueOf(parentWidth) / bean.getParentWidth();
                    float rawX = bean.getCenterX();
                    float rawY = bean.getCenterY();
                    float rotation = bean.getAngle();
                    float textSize = bean.getScale();
                    control.setup(bitmap, (int) (rawX * scale), (int) (rawY * scale), false
                            , rotation, bubbleParams, bean.getText(), textSize * scale);
                    LayoutParams childLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // viewX and viewY are read only after setup has run, so setup must come first.
                    childLayoutParams.setMargins(control.viewX, control.viewY, 0, 0);
                    control.setLayoutParams(childLayoutParams);
                    control.setOnMyClick(new BubbleClickListener(this));
                    addView(control);
                    // Set as soon as any bubble is added, since new children start out visible and
                    // the first tap should hide them.
                    visible = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isMoved() {
        int moveX = Math.abs(downX - rawX);
        int moveY = Math.abs(downY - rawY);
        if (moveX > 5 || moveY > 5) {
            return true;
        }
        return false;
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
                // A tap means a release within 300 ms of the down event with neither axis moved
                // more than 5 px. Drags and long presses leave the bubbles as they are.
                if (!isMoved() && Calendar.getInstance().getTimeInMillis() - downTime <= 300) {
                    toggleVisibility();
                }
                break;
        }
        return true;
    }


    public void setShow(boolean visible) {
        this.visible = visible;
    }

}
