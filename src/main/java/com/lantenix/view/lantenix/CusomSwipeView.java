/*
 * Lets the user drag one list item along a single axis, then on release either animates it
 * off-screen and reports its removal or snaps it back. dispatchTouchEvent picks the item under the
 * finger on down and decides on move whether the gesture is a slide. onTouchEvent then drags that
 * item's content and, on up, picks an exit from fling velocity or drag distance. computeScroll
 * steps the Scroller and calls the RemoveListener when the exit ends. These methods share the down
 * point, itemView, slidePosition, isSlide and one VelocityTracker, so they rely on the down event
 * arriving first.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.lantenix.view.widget.ExRecyclerView;

/**
 *	可横向滑动左右滑动
 *	竖向滑出删除
 */
public class CusomSwipeView extends ExRecyclerView {

    /**
     * Read by init and every axis choice below: HORIZONTAL works on Y offsets and velocities,
     * VERTICAL on X.
     */
    private Orientation orientation = Orientation.HORIZONTAL;

    /**
     * Fling threshold in pixels per second, matching the 1000 ms unit given to
     * computeCurrentVelocity.
     */
    private static final int SNAP_VELOCITY = 600;

    /**
     * screenWidth is the exit travel distance: display width in VERTICAL mode, display height in
     * HORIZONTAL mode.
     */
    private int screenWidth, mTouchSlop;

    private int downX, downY;

    private int slidePosition;

    private Scroller scroller;

    private VelocityTracker velocityTracker;

    private boolean isSlide = false;
    private RemoveListener mRemoveListener;
    private View itemView;
    private RemoveDirection removeDirection;

    public CusomSwipeView(Context context) {
        super(context);
        init(context);
    }

    public CusomSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CusomSwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
	
	/**
	 * Field initialisers have run by the time a constructor calls this, so orientation is already
	 * HORIZONTAL and the display height is used.
	 */
	public void init(Context context) {
        if (orientation == Orientation.VERTICAL) {
            screenWidth =((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth();
        }else {
            screenWidth =((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getHeight();
        }
		scroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	private void addVelocityTracker(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Needs a tracker from addVelocityTracker, which a down event creates; positive means the
	 * finger moves toward larger coordinates.
	 */
	private int getScrollVelocity() {
        int velocity = 0;
		if (orientation == Orientation.VERTICAL) {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = (int) velocityTracker.getXVelocity();
        } else {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = (int) velocityTracker.getYVelocity();
        }
		return velocity;
	}

	/**
	 * Scrolls the item to +screenWidth over as many milliseconds as pixels. Example: 1920 with
	 * offset 300 gives delta 1620 and a 1620 ms animation.
	 */
	private void scrollLeft() {
		if (orientation == Orientation.VERTICAL) {
			removeDirection = RemoveDirection.LEFT;
			int delta = screenWidth - itemView.getScrollX();
			scroller.startScroll(itemView.getScrollX(), 0, delta, 0,
					Math.abs(delta));
			postInvalidate();
		} else {
			removeDirection = RemoveDirection.LEFT;
            // In the HORIZONTAL branch the start is scrollY and the delta is passed as dy, so the
            // scroller moves along Y from the Y offset.
            int delta = screenWidth - itemView.getScrollY();
            scroller.startScroll(0, itemView.getScrollY(), 0, delta,
                    Math.abs(delta));
            postInvalidate();
		}
	}

	/**
	 * Mirror of scrollLeft ending at -screenWidth. Example: 1920 with offset -300 gives delta
	 * 1620, so the scroller moves from -300 to -1920.
	 */
	private void scrollRight() {
        if (orientation == Orientation.VERTICAL) {
            removeDirection = RemoveDirection.RIGHT;
            int delta = screenWidth + itemView.getScrollX();
            scroller.startScroll(itemView.getScrollX(), 0, -delta, 0,
                    Math.abs(delta));
            postInvalidate();
        } else {
            removeDirection = RemoveDirection.RIGHT;
            int delta = screenWidth + itemView.getScrollY();
            scroller.startScroll(0, itemView.getScrollY(), 0, -delta,
                    Math.abs(delta));
            postInvalidate();
        }
	}

	/**
	 * Used for slow releases: the item exits only past half the distance. With 1920, offset 1000
	 * goes left, -1000 goes right, and 500 snaps to 0 at once, with no animation or listener call.
	 */
	private void scrollByDistanceX() {
        if (orientation == Orientation.VERTICAL) {
            if (itemView.getScrollX() >= screenWidth / 2) {
                scrollLeft();
            } else if (itemView.getScrollX() <= -screenWidth / 2) {
                scrollRight();
            } else {
                itemView.scrollTo(0, 0);
            }
        } else {
            if (itemView.getScrollY() >= screenWidth / 2) {
                scrollLeft();
            } else if (itemView.getScrollY() <= -screenWidth / 2) {
                scrollRight();
            } else {
                itemView.scrollTo(0, 0);
            }
        }
	}

    @Override
    public void computeScroll() {
        // computeScrollOffset still returns true on the frame where the animation ends, with
        // isFinished then true, so removal runs once per exit.
        if (scroller.computeScrollOffset()) {

            itemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished()) {
                if (mRemoveListener == null) {
                    throw new NullPointerException(
                            "RemoveListener is null, we should called setRemoveListener()");
                }
                itemView.scrollTo(0, 0);
                mRemoveListener.removeItem(removeDirection, slidePosition);
            }
        }
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // Only a gesture marked as a slide on a valid item is handled here; anything else reaches
        // the list's normal handling.
        if (!isSlide || slidePosition == AdapterView.INVALID_POSITION || itemView == null) {
            return super.onTouchEvent(event);
        }

        requestDisallowInterceptTouchEvent(true);
		addVelocityTracker(event);
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (action) {

			case MotionEvent.ACTION_MOVE:
                // A copy recast as ACTION_CANCEL is fed back through this method and falls through
                // to super.onTouchEvent, so the list's own touch handling is cancelled while the
                // item moves.
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                        (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                onTouchEvent(cancelEvent);
				if (orientation == Orientation.VERTICAL) {
                    // Example: downX 500 and x 480 give deltaX 20, so the content scrolls 20 px
                    // toward lower X, following the finger.
                    int deltaX = downX - x;
                    downX = x;
                    itemView.scrollBy(deltaX, 0);
                } else {
                    int deltaY = downY - y;
                    downY = y;
                    itemView.scrollBy(0, deltaY);
                }
				return true;
			case MotionEvent.ACTION_UP:
				int velocityX = getScrollVelocity();
				if (velocityX > SNAP_VELOCITY) {
					scrollRight();
				} else if (velocityX < -SNAP_VELOCITY) {
					scrollLeft();
				} else {
					scrollByDistanceX();
				}
				recycleVelocityTracker();
				isSlide = false;
				break;
		}

		return super.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				addVelocityTracker(ev);
                // While an exit animation runs, a new down keeps the old itemView and
                // slidePosition so computeScroll finishes on the right item.
                if(!scroller.isFinished()){
                    return super.dispatchTouchEvent(ev);
                }

                downX = (int) ev.getX();
                downY = (int) ev.getY();
				itemView = this.findChildViewUnder(downX, downY);
                if (itemView == null) {
                    return super.dispatchTouchEvent(ev);
                }
				slidePosition = getChildPosition(itemView);
                if (slidePosition == AdapterView.INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                }
				break;
			case MotionEvent.ACTION_MOVE:
                if (orientation == Orientation.VERTICAL) {
                    // A move counts as a slide when already fast, or when the finger has passed
                    // the slop along the active axis but not across it. Example with slop 16: 30
                    // px in X and 5 px in Y qualifies.
                    if (Math.abs(getScrollVelocity()) > SNAP_VELOCITY
                            || ((Math.abs(ev.getX() - downX) > mTouchSlop) && (Math
                            .abs(ev.getY() - downY) < mTouchSlop))) {
                        isSlide = true;
                    }
                }else{
                    if (Math.abs(getScrollVelocity()) > SNAP_VELOCITY
                            || ((Math.abs(ev.getY() - downY) > mTouchSlop) && (Math
                            .abs(ev.getX() - downX) < mTouchSlop))) {
                        isSlide = true;
                    }
                }

				break;
			case MotionEvent.ACTION_UP:
				// Dispatching first lets onTouchEvent read the velocity before the tracker is
				// recycled; recycleVelocityTracker tolerates the repeat call.
				boolean handled = super.dispatchTouchEvent(ev);
				recycleVelocityTracker();
				return handled;
		}
		return super.dispatchTouchEvent(ev);
	}


	/**
	 * Must be set before any exit animation completes, or computeScroll throws.
	 */
	public void setRemoveListener(RemoveListener mRemoveListener) {
		this.mRemoveListener = mRemoveListener;
	}


	public interface RemoveListener {
		void removeItem(RemoveDirection direction, int position);
	}


	public static enum RemoveDirection {
		RIGHT, LEFT
	}

	/**
	 * 
	 * 删除方向
	 * 
	 */
	public enum Orientation {
		HORIZONTAL(0), VERTICAL(1);

		private int value;

		private Orientation(int value) {
			this.value = value;
		}

	    public static Orientation valueOf(int value) {    
	        switch (value) {    
	        case 0:    
	            return HORIZONTAL;    
	        case 1:    
	            return VERTICAL;    
	        default:    
	            throw new RuntimeException("[0->HORIZONTAL, 1->VERTICAL]");
	        }    
	    }   

	    public int value() {    
	        return this.value;    
	    }
	}
}
