/*
 * Each create method passes its fixed hint text to createGuide, which returns a new overlay layout
 * holding one TextView. The factory itself is the click listener of every guide it builds, so all
 * guides report to the one listener set last. A tap anywhere on the dimmed layer counts as
 * dismissal. No state about the guides is kept between calls.
 */
package com.android.ccmt.img.lib.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 引导遮罩: builds the first-use guides of the voice and bubble editors, a dimmed layer with one
 * hint placed at (x, y). A tap on a guide tells the listener it was dismissed.
 */
public class AudioViewFactory implements View.OnClickListener {
	private Context context;
	private AudioViewListener listener;

	public AudioViewFactory(Context context) {
		this.context = context;
	}

	public void setListener(AudioViewListener listener) {
		this.listener = listener;
	}

	public RelativeLayout createFirstGuide(int x, int y) {
		return createGuide("点击下方的嘴型，给图片加上会说话的嘴巴", x, y);
	}

	public RelativeLayout createSecondGuide(int x, int y) {
		return createGuide("拖动嘴巴放到合适的位置，双指可以缩放和旋转", x, y);
	}

	public RelativeLayout createThirdGuide(int x, int y) {
		return createGuide("点击录音，给图片配上声音", x, y);
	}

	public RelativeLayout createFourthGuide(int x, int y) {
		return createGuide("按住录音按钮说话，松开结束录音", x, y);
	}

	public RelativeLayout createFifthGuide(int x, int y) {
		return createGuide("选择一种变声效果，试听你的声音", x, y);
	}

	public RelativeLayout createSixthGuide(int x, int y) {
		return createGuide("点击播放按钮试听，满意后点击完成", x, y);
	}

	public RelativeLayout createBubbleOneView(int x, int y) {
		return createGuide("点击下方的气泡，添加到图片上", x, y);
	}

	public RelativeLayout createBubbleTwoView(int x, int y) {
		return createGuide("点击气泡输入文字，拖动可以改变位置", x, y);
	}

	private RelativeLayout createGuide(String hint, int x, int y) {
		RelativeLayout guide = new RelativeLayout(context);
		// Semi-transparent black. The overlay gets no layout params here, so how much it covers
		// depends on how the caller adds it.
		guide.setBackgroundColor(Color.parseColor("#99000000"));
		TextView text = new TextView(context);
		text.setText(hint);
		text.setTextColor(Color.WHITE);
		text.setTextSize(16);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// (0, 0) is taken to mean centring, so a hint can never be placed exactly at the top-left
		// corner.
		if (x == 0 && y == 0) {
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
		} else {
			params.setMargins(x, y, 0, 0);
		}
		guide.addView(text, params);
		guide.setOnClickListener(this);
		return guide;
	}

	@Override
	public void onClick(View v) {
		// A tap before setListener has been called is ignored.
		if (listener != null) {
			listener.onMaskDismissed();
		}
	}
}
