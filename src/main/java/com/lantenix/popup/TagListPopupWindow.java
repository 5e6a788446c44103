/*
 * Shows tag names in a list popup and hands the tapped tag to a listener. The constructor sets
 * height, focus and touch behaviour, then setTags builds the list, whose rows follow the order of
 * the tags. setTags can be called again to replace the contents. The listener field is read at tap
 * time, so it may be set before or after the tags.
 */
package com.lantenix.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lantenix.model.TagEntity;

import java.util.ArrayList;

/**
 * A drop-down list of tags; a tap hands the tag to the listener and closes the list.
 */
public class TagListPopupWindow extends PopupWindow {

	private Context context;
	private TagSelectListener tagSelectListener;

	public TagListPopupWindow(View anchor, Context context, ArrayList<TagEntity> tags) {
		super(context);
		this.context = context;
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// A null list is accepted here and leaves the popup without content until setTags is
		// called.
		if (tags != null) {
			setTags(tags);
		}
	}

	public void setTagSelectListener(TagSelectListener tagSelectListener) {
		this.tagSelectListener = tagSelectListener;
	}

	/**
	 * Each call builds a new ListView and replaces the content view. Unlike the constructor, this
	 * method needs a non-null list. The final tags list lets the handler map a row back to its
	 * tag; for example, a tap on row 2 delivers tags.get(2).
	 */
	public void setTags(final ArrayList<TagEntity> tags) {
		ArrayList<String> names = new ArrayList<String>();
		for (TagEntity tag : tags) {
			names.add(tag.getTag_name());
		}
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (tagSelectListener != null) {
					tagSelectListener.onTagSelected(tags.get(position));
				}
				// The listener runs before dismiss, so it sees the popup still open.
				dismiss();
			}
		});
		setContentView(list);
	}
}
