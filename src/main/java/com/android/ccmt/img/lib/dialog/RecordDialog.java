/*
 * Dialog built in code with a large seconds counter and a tip line. Callers update the seconds and
 * switch between the record and cancel tips, and getFlag tells them which tip, and so which
 * outcome, is showing.
 */
package com.android.ccmt.img.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 录音中: shows the seconds recorded and whether letting go keeps the recording or, after the
 * finger slid off the button, cancels it (flag 3).
 */
public class RecordDialog extends Dialog {
	/**
	 * Flag while letting go would keep the recording; set by the constructor and showRecordTip.
	 */
	public static final int FLAG_RECORD = 1;
	/**
	 * Flag set only by showCancelTip.
	 */
	public static final int FLAG_CANCEL = 3;
	private TextView timeText;
	private TextView tipText;
	private int flag = FLAG_RECORD;

	public RecordDialog(Context context) {
		super(context);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER);
		content.setPadding(40, 40, 40, 40);
		content.setBackgroundColor(Color.parseColor("#CC000000"));
		timeText = new TextView(context);
		timeText.setTextColor(Color.WHITE);
		timeText.setTextSize(28);
		tipText = new TextView(context);
		tipText.setTextColor(Color.WHITE);
		content.addView(timeText);
		content.addView(tipText);
		setContentView(content);
		// Both calls run in the constructor, so a new dialog shows 0 seconds with flag
		// FLAG_RECORD.
		processTime(0);
		showRecordTip();
	}

	public void processTime(int seconds) {
		// Example: 5 is shown as the digit followed by a double quote.
		timeText.setText(seconds + "\"");
	}

	public void showRecordTip() {
		// Each tip method sets the flag together with its text, so getFlag always matches the tip
		// on screen.
		flag = FLAG_RECORD;
		tipText.setText("手指下滑，取消录音");
	}

	public void showCancelTip() {
		flag = FLAG_CANCEL;
		tipText.setText("松开手指，取消录音");
	}

	public int getFlag() {
		return flag;
	}
}
