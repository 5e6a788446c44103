/*
 * Builds a dialog anchored to the bottom, with one full-width text row per ActionSheetEntity plus
 * a final cancel row, then shows it and returns it. An entity row dismisses the dialog and reports
 * its list index to the listener. The cancel row cancels the dialog, which reaches cancelListener
 * if one was given.
 */
package com.lantenix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.model.ActionSheetEntity;

import java.util.ArrayList;

/**
 * 底部弹出的操作菜单：每项一行，点中后回调其在列表中的位置并关闭；
 * 最后一行“取消”走 cancelListener
 */
public class ActionSheetHelper {

	public interface OnActionSheetClickListener {
		void onClick(View v, int which);
	}

	public static Dialog show(Context context, final OnActionSheetClickListener listener,
			DialogInterface.OnCancelListener cancelListener, ArrayList<ActionSheetEntity> items) {
		final Dialog dlg = new Dialog(context);
		dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		// Row height is 45 dp converted to pixels: at density 2.0 that is 90 px, and the cast
		// drops any fraction.
		int height = (int) (45 * context.getResources().getDisplayMetrics().density);
		// The loop runs one step past the last item. That extra step builds the cancel row and
		// breaks, so an empty list gives a sheet with only the cancel row.
		for (int i = 0; i <= items.size(); i++) {
			TextView item = new TextView(context);
			item.setGravity(Gravity.CENTER);
			item.setTextSize(16);
			layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			if (i == items.size()) {
				item.setText("取消");
				item.setTextColor(Color.parseColor(ActionSheetEntity.COLOR_GRAY));
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// cancel, unlike dismiss, fires the OnCancelListener set below.
						dlg.cancel();
					}
				});
				break;
			}
			ActionSheetEntity entity = items.get(i);
			item.setText(entity.title);
			item.setTextColor(Color.parseColor(entity.textColor));
			// A disabled row is still shown but takes no clicks.
			item.setEnabled(entity.isEnable);
			final int which = i;
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismiss is used here, so choosing an item never reaches cancelListener.
					// which is the item's index in the list passed in.
					dlg.dismiss();
					listener.onClick(v, which);
				}
			});
		}
		if (cancelListener != null) {
			dlg.setOnCancelListener(cancelListener);
		}
		dlg.setContentView(layout);
		Window w = dlg.getWindow();
		w.setGravity(Gravity.BOTTOM);
		w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dlg.show();
		return dlg;
	}
}
