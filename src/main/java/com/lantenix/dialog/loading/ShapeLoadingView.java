/*
 * Draws one filled shape that cycles circle → rectangle → triangle → circle. startAnimating sets
 * animating, and onDraw then advances progress by a fixed step each frame, draws an in-between
 * path and calls invalidate to get the next frame. When progress passes its end, shape moves to
 * the next value and animating is cleared. A draw with animating cleared paints the settled shape,
 * sets its colour, resets progress and stores the offsetX/offsetY values the next morph starts
 * from. Coordinates are fractions of the view size, via relativeX and relativeY.
 */
package com.lantenix.dialog.loading;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.bonesocial.activity.R;

public class ShapeLoadingView extends View {

    /**
     * 形状
     *
     */
    public enum Shape {

        /**
         * 三角形
         */
        SHAPE_TRIANGLE,

        /**
         * 长方形
         */
        SHAPE_RECT,

        /**
         * 圆形
         */
        SHAPE_CIRCLE
    }

    /**
     * 当前形状
     */
    private Shape shape = Shape.SHAPE_CIRCLE;

    /**
     * 0-1之间的进度
     */
    private float progress;

    /**
     * 用三次贝塞尔曲线画圆时控制点的比例
     */
    private float controlRatio = 0.5522848f;

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * Public; startAnimating sets it and onDraw clears it when a morph completes, so one call
     * produces one morph.
     */
    public boolean animating = false;


    /**
     * Written only by the settled rectangle and triangle draws and read by the morph that follows.
     * The rectangle stores 0.067 of width and 0.75 of height; the triangle stores 0.2835 of width
     * and 0.375 of height.
     */
    private float offsetX = 0f;

    private float offsetY = 0f;

    public ShapeLoadingView(Context context) {
        super(context);
        this.initPaint();
    }

    public ShapeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaint();
    }

    public ShapeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initPaint();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShapeLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initPaint();
    }

    /**
     * 相对x坐标
     */
    private float relativeX(float per) {
        return this.getWidth() * per;
    }

    /**
     * 相对y坐标
     */
    private float relativeY(float per) {
        return this.getHeight() * per;
    }

    /**
     * Called by every constructor, so paint exists before the first onDraw; each settled shape
     * later replaces the colour.
     */
    private void initPaint() {
        this.paint = new Paint();
        this.paint.setColor(this.getResources().getColor(R.color.c4));
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.setBackgroundColor(this.getResources().getColor(R.color.transparent));
    }

    /**
     * Only starts a morph; the frames are then driven by onDraw's own invalidate calls, not by an
     * animator.
     */
    public void startAnimating() {
        this.animating = true;
        invalidate();
    }

    public Shape getShape() {
        return this.shape;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A GONE view skips drawing; setVisibility(VISIBLE) below invalidates so drawing resumes.
        if (this.getVisibility() != View.GONE) {
            switch (this.shape) {
                case SHAPE_CIRCLE: {

                    if (this.animating) {
                        // control is read before progress grows, so after n frames the sum is
                        // about 0.4323 + 0.24n. Frame 6 gives 1.87 and frame 7 gives 2.11 ≥ 1.9,
                        // so the circle morph lasts 7 frames and its last frame uses control ≈
                        // 1.27.
                        float control = this.controlRatio + this.progress;
                        this.progress = (float) (this.progress + 0.12);

                        if (this.progress + control >= 1.9f) {
                            this.shape = Shape.SHAPE_RECT;
                            this.animating = false;
                        }

                        // Four cubic segments run clockwise from the top point through right,
                        // bottom and left. Their handles are placed control/2 from each midpoint,
                        // so a larger control pushes the outline toward the square's corners.
                        Path path = new Path();
                        path.moveTo(this.relativeX(0.5f), this.relativeY(0));
                        path.cubicTo(this.relativeX(0.5f + control / 2), this.relativeY(0), // 上
                                this.relativeX(1f), this.relativeY(0.5f - control / 2), // 右上
                                this.relativeX(1f), this.relativeY(0.5f)); // 右
                        path.cubicTo(
                                this.relativeX(1f), this.relativeX(0.5f + control / 2), // 右下
                                this.relativeX(0.5f + control / 2), this.relativeY(1), // 下
                                this.relativeX(0.5f), this.relativeY(1)); // 下
                        path.cubicTo(
                                this.relativeX(0.5f - control / 2), this.relativeX(1f), // 左下
                                this.relativeX(0), this.relativeY(0.5f + control / 2), // 左
                                this.relativeX(0), this.relativeY(0.5f)); // 左
                        path.cubicTo( // 左上
                                this.relativeX(0), this.relativeX(0.5f - control / 2),
                                this.relativeX(0.5f - control / 2), this.relativeY(0),
                                this.relativeX(0.5f), this.relativeY(0)); // 上
                        path.close();
                        canvas.drawPath(path, this.paint);
                        // Requests the next frame. The draw after the last morph frame takes the
                        // settled rectangle branch, which does not invalidate, and that ends the
                        // frame loop.
                        this.invalidate();
                    } else {
                        // Settled circle: the colour is reset, and progress returns to 0 so the
                        // next circle morph starts from the plain circle.
                        this.paint.setColor(this.getResources().getColor(R.color.load_shape_circle));
                        float control = this.controlRatio;
                        Path path = new Path();
                        path.moveTo(this.relativeX(0.5f), this.relativeY(0));
                        path.cubicTo(this.relativeX(0.5f + control / 2), 0, // 上
                                this.relativeX(1f), this.relativeY(control / 2), // 右上
                                this.relativeX(1f), this.relativeY(0.5f)); // 右
                        path.cubicTo(
                                this.relativeX(1f), this.relativeX(0.5f + control / 2), // 右下
                                this.relativeX(0.5f + control / 2), this.relativeY(1), // 下
                                this.relativeX(0.5f), this.relativeY(1)); // 下
                        path.cubicTo(
                                this.relativeX(0.5f - control / 2), this.relativeX(1f), // 左下
                                this.relativeX(0), this.relativeY(0.5f + control / 2), // 左
                                this.relativeX(0), this.relativeY(0.5f)); // 左
                        path.cubicTo( // 左上
                                this.relativeX(0), this.relativeX(0.5f - control / 2),
                                this.relativeX(0.5f - control / 2), this.relativeY(0),
                                this.relativeX(0.5f), this.relativeY(0)); // 上
                        this.progress = 0f;
                        path.close();
                        canvas.drawPath(path, this.paint);
                    }
                    break;
                }
                case SHAPE_RECT: {

                    if (this.animating) {
                        // A step of 0.15 reaches 0.9 after 6 frames; the seventh gives 1.05 and is
                        // clamped to 1, which also switches shape to the triangle.
                        this.progress = (float) (this.progress + 0.15);
                        if (this.progress >= 1) {
                            this.shape = Shape.SHAPE_TRIANGLE;
                            this.animating = false;
                            this.progress = 1f;
                        }
                        Path path = new Path();
                        path.moveTo(this.relativeX(progress * 0.5f), 0);
                        path.lineTo(this.relativeY((1 - progress * 0.5f)), 0);

                        // The local names shadow the fields. The bottom corners move in by
                        // offsetX·progress and up by (h − offsetY)·progress. On a 100×100 view at
                        // progress 0.5, the bottom-right corner is at (96.65, 87.5).
                        float offsetX = this.offsetX * progress;
                        float offsetY = (this.relativeY(1f) - this.offsetY) * progress;
                        path.lineTo(this.relativeX(1f) - offsetX, this.relativeY(1f) - offsetY);
                        path.lineTo(offsetX + this.relativeX(0f), this.relativeY(1f) - offsetY);
                        path.close();
                        canvas.drawPath(path, this.paint);
                        this.invalidate();
                    } else {
                        // The settled rectangle is painted brown and stores the insets that the
                        // rectangle morph reads: offsetX at 0.067 of width and offsetY at 0.75 of
                        // height.
                        this.paint.setColor(this.getResources().getColor(R.color.brown));
                        this.offsetX = this.relativeX(0.066987306f);
                        this.offsetY = this.relativeY(0.75f);
                        Path path = new Path();
                        path.moveTo(this.relativeX(0f), this.relativeY(0f));
                        path.lineTo(this.relativeX(1f), this.relativeY(0f));
                        path.lineTo(this.relativeX(1f), this.relativeY(1f));
                        path.lineTo(this.relativeX(0f), this.relativeY(1f));
                        path.close();
                        this.progress = 0f;
                        canvas.drawPath(path, this.paint);
                    }
                    break;
                }
                case SHAPE_TRIANGLE: {
                    if (this.animating) {
                        // A step of 0.1611113 gives 0.967 after 6 frames; the seventh reaches
                        // 1.128 and is clamped to 1, so this morph also lasts 7 frames.
                        this.progress = (float) (this.progress + 0.1611113);
                        Path path = new Path();
                        path.moveTo(this.relativeX(0.5f), this.relativeY(0));

                        if (this.progress >= 1) {
                            this.shape = Shape.SHAPE_CIRCLE;
                            this.animating = false;
                            this.progress = 1f;
                        }
                        // The side control points move out from the stored offsets by
                        // 0.2556·w·progress·1.732 horizontally and 0.2556·h·progress vertically.
                        // On 100×100 at progress 1, offsetX1 ≈ −15.9 and offsetY1 ≈ 11.9, bowing
                        // both sides outward.
                        float offsetX1 = this.offsetX - this.relativeX(progress * 0.25555554f) * 1.7320508f;
                        float offsetY1 = this.offsetY - this.relativeY(progress * 0.25555554f);
                        path.quadTo(this.relativeX(1f) - offsetX1, offsetY1, this.relativeX(0.9330127f), this.relativeY(0.75f));// right
                        // The bottom control drops from 0.75 of the height to 0.75 +
                        // 0.511·progress, that is 126.1 on a 100-pixel-high view at progress 1, so
                        // the base rounds out.
                        path.quadTo(this.relativeX(0.5f), this.relativeY(0.75f + progress * 2 * 0.25555554f), this.relativeX(0.066987306f),
                                this.relativeY(0.75f));
                        path.quadTo(offsetX1, offsetY1, this.relativeX(0.5f), this.relativeY(0));
                        path.close();
                        canvas.drawPath(path, this.paint);
                        this.invalidate();
                    } else {
                        Path path = new Path();
                        // The settled triangle has its apex at top centre and its base at 0.866 of
                        // the height. It stores offsetX 0.2835w and offsetY 0.375h for the
                        // triangle morph and resets progress.
                        this.paint.setColor(this.getResources().getColor(R.color.c4));
                        path.moveTo(this.relativeX(0.5f), this.relativeY(0));
                        path.lineTo(this.relativeX(1f), this.relativeY(0.8660254f));
                        path.lineTo(this.relativeX(0f), this.relativeY(0.8660254f));
                        offsetX = this.relativeX(0.28349364f);
                        offsetY = this.relativeY(0.375f);
                        progress = 0f;
                        path.close();
                        canvas.drawPath(path, this.paint);
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // Redraws on becoming visible, since onDraw painted nothing while the view was GONE.
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            this.invalidate();
        }
    }
}
