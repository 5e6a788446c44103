/*
 * A horizontal row that inflates slide_view_merge into itself, hosts a caller's view inside
 * view_content and sets the delete label's text. A Scroller drives its scroll position frame by
 * frame through computeScroll.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;

public class CCSideView extends LinearLayout {
	private LinearLayout content;
	private Scroller scroller;
	private Context context;
	private int dpWidth = 120;
	private int startX = 0;
	private int startY = 0;
	private int maxWidth = 180;
	private SlideListener slideListener;

	public CCSideView(Context context) {
		super(context);
		init();
	}

	public CCSideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		context = getContext();
		scroller = new Scroller(context);
		setOrientation(HORIZONTAL);
		View.inflate(context, R.layout.slide_view_merge, this);
		content = (LinearLayout) findViewById(R.id.view_content);
		// Converts the 120 dp width to pixels once, e.g. 240 px at a density of 2.0; after this
		// the field holds pixels.
		dpWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpWidth, getResources().getDisplayMetrics()));
	}

	@Override
	public void computeScroll() {

		// While the scroller is still running, jump to its current offset and request another
		// frame, which calls computeScroll again until the animation ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}

	}

	/**
	 * Looks the label up on each call; the view with id delete must be a TextView.
	 */
	public void setButtonText(CharSequence text) {
		((TextView) findViewById(R.id.delete)).setText(text);
	}

	public void setContentView(View view) {
		// Views are appended, so repeated calls stack them inside the content row.
		content.addView(view);
	}

	public void setOnSlideListener(SlideListener slideListener) {
		this.slideListener = slideListener;
	}

}
