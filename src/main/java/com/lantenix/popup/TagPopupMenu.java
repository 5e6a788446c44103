/*
 * A thin subclass that passes the bar and the tags to the tag list popup and renames the listener
 * setter. Tapped tags reach the listener through onTagSelected.
 */
package com.lantenix.popup;

import android.content.Context;
import android.view.View;

import com.lantenix.model.TagEntity;

import java.util.ArrayList;

/**
 * The tag drop-down of a title bar: lists the tags and hands the picked one on.
 */
public class TagPopupMenu extends TagListPopupWindow {

	public TagPopupMenu(View navBar, Context context, ArrayList<TagEntity> tags, int columns) {
		super(navBar, context, tags);
	}

	public void setOnItemSelectListener(TagSelectListener listener) {
		setTagSelectListener(listener);
	}
}
