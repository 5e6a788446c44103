/*
 * Routes touches on the image edit layer. On down it looks for a LableView first, then a sticker,
 * and chooses a mode. Moves then drag the label, move the sticker or grow it. On up, a touch that
 * stayed within the slop is reported as a click or a label double click. Touches that hit nothing
 * go to ImageViewTouch's single-tap detector. Stickers are drawn here. Labels live in the shared
 * parent and are only hit-tested here, so addLabel must mirror what was added to that parent.
 */
package com.lantenix.view.lantenix.channel.tiezhi;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lantenix.view.lantenix.channel.faciexpression.LableView;
import com.lantenix.view.lantenix.channel.faciexpression.MyHighlightView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑层：画出贴纸（MyHighlightView），贴纸可拖动、拖右下角缩放旋转、点左上角删除；
 * 同一父布局里的表情文标签（LableView）可拖动、单击、双击；空白处单击交给 ImageViewTouch
 */
public class MyImageViewDrawableOverlay extends ImageViewTouch {

	public interface OnDrawableEventListener {
		void onFocusChange(MyHighlightView newFocus, MyHighlightView oldFocus);

		void onDown(MyHighlightView view);

		void onMove(MyHighlightView view);

		void onClick(MyHighlightView view);

		void onClick(LableView label);

		void onDoubleClick(LableView label);
	}

	/**
	 * mMode is set on down and reset to MODE_NONE on up or cancel.
	 */
	private static final int MODE_NONE = 0, MODE_MOVE = 1, MODE_GROW = 2, MODE_LABEL = 3;

	/**
	 * List order is draw order: later stickers are drawn on top and are searched first.
	 */
	private final List<MyHighlightView> mOverlays = new ArrayList<MyHighlightView>();
	private final List<LableView> mLabels = new ArrayList<LableView>();
	private MyHighlightView mSelected;
	private LableView mTouchLabel;
	private LableView mLastClickLabel;
	private long mLastClickTime;
	private OnDrawableEventListener mListener;
	private int mMode = MODE_NONE;
	private boolean mMoved;
	/**
	 * These hold the last down point and are exposed through the getters.
	 */
	private float mLastMotionScrollX, mLastMotionScrollY;
	private float mDownX, mDownY, mLastX, mLastY;
	/**
	 * The label's position at down. Drags add the total finger offset to it instead of stepping
	 * from move to move.
	 */
	private int mLabelStartLeft, mLabelStartTop;

	public MyImageViewDrawableOverlay(Context context) {
		super(context);
	}

	public MyImageViewDrawableOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnDrawableEventListener(OnDrawableEventListener listener) {
		mListener = listener;
	}

	public float getmLastMotionScrollX() {
		return mLastMotionScrollX;
	}

	public float getmLastMotionScrollY() {
		return mLastMotionScrollY;
	}

	/**
	 * Returns the backing list itself, so any change to it shows up in the next draw.
	 */
	public List<MyHighlightView> getOverlays() {
		return mOverlays;
	}

	/**
	 * A new sticker becomes the selection, which fires onFocusChange.
	 */
	public void addHighlightView(MyHighlightView view) {
		mOverlays.add(view);
		setSelectedHighlightView(view);
	}

	public void removeHightlightView(MyHighlightView view) {
		mOverlays.remove(view);
		// Removing the selected sticker clears the selection without calling onFocusChange.
		if (mSelected == view) {
			mSelected = null;
		}
		invalidate();
	}

	public void setSelectedHighlightView(MyHighlightView view) {
		MyHighlightView old = mSelected;
		mSelected = view;
		// The listener hears only real changes. Selecting the current sticker again just redraws.
		if (old != view && mListener != null) {
			mListener.onFocusChange(view, old);
		}
		invalidate();
	}

	public void clearOverlays() {
		mOverlays.clear();
		mSelected = null;
		invalidate();
	}

	public void addLabel(LableView label) {
		mLabels.add(label);
	}

	public void removeLabel(LableView label) {
		mLabels.remove(label);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each sticker draws in list order, and only the selected one gets the frame and handles.
		for (MyHighlightView view : mOverlays) {
			view.draw(canvas, view == mSelected);
		}
	}

	/** 标签与本视图同在一个父布局里，按屏幕位置判断 (x, y) 是否落在标签上 */
	private LableView findLabel(float x, float y) {
		// Both views report screen positions, so the touch point is moved into the label's frame.
		// Example: this view at (0,200), label at (300,500), touch at (320,310) gives lx 20, ly
		// 10.
		int[] me = new int[2], it = new int[2];
		getLocationOnScreen(me);
		for (int i = mLabels.size() - 1; i >= 0; i--) {
			LableView label = mLabels.get(i);
			// Labels that are hidden or not attached are skipped.
			if (label.getVisibility() != VISIBLE || label.getParent() == null) {
				continue;
			}
			label.getLocationOnScreen(it);
			float lx = x + me[0] - it[0], ly = y + me[1] - it[1];
			if (lx >= 0 && ly >= 0 && lx < label.getWidth() && ly < label.getHeight()) {
				return label;
			}
		}
		return null;
	}

	private MyHighlightView findOverlay(float x, float y) {
		// The selected sticker wins first, and its handles count as hits even though they stick
		// out past its body.
		if (mSelected != null && (mSelected.contains(x, y) || mSelected.hitGrow(x, y) || mSelected.hitDelete(x, y))) {
			return mSelected;
		}
		// The search runs from the end so the topmost sticker wins.
		for (int i = mOverlays.size() - 1; i >= 0; i--) {
			if (mOverlays.get(i).contains(x, y)) {
				return mOverlays.get(i);
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionScrollX = x;
			mLastMotionScrollY = y;
			mDownX = mLastX = x;
			mDownY = mLastY = y;
			mMoved = false;
			mMode = MODE_NONE;
			// Labels come first, so a label over a sticker takes the touch.
			mTouchLabel = findLabel(x, y);
			if (mTouchLabel != null) {
				mMode = MODE_LABEL;
				mLabelStartLeft = mTouchLabel.getLeft();
				mLabelStartTop = mTouchLabel.getTop();
				return true;
			}
			MyHighlightView hit = findOverlay(x, y);
			if (hit != null) {
				// Delete works only on a sticker that is already selected and fires on down. The
				// mode stays NONE, so the rest of the gesture goes to the superclass.
				if (hit == mSelected && hit.hitDelete(x, y)) {
					hit.onDeleteClick();
					return true;
				}
				// Grow applies only to the already-selected sticker. A first touch on another
				// sticker selects it and moves it.
				mMode = hit == mSelected && hit.hitGrow(x, y) ? MODE_GROW : MODE_MOVE;
				setSelectedHighlightView(hit);
				if (mListener != null) {
					mListener.onDown(hit);
				}
				return true;
			}
			// A touch on blank space clears the selection and falls through to the tap detector.
			setSelectedHighlightView(null);
			break;
		case MotionEvent.ACTION_MOVE:
			if (mMode == MODE_NONE) {
				break;
			}
			// Once the touch slop is passed, mMoved stays true for the rest of the gesture.
			if (Math.hypot(x - mDownX, y - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				mMoved = true;
			}
			if (mMode == MODE_LABEL) {
				// Labels do not move until the slop is passed, so a tap never nudges them. After
				// that they follow the total offset from down.
				if (mMoved) {
					mTouchLabel.updateLocation(mLabelStartLeft + (int) (x - mDownX), mLabelStartTop + (int) (y - mDownY));
				}
			} else {
				if (mMode == MODE_GROW) {
					mSelected.growTo(x, y);
				} else {
					// Stickers follow from the first move, step by step from the last point.
					mSelected.moveBy(x - mLastX, y - mLastY);
				}
				invalidate();
				if (mListener != null) {
					mListener.onMove(mSelected);
				}
			}
			mLastX = x;
			mLastY = y;
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The mode is saved before the reset, so the click check below can still use it.
			int mode = mMode;
			mMode = MODE_NONE;
			if (mode == MODE_NONE) {
				break;
			}
			// Only an ACTION_UP within the slop counts as a click. Cancels and drags report
			// nothing.
			if (!mMoved && event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
				if (mode == MODE_LABEL) {
					long now = event.getEventTime();
					// A second tap on the same label within the double-tap timeout, measured by
					// event time, is a double click. The first tap has already fired onClick.
					// Clearing mLastClickLabel makes a third tap start a new pair.
					if (mLastClickLabel == mTouchLabel && now - mLastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
						mLastClickLabel = null;
						mListener.onDoubleClick(mTouchLabel);
					} else {
						mLastClickLabel = mTouchLabel;
						mLastClickTime = now;
						mListener.onClick(mTouchLabel);
					}
				} else {
					mListener.onClick(mSelected);
				}
			}
			return true;
		}
		// Touches in NONE mode reach ImageViewTouch's gesture detector here.
		return super.onTouchEvent(event);
	}
}
