/*
 * Shows a delete drawable as the right compound drawable whenever the box holds text, and a
 * TextWatcher updates it after every change. onTouchEvent takes a release within the drawable's
 * width at the right edge as a tap on it. It then clears the text and calls the ClearDataListner.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lantenix.R;

/**
 * Edit box with a delete mark at its right while it holds text: a tap on the mark empties the
 * box and tells the ClearDataListner.
 */
public class EditTextDel extends EditText {

	private Drawable mDeleteDrawable;
	private ClearDataListner mClearDataListner;

	public EditTextDel(Context context) {
		this(context, null);
	}

	public EditTextDel(Context context, AttributeSet attrs) {
		// Passing editTextStyle keeps the platform edit box look when the view is built from a
		// layout.
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public EditTextDel(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mDeleteDrawable = getResources().getDrawable(R.drawable.edit_text_delete);
		// setCompoundDrawables uses the drawable's bounds, so they are set to its intrinsic size
		// once here.
		mDeleteDrawable.setBounds(0, 0, mDeleteDrawable.getIntrinsicWidth(), mDeleteDrawable.getIntrinsicHeight());
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateDeleteMark();
			}
		});
		// Sets the mark for any text present at construction, because the watcher only sees later
		// changes.
		updateDeleteMark();
	}

	private void updateDeleteMark() {
		Drawable[] drawables = getCompoundDrawables();
		// The left, top and bottom drawables are kept; only the right one is toggled.
		setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? mDeleteDrawable : null, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
				&& event.getX() >= getWidth() - getPaddingRight() - mDeleteDrawable.getBounds().width()) {
			// Emptying the text fires the watcher, which removes the mark before the listener is
			// called.
			setText("");
			if (mClearDataListner != null) {
				mClearDataListner.clear();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	public void setClearDataListner(ClearDataListner listener) {
		mClearDataListner = listener;
	}

	public interface ClearDataListner {
		void clear();
	}
}
