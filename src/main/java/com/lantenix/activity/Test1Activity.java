/*
 * Shows a fixed text, then every 500 ms shrinks its font by one pixel, starting from the view's
 * current size. Each run posts the next one, so the shrinking keeps repeating.
 */
package com.lantenix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;

public class Test1Activity extends BaseActivity {

	TextView txt_view;
	float maxSize = 25;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test1);
		txt_view = (TextView) this.findViewById(R.id.txt_view);
		txt_view.setText("萨达萨达是");
		maxSize = txt_view.getTextSize();
		appendTxt();
	}

	private int getTextViewHeight() {
		return txt_view.getHeight();
	}

	public void appendTxt() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// getTextSize returns pixels, so the size is set back with COMPLEX_UNIT_PX; for
				// example, 42 px becomes 41 px.
				maxSize = txt_view.getTextSize();
				maxSize -= 1;
				txt_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
				appendTxt();
			}
		}, 500);
	}

}
