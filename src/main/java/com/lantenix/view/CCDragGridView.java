/*
 * Turns a GridView into a reorderable grid. On touch down it records the pressed item's position,
 * finger offsets and a bitmap copy of the item, then schedules the long-press runnable after
 * dragResponseDelay ms. If the finger leaves that item or lifts first, the runnable is removed.
 * When it runs, it marks dragging, vibrates, notifies the adapter and listener, and adds the
 * bitmap as a floating window. Later move events reach onTouchEvent, which moves that window,
 * reports position swaps and posts an edge auto-scroll step. Up or cancel removes the window and
 * resets the adapter's drag position to -1.
 */
package com.lantenix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.lantenix.adapter.home.DragAdapter;
import com.lantenix.adapter.reorder.ReorderAdapter;
import com.lantenix.event.EventCenter;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 可拖拽排序的Gridview
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class CCDragGridView extends GridView {

	// Milliseconds a press must be held on an item before dragging begins. It is read each time a
	// touch down schedules the long-press runnable.
	private long dragResponseDelay = 1000;

	// Adapter position of the item under the finger. It is set on touch down and updated by
	// changeDragPosition as the finger crosses other items.
	private int dragPosition;
	// Set only when the long-press runnable runs and cleared on up or cancel. While it is true,
	// onTouchEvent handles events itself.
	boolean isDragging = false;
	// 拖动自定义视图
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private ImageView dragImageView;
	private int statusBarHeight;
	Bitmap dragBitmap;
	// Finger offset inside the pressed item, so the floating copy keeps the same point under the
	// finger. For example, downY 300 with an item top of 250 gives 50.
	private int offsetY;
	private int offsetX;
	// Difference between screen and view coordinates at touch down, used to turn view coordinates
	// into window coordinates. For example, rawY 500 with y 300 gives 200.
	private int rawYOffset;
	private int rawXOffset;
	// Auto-scroll thresholds at one quarter and three quarters of the grid's height, for example
	// 200 and 600 for a height of 800.
	int upperBound;
	int lowerBound;
	View dragItemView = null;
	Handler handler = new Handler();;
	int downX;
	int downY;
	int moveX;
	int moveY;

	Vibrator vibrator;

	private DragChangeListener onChangeListener;

	public CCDragGridView(Context context) {
		this(context, null);
	}

	public CCDragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CCDragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// getStatusBarHeight casts the context, so this view must be built with an Activity
		// context.
		statusBarHeight = getStatusBarHeight(context);
	}

	/**
	 * 长按事件
	 */
	private class LongPressRunnable implements Runnable {
		@Override
		public void run() {
			// For a DragAdapter, a "doCloseViewPager" event with switch "close" is posted before
			// dragging starts. finishDrag posts the matching "open".
			if (getAdapter() instanceof DragAdapter) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("switch", "close");
				EventCenter.getInstance().post("doCloseViewPager", map);
			}
			isDragging = true;
			vibrator.vibrate(60);
			// Adapters receive the index among visible children, not the adapter position. For
			// example, position 14 with first visible position 10 gives 4.
			if (getAdapter() instanceof ReorderAdapter) {
				((ReorderAdapter) getAdapter()).setDragPosition(dragPosition
						- getFirstVisiblePosition());
			} else if (getAdapter() instanceof DragAdapter) {
				((DragAdapter) getAdapter()).setDragPosition(dragPosition
						- getFirstVisiblePosition());
			}
			if (onChangeListener != null) {
				onChangeListener.onStartDrag();
			}
			createDragView(dragBitmap, downX, downY);
			// Stops ancestors from intercepting the rest of the gesture, so move events keep
			// reaching this grid.
			setParentScrollAble(false);
		}
	}

	/**
	 * 拖拽到上下边缘时自动滚动
	 */
	private class DragRunnable implements Runnable {
		@Override
		public void run() {
			int offset = 0;
			// Above the upper bound the offset is -8, below the lower bound it is 8, and between
			// the two nothing scrolls. For example, with a height of 800, moveY 150 gives -8.
			if (moveY < upperBound) {
				offset = -8;
			} else if (moveY > lowerBound) {
				offset = 8;
			}
			if (offset != 0) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					smoothScrollByOffset(offset);
				} else {
					setSelection(dragPosition + offset);
				}
			}
		}
	}

	/**
	 * 获得状态栏高度
	 */
	private static int getStatusBarHeight(Context context) {
		Rect frame = new Rect();
		((Activity) context).getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;

		// A frame top of 0 falls back to reading the internal status_bar_height dimen by
		// reflection. If that fails, the stack trace is printed and 0 is returned.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = Integer.parseInt(field.get(obj).toString());
				statusBarHeight = context.getResources().getDimensionPixelSize(
						x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	/**
	 * 删除可拖拽自定义视图
	 */
	private void removeDragView() {
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	/**
	 * 移动可拖拽自定义视图
	 */
	private void moveDragView(int x, int y) {
		// Same formula as createDragView. For example, y 400, offsetY 50, rawYOffset 200 and a
		// status bar of 60 give 490.
		windowParams.x = x - offsetX + rawXOffset;
		windowParams.y = y - offsetY + rawYOffset - statusBarHeight;
		windowManager.updateViewLayout(dragImageView, windowParams);
		// Each move also checks for a position swap and posts one auto-scroll step. Up and cancel
		// remove any step still pending.
		changeDragPosition(x, y);
		handler.post(dragRunnable);
	}

	/**
	 * 创建可拖拽自定义视图
	 */
	private void createDragView(Bitmap bitmap, int x, int y) {
		windowParams = new WindowManager.LayoutParams();
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = x - offsetX + rawXOffset;
		windowParams.y = y - offsetY + rawYOffset - statusBarHeight;
		windowParams.alpha = 0.55f;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The floating window is neither focusable nor touchable, so touches pass through to the
		// grid and keep arriving as move events.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		dragImageView = new ImageView(getContext());
		dragImageView.setImageBitmap(bitmap);
		windowManager.addView(dragImageView, windowParams);
	}

	/**
	 * 是否在点击的视图内
	 */
	private boolean isInsideView(View view, final int x, final int y) {
		// Bounds use the view's left and top in parent coordinates, which match the grid's touch
		// coordinates. Edges count as inside, and a null view counts as outside.
		boolean isInside = false;
		if (view != null) {
			final int left = view.getLeft();
			final int top = view.getTop();
			if (x >= left && x <= left + view.getWidth() && y >= top
					&& y <= top + view.getHeight()) {
				isInside = true;
			}
		}
		return isInside;
	}

	/**
	 * 结束拖动
	 */
	private void finishDrag() {
		// Shows the item at the final drag position again, because changeDragPosition hid it.
		View view = getChildAt(dragPosition - getFirstVisiblePosition());
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		removeDragView();
		if (getAdapter() instanceof ReorderAdapter) {
			((ReorderAdapter) getAdapter()).setDragPosition(-1);
		} else if (getAdapter() instanceof DragAdapter) {
			((DragAdapter) getAdapter()).setDragPosition(-1);
		}
		if (onChangeListener != null) {
			onChangeListener.onStopDrag();
		}
		if (getAdapter() instanceof DragAdapter) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("switch", "open");
			EventCenter.getInstance().post("doCloseViewPager", map);
		}
	}

	/**
	 * 拖动时，改变视图位置
	 */
	final void changeDragPosition(int x, int y) {
		// Unchanged positions and points between items (INVALID_POSITION) are ignored. On a swap,
		// the listener is told first, the new item is hidden, the old one is shown and then
		// dragPosition moves. For example, going from 3 to 7 reports onChange(3, 7).
		final int newPosition = pointToPosition(x, y);
		if (newPosition != dragPosition && newPosition != GridView.INVALID_POSITION) {
			if (onChangeListener != null) {
				onChangeListener.onChange(dragPosition, newPosition);
			}
			getChildAt(newPosition - getFirstVisiblePosition()).setVisibility(View.INVISIBLE);
			View oldView = getChildAt(dragPosition - getFirstVisiblePosition());
			if (oldView != null) {
				oldView.setVisibility(View.VISIBLE);
			}
			dragPosition = newPosition;
		}
	}

	// true lets ancestors intercept touch events again; false stops them.
	final void setParentScrollAble(boolean flag) {
		requestDisallowInterceptTouchEvent(!flag);
	}

	private Runnable longPressRunnable = new LongPressRunnable();
	Runnable dragRunnable = new DragRunnable();

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			dragPosition = pointToPosition(downX, downY);
			if (dragPosition == GridView.INVALID_POSITION) {
				break;
			}
			dragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
			offsetY = downY - dragItemView.getTop();
			offsetX = downX - dragItemView.getLeft();
			rawYOffset = (int) (ev.getRawY() - downY);
			rawXOffset = (int) (ev.getRawX() - downX);
			upperBound = getHeight() / 4;
			lowerBound = getHeight() * 3 / 4;
			dragItemView.setDrawingCacheEnabled(true);
			// The drawing cache is copied into a new bitmap before the cache is destroyed, so
			// dragBitmap stays usable for the floating view.
			dragBitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());
			dragItemView.destroyDrawingCache();
			// The timer is scheduled after the position check, so a press that misses every item
			// does not schedule it.
			handler.postDelayed(longPressRunnable, dragResponseDelay);
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			// Leaving the pressed item before the delay cancels the long press; staying inside
			// keeps it pending.
			if (!isInsideView(dragItemView, x, y)) {
				handler.removeCallbacks(longPressRunnable);
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting or cancelling drops any pending long press or auto-scroll step. An active
			// drag is ended in onTouchEvent.
			handler.removeCallbacks(longPressRunnable);
			handler.removeCallbacks(dragRunnable);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setParentScrollAble(false);
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// This applies only after the long-press runnable has created the floating view. Returning
		// true consumes the event, so the GridView's own scrolling and clicking do not run.
		if (isDragging && dragImageView != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				moveX = (int) ev.getX();
				moveY = (int) ev.getY();
				moveDragView(moveX, moveY);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				finishDrag();
				isDragging = false;
				break;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	// 设置长按多久后开始拖拽
	public void setDragResponseMS(long dragResponseMS) {
		this.dragResponseDelay = dragResponseMS;
	}

	/**
	 * 设置拖拽变化监听者
	 */
	public void setOnChangeListener(DragChangeListener onChangeListener) {
		this.onChangeListener = onChangeListener;
	}
}
