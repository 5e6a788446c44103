/*
 * Subclass of EditTextDel that adds only two forwarding constructors, so layouts can use this name
 * and still get the delete mark.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The EditTextDel under the name some layouts give it.
 */
public class EditTextWithDel extends EditTextDel {

	public EditTextWithDel(Context context) {
		super(context);
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
