/*
 * Builds a two-entry vertical menu in code inside a PopupWindow and sizes the window to its
 * content. The owner shows the menu and may set a listener. A tap then dismisses the menu and
 * forwards the tapped entry's displayed text, so callers must match on exactly these titles.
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

/**
 * The "more" menu under a pet's header: 健康 (its health reminders) and 宠物 (its profile). A tap
 * closes the menu and hands the entry's title to the listener.
 */
public class PetMorePopup extends PopupWindow implements View.OnClickListener {

	MenuSelectListener menuSelectListener;

	public PetMorePopup(View anchor, Context context, String pid) {
		super(context);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		// Each title is also the key the listener receives, so renaming an entry changes what
		// callers must compare against.
		for (String title : new String[] { "健康", "宠物" }) {
			TextView item = new TextView(context);
			item.setText(title);
			item.setTextColor(0xff333333);
			item.setPadding(30, 20, 30, 20);
			item.setOnClickListener(this);
			layout.addView(item);
		}
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setMenuSelectListener(MenuSelectListener menuSelectListener) {
		this.menuSelectListener = menuSelectListener;
	}

	@Override
	public void onClick(View v) {
		// The menu is dismissed before the callback, so a listener that opens another screen or
		// popup does so with this menu already closed.
		dismiss();
		if (menuSelectListener != null) {
			// The cast holds because only the TextViews built in the constructor register this
			// popup as their click listener.
			menuSelectListener.onMenuSelected(((TextView) v).getText().toString());
		}
	}
}
