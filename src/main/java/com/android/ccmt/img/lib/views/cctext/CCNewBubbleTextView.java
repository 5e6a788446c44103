/*
 * Renders a draggable speech-bubble sticker, fits its caption into the bubble's inner box, draws
 * that caption at the sticker's center and reports taps to a listener. setupBubble must run first.
 * It creates the paints, stores the params and scale, hands the bitmap to BaseView and then fits
 * the text. Every onDraw refits the text and draws the cached StaticLayout, translated from the
 * point where the sticker's corner diagonals cross. Touch handling reuses the same box arithmetic
 * and the laid-out size to decide whether a tap hit the control icon, the text or the rest of the
 * sticker.
 */
package com.android.ccmt.img.lib.views.cctext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.ccmt.img.lib.callback.BubbleListener;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.android.ccmt.img.lib.model.BubbleParams;
import com.android.ccmt.img.lib.views.BaseView;

import org.json.JSONException;
import org.json.JSONObject;

public class CCNewBubbleTextView extends BaseView {

    TextPaint textPaint;

    private BubbleListener bubbleAddCallBack;

    private BubbleParams bubbleParams;

    private StaticLayout textLayout = null;
    /**
     * Shown until setupBubble or setmTxtString replaces it; a new value is only laid out again on
     * the next onDraw.
     */
    private String text = "输入文字";

    /**
     * When true, onTouchEvent consumes every event without moving the sticker or notifying the
     * listener.
     */
    private boolean end = false;

    public CCNewBubbleTextView(Context context) {
        this(context, null);
    }

    public CCNewBubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Shrinks the text size one step at a time until the layout fits the bubble's text area.
    private void fitTextSize() {

        boolean flag = true;
        float textSize = 200;
        // The box is 600 minus the bubble's insets and half the icon, measured before scaling. For
        // example, left 100, right 100 and iconHalfWidth 20 give 380, so at scale 0.5 the layout
        // wraps at 190 px.
        int width = 600 - bubbleParams.getLeft() - bubbleParams.getRight()
                - iconHalfWidth;
        int height = 600 - bubbleParams.getTop() - bubbleParams.getBottom()
                - iconHalfHeight;
        while (flag) {
            textPaint.setTextSize(textSize);
            textLayout = null;
            // A fresh layout is built for every candidate size, starting from 200, and onDraw
            // calls this method on every frame, so a long caption costs many StaticLayout builds.
            textLayout = new StaticLayout(text,
                    textPaint, (int) (width * scale), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
            // The test is strictly less than, so a layout exactly as tall as the scaled box still
            // shrinks one more step.
            if (textLayout.getHeight() < (int) (height * scale)) {
                flag = false;
            } else {
                textSize -= 1;
            }
            if (!flag) {
                break;
            }
        }
    }

    @Override
    public void recycleBitmaps() {
        super.recycleBitmaps();
    }

    public void setupBubble(Bitmap bitmap, int parentWidth, int parentHeight, boolean canDrag,
                            float angle, BubbleParams bubbleParams, String text, float scale) {
        this.context = getContext();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.WHITE);
        this.paint.setStrokeWidth(2);
        this.textPaint = new TextPaint();
        // bubbleParams must be non-null and its color a string Color.parseColor accepts, or setup
        // throws here.
        this.textPaint.setColor(Color.parseColor(bubbleParams.getColor()));
        this.textPaint.setTextSize(12);
        this.textPaint.setAntiAlias(true);
        // bubbleParams and scale must be assigned before fitTextSize, which reads both.
        this.bubbleParams = bubbleParams;
        this.scale = scale;
        this.rotation = angle;
        this.text = text;
        super.initView(bitmap, parentWidth, parentHeight, canDrag, position);
        // Fitting after initView means textLayout exists before the first draw or touch, both of
        // which read it.
        fitTextSize();
    }

    public void drawBubbleText(Canvas canvas, String text, float centerX,
                               float centerY, TextPaint textPaint, float angle) {
        // The rotation is applied outside save/restore and undone with the opposite angle at the
        // end, so the canvas leaves this method unrotated.
        if (angle != 0) {
            canvas.rotate(angle, centerX, centerY);
        }

        int width = 600 - bubbleParams.getLeft() - bubbleParams.getRight();
        int height = 600 - bubbleParams.getTop() - bubbleParams.getBottom();

        canvas.save();
        // The width terms cancel, so this equals centerX - (300 - left) * scale + iconHalfWidth *
        // scale. With left 100, scale 0.5 and iconHalfWidth 20, the layout's left edge lands 90 px
        // left of center.
        float translateX = centerX - ((300 - bubbleParams.getLeft() - width) * scale + width * scale) + iconHalfWidth * scale;
        float translateY = centerY - ((300 - bubbleParams.getTop() - height) * scale + height * scale) + iconHalfHeight * scale;
        canvas.translate(translateX, translateY);
        textLayout.draw(canvas);
        canvas.restore();

        if (angle != 0) {
            canvas.rotate(-angle, centerX, centerY);
        }
    }

    public JSONObject getPropertyJson() {
        JSONObject json = new JSONObject();

        try {
            // Scale and angle are stored as strings, while the center coordinates are stored as
            // numbers.
            json.put("scale", String.valueOf(this.scale));
            json.put("angle", String.valueOf(this.rotation));
            json.put("centerX", this.center.x);
            json.put("centerY", this.center.y);
            json.put("id", this.bubbleParams.getTag());
            json.put("text", this.text);
            json.put("parentWidth", DisplayMetricsHolder.getInstance(this.getContext()).screenWidth);
        } catch (JSONException e) {
            // If any put fails, the caller gets null rather than a partial object.
            json = null;
            e.printStackTrace();
        }

        return json;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The two diagonals cross at the sticker's center, which stays correct when the sticker is
        // rotated.
        Point point = lineIntersection(
                cornerBottomLeft, cornerTopRight, cornerTopLeft, cornerBottomRight);

        // Refitting here picks up text changed through setmTxtString.
        fitTextSize();
        drawBubbleText(canvas, text, point.x, point.y, textPaint, rotation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (end) {
            return true;
        }

        // The base class sees every event before the tap checks below.
        super.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // A hit on control 1 reports operation code 0; a tap elsewhere on a sticker that
                // cannot be dragged reports code 1.
                int ret = hitControlIndex((int) event.getX(), (int) event.getY());
                if (ret == 1) {
                    if (null != bubbleAddCallBack) {
                        bubbleAddCallBack.onBubbleOperation(getTag(), 0);
                    }
                } else if (canDrag) {
                    // A tap inside the text area asks the listener to edit the text.
                    Point point = lineIntersection(
                            cornerBottomLeft, cornerTopRight, cornerTopLeft,
                            cornerBottomRight);
                    int width = 600 - bubbleParams.getLeft() - bubbleParams.getRight();
                    int height = 600 - bubbleParams.getTop() - bubbleParams.getBottom();
                    int minX = (int) (point.x - width * scale / 2);
                    // The top edge is pushed down by the control icon's scaled height. The bounds
                    // are strict, so a tap exactly on an edge misses.
                    int minY = (int) (point.y - height * scale / 2 + controlIcon.getHeight() * scale);
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    if ((minX < x
                            && x < (minX + textLayout.getWidth()))
                            && (minY < y
                            && y < (minY + textLayout.getHeight()))) {
                        if (null != bubbleAddCallBack) {
                            bubbleAddCallBack.onBubbleTextEdit(getTag(), this.text);
                            postInvalidate();
                        }
                    }
                } else {
                    if (null != bubbleAddCallBack) {
                        bubbleAddCallBack.onBubbleOperation(getTag(), 1);
                    }
                }
                break;
        }
        // Returning true for every action keeps the gesture's later events coming to this view.
        return true;
    }


    public void setBubbleAddCallBack(BubbleListener bubbleAddCallBack) {
        this.bubbleAddCallBack = bubbleAddCallBack;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    /**
     * Does not invalidate; the new text appears when the view next draws.
     */
    public void setmTxtString(String text) {
        this.text = text;
    }
}
