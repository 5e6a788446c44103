/*
 * A ViewAnimator with two text children whose indexes match STATE_SEND and STATE_DONE. Clicks go
 * to the listener whatever is showing. Showing the done mark schedules a switch back to the send
 * label after 1.5 seconds.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

/**
 * Send button of the comment and chat bars: a click goes to the OnSendClickListener; state 1
 * (sent) shows a done mark that turns back into the send label after a moment.
 */
public class SendCommentButton extends ViewAnimator implements View.OnClickListener {

	public static final int STATE_SEND = 0;
	public static final int STATE_DONE = 1;

	private static final long RESET_STATE_DELAY_MILLIS = 1500;

	private OnSendClickListener onSendClickListener;

	private final Runnable revertStateRunnable = new Runnable() {
		@Override
		public void run() {
			setCurrentState(STATE_SEND);
		}
	};

	public SendCommentButton(Context context) {
		this(context, null);
	}

	public SendCommentButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Added in this order so child 0 is the send label and child 1 the mark.
		addLabel(context, "发送");
		addLabel(context, "✓");
		setOnClickListener(this);
	}

	private void addLabel(Context context, String text) {
		TextView label = new TextView(context);
		label.setText(text);
		label.setGravity(Gravity.CENTER);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onClick(View v) {
		if (onSendClickListener != null) {
			onSendClickListener.onSendClickListener(this);
		}
	}

	public void setCurrentState(int state) {
		// Drops any pending revert, so a second STATE_DONE restarts the 1.5 s wait and an explicit
		// STATE_SEND cancels it.
		removeCallbacks(revertStateRunnable);
		// The state is used directly as the child index, so only 0 and 1 select a label.
		setDisplayedChild(state);
		if (state == STATE_DONE) {
			postDelayed(revertStateRunnable, RESET_STATE_DELAY_MILLIS);
		}
	}

	public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
		this.onSendClickListener = onSendClickListener;
	}

	public interface OnSendClickListener {
		void onSendClickListener(View v);
	}
}
