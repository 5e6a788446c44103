package com.lantenix.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.TagEntity;

import java.util.List;

/**
 * Shows the chosen tags of a post as chips in rows; a row ends when the next chip would not fit
 * the width of the layout that holds this view.
 */
public class XDynamicAddView extends LinearLayout {

	public XDynamicAddView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setTags(List<TagEntity> tags, ViewGroup layout) {
		removeAllViews();
		int available = layout.getWidth() > 0 ? layout.getWidth() : getResources().getDisplayMetrics().widthPixels;
		int margin = (int) (8 * getResources().getDisplayMetrics().density);
		LinearLayout row = null;
		int used = 0;
		for (TagEntity tag : tags) {
			TextView chip = new TextView(getContext());
			chip.setText(tag.getTag_name());
			chip.setGravity(Gravity.CENTER);
			chip.setPadding(margin, margin / 2, margin, margin / 2);
			chip.setBackgroundResource(R.drawable.tag_bg);
			chip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			int width = chip.getMeasuredWidth() + margin;
			if (row == null || used + width > available) {
				row = new LinearLayout(getContext());
				row.setOrientation(HORIZONTAL);
				addView(row);
				used = 0;
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, margin / 2, 0, margin / 2);
			row.addView(chip, params);
			used += width;
		}
	}
}
