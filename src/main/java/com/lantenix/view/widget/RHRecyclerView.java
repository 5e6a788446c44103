/*
 * A RecyclerView whose header stretches when the user drags past the top and springs back on
 * release, and which can trigger a refresh. setRhView records the header's resting height after
 * layout and sets the maximum to 1.5 times that height. run is posted from init and hooks an
 * over-scroll listener into an AnimRFLinearLayoutManager. While the finger is down and no load is
 * running, drag distances go to MyHandler, which grows the header in three damped stages; on
 * release, refresh fires OnRefreshLister once the maximum was reached and animates the header
 * back, and callers must then call onRefreshComplete.
 */
package com.lantenix.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lantenix.util.AppLogUtil;

/**
 * 带有拉伸效果的 recyclerview
 */

public class RHRecyclerView extends ExRecyclerView implements Runnable {

    /**
     * setRhView must be called before any release or over-scroll, because those paths read this
     * view's params without a null check.
     */
    View rhView;

    boolean isTouching = false;

    /**
     * Set when a refresh fires and cleared only by onRefreshComplete; while it is set, dragging
     * does not stretch the header and no second refresh fires.
     */
    boolean isLoadingData = false;//正在加载数据中。。。。。

    /**
     * These stay -1 until the task posted by setRhView measures the header; headerScaleHeight is
     * the current stretch beyond the resting height.
     */
    int headerHeight = -1;
    int headerMaxHeight = -1;
    int headerScaleHeight = -1;

    float scaleRatio = 1.5f;
    private long durationMillis = 300;

    private Context mContext;

    public RHRecyclerView(Context context) {
        this(context, null);
    }

    public RHRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RHRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 回弹效果
     */
    private void headerLayoutHint() {
        // The animation starts from the live params height, so a partly stretched header springs
        // back from wherever it is.
        ValueAnimator animator = ValueAnimator.ofInt(rhView.getLayoutParams().height, headerHeight);
        animator.setDuration(durationMillis);
        //从当前高度逐帧恢复到头部原始高度
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                rhView.getLayoutParams().height = (int) animator.getAnimatedValue();
                rhView.requestLayout();
            }
        });
        animator.start();
    }

    private void init(Context context) {
        mContext = context;
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        post(this);
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // The refresh needs the full stretch: a 200 px header must reach 300 px. The spring-back
        // runs either way.
        if (rhView.getLayoutParams().height >= headerMaxHeight && !isLoadingData && refreshLister != null) {
            isLoadingData = true;
            refreshLister.onRefresh();
        }
        headerLayoutHint();
    }


    private float deltaX;
    private float deltaY;
    private float lastX;
    private float lastY;
    int mLastAct = -1;
    boolean mIntercept = false;

    /**
     * Adds up absolute X and Y travel since ACTION_DOWN. Once horizontal travel is larger,
     * interception is skipped for the rest of that move sequence, so a horizontally scrolling
     * child keeps the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean isIntercept = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                deltaX = 0;
                deltaY = 0;
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = e.getX();
                float curY = e.getY();
                deltaX += Math.abs(curX - lastX);
                deltaY += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                if (mIntercept && mLastAct == MotionEvent.ACTION_MOVE) {
                    return false;
                }
                if (deltaX > deltaY) {
                    mIntercept = true;
                    mLastAct = MotionEvent.ACTION_MOVE;
                    return false;
                }
                break;
            default:
                break;
        }
        // Reached on down, up, other actions and vertical moves; it clears the horizontal flag and
        // defers to RecyclerView's own interception.
        mLastAct = e.getAction();
        mIntercept = false;
        isIntercept = super.onInterceptTouchEvent(e);
        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean ret = true;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                isTouching = false;
                // A release above the resting height goes to refresh and is consumed without
                // passing the release to RecyclerView.
                if (rhView.getLayoutParams().height > headerHeight) {
                    refresh();
                    return ret;
                }
                break;
            default:
                break;
        }
        ret = super.onTouchEvent(e);
        return ret;
    }

    @Override
    public void run() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof AnimRFLinearLayoutManager) {
            ((AnimRFLinearLayoutManager) layoutManager).setOverScrollListener(mOverScrollListener);
        }
    }

    private OverScrollListener mOverScrollListener = new OverScrollListener() {
        @Override
        public void overScrollBy(int y) {
            if (isTouching && !isLoadingData) {
                // A negative y pulls down past the top and grows the header only while it is below
                // the maximum; a positive y shrinks it only while it is above the resting height.
                if (y < 0 && rhView.getLayoutParams().height < headerMaxHeight || y > 0 && rhView.getLayoutParams().height > headerHeight) {
                    AppLogUtil.logI("执行啦。。。。。。。。。。。。。");
                    mHandler.obtainMessage(0, y, 0, null).sendToTarget();
                    onScrollChanged(0, 0, 0, 0);
                }
            }
        }
    };

    /**
     * 刷新完成后的回调，需要调用
     */
    public void onRefreshComplete() {
        isLoadingData = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (rhView != null) {
            View firstItemView = (View) rhView.getParent();
            // When the header's item has scrolled above the top while still stretched, the header
            // absorbs the offset instead. For example, a top of -20 with a 260 px header gives 240
            // px, and the handler moves the item back to top 0.
            if (firstItemView.getTop() < 0 && rhView.getLayoutParams().height > headerHeight) {
                rhView.getLayoutParams().height += firstItemView.getTop();
                mHandler.obtainMessage(0, firstItemView.getTop(), 0, firstItemView).sendToTarget();
            }
        }
    }

    Handler mHandler = new MyHandler(this);

    static class MyHandler extends Handler {

        RHRecyclerView rhRecyclerView;

        public MyHandler(RHRecyclerView rhRecyclerView) {
            this.rhRecyclerView = rhRecyclerView;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    updateViewSize(msg);
                    break;
                default:
                    break;
            }
        }

        private void updateViewSize(Message msg) {
            // A message that carries a view comes from onScrollChanged and only re-places that
            // item; one without a view comes from over-scroll and resizes the header by arg1.
            if (msg.obj != null) {
                View view = (View) msg.obj;
                view.layout(view.getLeft(), 0, view.getRight(), view.getBottom());
            } else {
                rhRecyclerView.headerScaleHeight = rhRecyclerView.rhView.getLayoutParams().height - rhRecyclerView.headerHeight;
                // The stretch range is split in thirds: rest 200 px and max 300 px give bounds of
                // 33 and 66. Integer division runs first, so an arg1 of -10 adds 10 px below 33, 6
                // px above 66, and 4 px in between.
                if (rhRecyclerView.headerScaleHeight < (rhRecyclerView.headerMaxHeight - rhRecyclerView.headerHeight) / 3) {//第一段拉伸
                    rhRecyclerView.rhView.getLayoutParams().height -= msg.arg1;
                } else if (rhRecyclerView.headerScaleHeight > (rhRecyclerView.headerMaxHeight - rhRecyclerView.headerHeight) / 3 * 2) {//第三段拉伸
                    rhRecyclerView.rhView.getLayoutParams().height -= msg.arg1 / 3 * 2;
                } else {//第二段拉伸
                    rhRecyclerView.rhView.getLayoutParams().height -= (msg.arg1 / 3 * 1.5);
                }
            }
            rhRecyclerView.rhView.requestLayout();
        }
    }

    /**
     * 设置recyclerview的头部view，开始获取值
     */
    public void setRhView(final View rhView) {
        this.rhView = rhView;
        rhView.post(new Runnable() {
            @Override
            public void run() {
                // getHeight is nonzero only after layout. At 0, the declared params height is
                // used; otherwise the params are pinned to the measured pixels so that later
                // in-place edits start from a real value.
                headerHeight = rhView.getHeight();//由于是异步执行，必须成功后才有值
                if (headerHeight <= 0) {
                    headerHeight = rhView.getLayoutParams().height;
                } else {
                    rhView.getLayoutParams().height = headerHeight;
                }
                // For example, 200 px at a scaleRatio of 1.5 gives 300 px.
                headerMaxHeight = (int) (headerHeight * scaleRatio);
            }
        });
    }

    private OnRefreshLister refreshLister;

    public void setRefreshLister(OnRefreshLister refreshLister) {
        this.refreshLister = refreshLister;
    }

    public interface OnRefreshLister {
        void onRefresh();
    }
}
