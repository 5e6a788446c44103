/*
 * Displays a bitmap inside a fixed frame and lets it be dragged and pinch-zoomed while keeping
 * empty space off the edges. It draws the bitmap itself through currentMatrix. Touches arrive not
 * through onTouchEvent but through onTouchDown, onPointerDown, onTouchMove and onTouchUp, which
 * must be called from outside, after setImage, because every bounds check reads the bitmap. Each
 * change is built in tempMatrix, tested by checkScale or checkBorder against tempMatrix's corners,
 * and copied to currentMatrix only if it passes; centerImage then pulls the image back into place.
 */
package com.lantenix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lantenix.util.DensityUtils;

@SuppressLint("FloatMath")
public class ImageControl extends ImageView {

    /**最大缩放比例*/
    private static float maxScale = 3;
    /** 屏幕宽度 */
    private int screenWidth;
    /** 屏幕高度 */
    private int screenHeight;
    /** 本来宽度 */
    private int imageWidth;
    /** 本来高度 */
    private int imageHeight;
    /** x scale */
    private float fitScaleX;
    /** y scale */
    private float fitScaleY;
    /** 显示图片 */
    private Bitmap bitmap;

    /** up point */
    private PointF downPoint = new PointF();
    private PointF midPoint = new PointF();
    private float oldDist = 1f;


    /**
     * tempMatrix holds the candidate every check reads, savedMatrix the baseline of the current
     * gesture step, and currentMatrix what is drawn.
     */
    private Matrix currentMatrix = new Matrix();
    private Matrix tempMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    /** 旋转缩放 */
    private int mode = 0;
    private float minScale;
    private boolean touchEnabled = false;

    @SuppressWarnings("unused") private long downTime = 0;

    public ImageControl(Context context) {
        super(context);
        this.bitmap = null;
    }

    public ImageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bitmap = null;
    }

    public ImageControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.bitmap = null;
    }
    
    
    
    /**
     * keep distance
     * @param from
     * @param to
     * @return
     */
    private static float distanceToPoint(MotionEvent from, PointF to) {
        float x = to.x - from.getX();
        x = x < 0 ? -x : x;
        float y = to.y - from.getY();
        y = y < 0 ? -y : y;
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * keep mid point
     * @param out
     * @param from
     */
    private static void computeMidpoint(PointF out, MotionEvent from) {
        // Averages the first two pointers, so the event must carry at least two.
        float x = (from.getX(0) + from.getX(1)) / 2;
        float y = (from.getY(0) + from.getY(1)) / 2;
        out.set(x, y);
    }

    /**
     * check scale border
     * @param direction
     * @return true on border
     */
    private boolean checkBorder(int direction) {
        // Corners come from getFourPoint: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
        // Direction 0 passes while the right edge still reaches screenWidth, 1 while the left edge
        // is at or left of 0, 2 while the bottom reaches screenHeight minus the margin, and 3
        // while the top is at or above 0; any other value fails. E.g. in a 1080 px frame, a
        // candidate whose right edge lands at 1050 fails direction 0.
        float[] pointX = new float[4];
        float[] pointY = new float[4];
        getFourPoint(pointX, pointY);
        int margin = DensityUtils.dp2px(getContext(), 0);
        return 0 == direction ? (!(pointX[1] < screenWidth) && !(pointX[3] < screenWidth)) 
                : 1 == direction ? (!(pointX[0] > 0f) && !(pointX[2] > 0f))
                : 2 == direction ? (!(pointY[2] < screenHeight - margin)) && !(pointY[3] < screenHeight - margin)
                : 3 == direction ? !(pointY[0] > 0) && !(pointY[1] > 0) : false;

    }

    /**
     * layout center
     */
    private void centerImage() {
        // Starts from the displayed matrix and commits each shift at once, so tempMatrix ends
        // equal to currentMatrix.
        tempMatrix.set(currentMatrix);
        float[] x = new float[4];
        float[] y = new float[4];
        getFourPoint(x, y);

        // When the image is wider than the frame, a gap can open on one side only, and the image
        // slides just far enough to close it.
        if (x[1] - x[0] > screenWidth) {
            if (x[0] > 0) {
                tempMatrix.postTranslate(-x[0], 0);
                currentMatrix.set(tempMatrix);
                invalidate();
            } else if (x[1] < screenWidth) {
                tempMatrix.postTranslate(screenWidth - x[1], 0);
                currentMatrix.set(tempMatrix);
                invalidate();
            }
        } else {
            // Otherwise the image is centred, e.g. width 800 in a 1080 frame with its left edge at
            // 0 moves right by 140; a width within one pixel of the frame is left where it is.
            if (x[1] - x[0] < screenWidth - 1) {
                tempMatrix.postTranslate((screenWidth - (x[1] - x[0])) / 2 - x[0], 0);
                currentMatrix.set(tempMatrix);
                invalidate();
            }

        }
        // Same rules vertically, taking the left edge from corner 0 to corner 2 as the height.
        if (y[2] - y[0] > screenHeight) {
            if (y[0] > 0) {
                tempMatrix.postTranslate(0, -y[0]);
                currentMatrix.set(tempMatrix);
                invalidate();
            } else if (y[2] < screenHeight) {
                tempMatrix.postTranslate(0, screenHeight - y[2]);
                currentMatrix.set(tempMatrix);
                invalidate();
            }
        } else {
            if (y[2] - y[0] < screenHeight - 1) {
                tempMatrix.postTranslate(0, (screenHeight - (y[2] - y[0])) / 2 - y[0]);
                currentMatrix.set(tempMatrix);
                invalidate();
            }
        }
    }

    /**
     * keep spacing
     * @param event
     * @return
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        x = x < 0 ? -x : x;
        float y = event.getY(0) - event.getY(1);
        y = y < 0 ? -y : y;
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * 预测缩放后的图片尺寸，在允许范围内才给予放大
     */
    private boolean checkScale() {
        // Measures the candidate's displayed width and height as the lengths of its top and left
        // edges.
        float[] x = new float[4];
        float[] y = new float[4];
        getFourPoint(x, y);
        double scaleWidth;
        scaleWidth = Math.sqrt(((x[0] - x[1]) * (x[0] - x[1]) + (y[0] - y[1]) * (y[0] - y[1])));

        double scaleHeight;
        scaleHeight = Math.sqrt(((x[0] - x[2]) * (x[0] - x[2]) + (y[0] - y[2]) * (y[0] - y[2])));

        // Since imageWidth * fitScaleX equals screenWidth, widths below the frame width less a
        // pixel, or above three times the natural width plus a pixel, are rejected; e.g. a 500 px
        // image in a 1000 px frame may span 999 to 1501 px. Heights below the frame height less
        // the margin, and sizes smaller than the frame on both axes, are rejected too.
        if (scaleWidth < (imageWidth * fitScaleX) - 1) {
            return false;
        } else if (scaleWidth > imageWidth * maxScale + 1) {
            return false;
        } else if (scaleHeight < screenHeight - DensityUtils.dp2px(getContext(), 0)) {
            return false;
        } else if (scaleWidth < screenWidth && scaleHeight < screenHeight) {
            return false;
        }
        
        return true;
    }

    /**
     * 恢复暗示,使触摸可用
     */
    public void resetMode() {
        // Idle mode makes onTouchMove ignore moves until the next onTouchDown or pinch.
        mode = 0;
    }

    /**
     * 初始化时调用适应屏幕
     * 
     * @param bitmap
     *            要显示的图片
     * @param widthScr
     *            屏幕宽
     * @param heightScr
     *            屏幕高
     */
    public void setImage(Bitmap bitmap, int widthScr, int heightScr) {
        this.screenWidth = widthScr;
        this.screenHeight = heightScr;

        this.bitmap = bitmap;
        this.imageWidth = this.bitmap.getWidth();
        this.imageHeight = this.bitmap.getHeight();
        
        //on border adaption
        this.fitScaleX = (float) screenWidth / imageWidth;
        this.fitScaleY = (float) screenHeight / imageHeight;
        this.minScale = fitScaleX < fitScaleY ? fitScaleX : fitScaleY;/*x,y scale*/
        float scaleX = (screenWidth - imageWidth * fitScaleX) / 2;
        float scaleY = (screenHeight - imageHeight * fitScaleY) / 2;

        // The starting matrix is only a translation, so the bitmap begins at natural size and
        // centerImage then centres it or pins its edges.
        setScaleType(ScaleType.MATRIX);
        tempMatrix.reset();
        tempMatrix.postTranslate(scaleX, scaleY);
        currentMatrix.set(tempMatrix);
        invalidate();
        centerImage();
    }

    /**
     * 故事封面：图片按宽 width 显示在 width x height 的框里(图片不矮于框)，可上下移动、缩放
     */
    public void setCoverBitmap(Bitmap bitmap, int width, int height) {
        setImage(bitmap, width, height);
        setImageMatrix(currentMatrix);
    }

    /**
     * 上下移动 dy，图片边缘不离开框
     */
    public void moveByY(int dy) {
        tempMatrix.set(currentMatrix);
        tempMatrix.postTranslate(0, dy);
        // Moving down needs the top edge to stay at or above the frame top, and moving up needs
        // the bottom to stay at or below the frame bottom; a failing step is dropped whole.
        if (checkBorder(dy > 0 ? 3 : 2)) {
            currentMatrix.set(tempMatrix);
            invalidate();
        }
    }

    /**
     * 缩放后的矩阵：超出缩放范围的不用，再把露出的空边收回；返回实际显示的矩阵
     */
    public Matrix getFinalMatrix(Matrix matrix) {
        // The candidate goes into tempMatrix so checkScale tests it; an out-of-range scale is
        // dropped, but the image is still re-centred, and the caller gets a copy that cannot alter
        // the drawn matrix.
        tempMatrix.set(matrix);
        if (checkScale()) {
            currentMatrix.set(matrix);
        }
        centerImage();
        invalidate();
        return new Matrix(currentMatrix);
    }

    /**
     * 松手时的矩阵：把露出的空边收回
     */
    public Matrix getFinalMatrix(PointF point) {
        // The point is not used; this only closes gaps and returns a copy of the displayed matrix.
        centerImage();
        invalidate();
        return new Matrix(currentMatrix);
    }

    /**
     * 手指按下屏幕时调用
     * 
     * @param event
     *            触摸事件源
     */
    public void onTouchDown(MotionEvent event) {
        mode = 1;/*touch down enable*/
        downPoint.x = event.getX();
        downPoint.y = event.getY();
        savedMatrix.set(currentMatrix);
        event.getEventTime();
        downTime = event.getEventTime();
    }

    /**
     * 手指松开屏幕时调用
     */
    public void onTouchUp() {
        mode = 0;
        centerImage();
    }

    /**
     * 第二根，第三根... 手指按下屏幕时调用
     * @param event 事件
     */
    public void onPointerDown(MotionEvent event) {
        oldDist = spacing(event);
        // A pinch starts only when the fingers are more than 10 px apart, which also keeps oldDist
        // safe to divide by; closer fingers leave the mode as it was.
        if (oldDist > 10f) {
            mode = 2;
            savedMatrix.set(currentMatrix);
            /*手指按压点的中点*/
            computeMidpoint(midPoint, event);
        }
    }

    /**
     * 上下滑动时调用
     * @param event 事件
     */
    public void onTouchMove(MotionEvent event) {
        if (mode == 2) {
            float newDist = spacing(event);
            // Scale is relative to the pinch start, not the last move, e.g. fingers going from 200
            // to 300 px apart give 1.5 applied to savedMatrix around the starting midpoint;
            // changes within 1% are ignored.
            float scale = newDist / oldDist;
            if (scale > 1.01 || scale < 0.99) {
                tempMatrix.set(savedMatrix);
                tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                if (checkScale()) {
                    currentMatrix.set(tempMatrix);
                    invalidate();
                }
            }

        } else if (mode == 1) {
            /*单手指拖动样式移动*/
            if (distanceToPoint(event, downPoint) > 1.0F) {
                // Each axis is tested on its own, so a blocked horizontal step does not cancel the
                // vertical one; an accepted step is saved to savedMatrix, and a rejected one
                // reverts tempMatrix to it.
                tempMatrix.set(savedMatrix);
                /*左右两个方向*/
                tempMatrix.postTranslate(event.getX() - downPoint.x, 0);
                /*右方向*/
                if (event.getX() > downPoint.x) {
                    if (checkBorder(1)) {
                        savedMatrix.set(tempMatrix);
                    } else {
                        tempMatrix.set(savedMatrix);
                    }
                    /*左方向*/
                } else {
                    if (checkBorder(0)) {
                        savedMatrix.set(tempMatrix);
                    } else {
                        tempMatrix.set(savedMatrix);
                    }
                }
                /*上下两个方向*/
                tempMatrix.postTranslate(0, event.getY() - downPoint.y);
                if (event.getY() > downPoint.y) {
                    if (checkBorder(3)) {
                        savedMatrix.set(tempMatrix);
                    } else {
                        tempMatrix.set(savedMatrix);
                    }
                    
                /*上方向*/
                } else {
                    if (checkBorder(2)) {
                        savedMatrix.set(tempMatrix);
                    } else {
                        tempMatrix.set(savedMatrix);
                    }
                }
                currentMatrix.set(tempMatrix);
                invalidate();
                // Rebasing on this event makes the next move incremental from here.
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                savedMatrix.set(currentMatrix);
            }
        }
    }

    /**
     * 获取图片当前的四个顶点坐标
     * 
     * @param rx
     *            水平方向
     * @param ry
     *            垂直方向
     */
    public void getFourPoint(float[] rx, float[] ry) {
        // Maps the four bitmap corners through tempMatrix's affine values (x scale, skew and
        // translate in f[0..2], y in f[3..5]), without the perspective row. Because it reads
        // tempMatrix, callers get the candidate rather than the drawn matrix.
        float[] f = new float[9];
        tempMatrix.getValues(f);
        /*  对于图片来说，宽对应x轴，高对应y轴 */
        rx[0] = f[0] * 0 + f[1] * 0 + f[2];
        ry[0] = f[3] * 0 + f[4] * 0 + f[5];
        rx[1] = f[0] * bitmap.getWidth() + f[1] * 0 + f[2];
        ry[1] = f[3] * bitmap.getWidth() + f[4] * 0 + f[5];
        rx[2] = f[0] * 0 + f[1] * bitmap.getHeight() + f[2];
        ry[2] = f[3] * 0 + f[4] * bitmap.getHeight() + f[5];
        rx[3] = f[0] * bitmap.getWidth() + f[1] * bitmap.getHeight() + f[2];
        ry[3] = f[3] * bitmap.getWidth() + f[4] * bitmap.getHeight() + f[5];
    }

    public int getHeightScreen() {
        return screenHeight;
    }

    public Bitmap getTouchImg() {
        return bitmap;
    }

    public int getTouchImgHeight() {
        return imageHeight;
    }

    public int getTouchImgWidth() {
        return imageWidth;
    }

    public int getWidthScreen() {
        return screenWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the bitmap from setImage with currentMatrix and does not call super, so a
        // drawable set through ImageView is not painted here.
        if (bitmap != null) {
            canvas.save();
            canvas.drawBitmap(bitmap, currentMatrix, null);
            canvas.restore();
        }

    }
}
