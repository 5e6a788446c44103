/*
 * Builds a vertical list of tappable tag names, one TextView per tag in list order. The
 * four-argument super constructor creates the content layout, takes the anchor's current width and
 * makes the window focusable. Entries are then added to that same layout. A tap closes the window
 * and passes on the tag captured for that entry.
 */
package com.lantenix.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lantenix.model.TagEntity;

import java.util.ArrayList;

/**
 * A drop-down list of tags under the anchor; a tapped tag goes to the listener and closes the list.
 */
public class TagPopupWindow extends PopupWindow {

	public interface OnTagClickListener {
		void onTagClick(TagEntity tag);
	}

	OnTagClickListener onTagClickListener;

	public TagPopupWindow(View anchor, Context context, ArrayList<TagEntity> tags, int type) {
		// The width is read from the anchor at this moment, so an anchor that has not yet been
		// laid out gives 0.
		super(new LinearLayout(context), anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		LinearLayout layout = (LinearLayout) getContentView();
		layout.setOrientation(LinearLayout.VERTICAL);
		// A null list throws here; an empty one yields an empty popup.
		for (final TagEntity tag : tags) {
			TextView item = new TextView(context);
			item.setText(tag.getTag_name());
			item.setPadding(30, 20, 30, 20);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (onTagClickListener != null) {
						// Each handler holds its own final tag, so no position lookup is needed.
						onTagClickListener.onTagClick(tag);
					}
				}
			});
			layout.addView(item);
		}
	}

	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.onTagClickListener = onTagClickListener;
	}
}
