/*
 * Link-movement method that claims only touches that land on a ClickableSpan. It maps the touch
 * point to a text offset and returns false when no span is there, so parent views such as a list
 * row still get the tap.
 */
package com.lantenix.listener;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Opens the links of a text on tap like LinkMovementMethod, but leaves every touch that is not on
 * a link to the views around the text.
 */
public class TextLinkMovement extends LinkMovementMethod {

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		Layout layout = widget.getLayout();
		// With no layout yet no offset can be found, so the touch is declined.
		if (layout == null) {
			return false;
		}
		// Converts view coordinates to layout coordinates by removing the padding and adding the
		// scroll, then finds the line at y and the character offset nearest x on it.
		int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
		int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
		int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
		if (buffer.getSpans(offset, offset, ClickableSpan.class).length == 0) {
			return false;
		}
		return super.onTouchEvent(widget, buffer, event);
	}
}
