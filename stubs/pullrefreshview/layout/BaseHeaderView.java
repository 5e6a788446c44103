package pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the pull-refresh library's header: the view above the content of an
 * RGPullRefreshLayout. While pulled it is in state PULL, past getSpanHeight() in state RELEASE;
 * let go there it turns REFRESHING and calls its OnRefreshListener; stopRefresh() makes it DONE
 * and closes the layout.
 */
public abstract class BaseHeaderView extends RelativeLayout {

	public static final int NONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3, DONE = 4;

	private int state = NONE;
	private OnRefreshListener onRefreshListener;

	public BaseHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** The pull distance past which letting go refreshes, and the height kept open meanwhile. */
	public abstract int getSpanHeight();

	protected abstract void onStateChange(int state);

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public int getState() {
		return state;
	}

	private void setState(int state) {
		if (this.state != state) {
			this.state = state;
			onStateChange(state);
		}
	}

	/** The layout pulls the header down to this distance. */
	void onPull(int distance) {
		if (state != REFRESHING) {
			setState(distance >= getSpanHeight() ? RELEASE : PULL);
		}
	}

	/** The user let go; returns whether the header stays open (refreshing). */
	boolean onRelease() {
		if (state == RELEASE) {
			setState(REFRESHING);
			if (onRefreshListener != null) {
				onRefreshListener.onRefresh(this);
			}
		} else if (state != REFRESHING) {
			setState(NONE);
		}
		return state == REFRESHING;
	}

	public void stopRefresh() {
		setState(DONE);
		if (getParent() instanceof RGPullRefreshLayout) {
			((RGPullRefreshLayout) getParent()).close();
		}
	}
}
