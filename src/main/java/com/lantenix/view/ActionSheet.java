/*
 * Builds and shows a bottom-anchored selection dialog from a list of ActionSheetEntity items,
 * reporting the chosen item's list index through OnActionSheetSelected. showSheet picks fixed
 * buttons from the inflated layout by list size, or inflates extra rows for long lists, and stores
 * each item's index in the view's tag. ItemClickListener reads that tag back, calls the callback,
 * then dismisses the dialog; the btn5 button reports -1 instead. The returned Dialog is already
 * showing.
 */
package com.lantenix.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lantenix.R;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class ActionSheet {
	
	/**
	 * Every entity's textColor must be a string that Color.parseColor accepts, or an
	 * IllegalArgumentException is thrown; an empty list reaches the final branch and fails at
	 * get(0).
	 */
	public static Dialog showSheet(Context context,
			final OnActionSheetSelected actionSheetSelected,
			DialogInterface.OnCancelListener cancelListener,
			final ArrayList<ActionSheetEntity> sheetItemList) {
		
		final Dialog dlg = new Dialog(context, R.style.ActionSheet);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.actionsheetlayout, null);
		
		final TextView btn1 = (TextView) layout.findViewById(R.id.btn1);
		final TextView btn3 = (TextView) layout.findViewById(R.id.btn3);
		final TextView btn2 = (TextView) layout.findViewById(R.id.btn2);
		final TextView btn4 = (TextView) layout.findViewById(R.id.btn4);
		
		// One listener instance serves all four fixed buttons because the index comes from each
		// view's tag, not from the listener.
		ItemClickListener clilck = new ItemClickListener(actionSheetSelected, dlg);
		btn1.setOnClickListener(clilck);
		btn3.setOnClickListener(clilck);
		btn2.setOnClickListener(clilck);
		btn4.setOnClickListener(clilck);

		final TextView btn5 = (TextView) layout.findViewById(R.id.btn5);
		final LinearLayout btnwarp = (LinearLayout) layout.findViewById(R.id.btnwarp);
		
		// An oversized minimum width makes the content as wide as the dialog window lets it be.
		layout.setMinimumWidth(10000);
		
		// A single item uses btn4 alone, with tag 0.
		if (sheetItemList.size() == 1) {
			
			ActionSheetEntity item = sheetItemList.get(0);
			
			btn4.setVisibility(View.VISIBLE);
			btn4.setText(item.title);
			btn4.setTag(0);
			btn4.setEnabled(item.isEnable);
			btn4.setTextColor(Color.parseColor(item.textColor));
			
		} else if (sheetItemList.size() == 2) {
			
			// Two items: btn1 gets index 0 and btn3 gets index 1.
			btn1.setVisibility(View.VISIBLE);
			btn3.setVisibility(View.VISIBLE);
			
			ActionSheetEntity item1 = sheetItemList.get(0);
			ActionSheetEntity item2 = sheetItemList.get(1);
			
			btn1.setText(item1.title);
			btn1.setTag(0);
			btn1.setEnabled(item1.isEnable);
			btn1.setTextColor(Color.parseColor(item1.textColor));
			
			
			btn3.setText(item2.title);
			btn3.setTag(1);
			btn3.setEnabled(item2.isEnable);
			btn3.setTextColor(Color.parseColor(item2.textColor));
			
		} else if (sheetItemList.size() == 3) {
			
			// Three items fill btn1, btn2 and btn3 in list order, with tags 0, 1 and 2.
			btn1.setVisibility(View.VISIBLE);
			btn2.setVisibility(View.VISIBLE);
			btn3.setVisibility(View.VISIBLE);

			ActionSheetEntity item1 = sheetItemList.get(0);
			ActionSheetEntity item2 = sheetItemList.get(1);
			ActionSheetEntity item3 = sheetItemList.get(2);
			
			btn1.setText(item1.title);
			btn1.setTag(0);
			btn1.setEnabled(item1.isEnable);
			btn1.setTextColor(Color.parseColor(item1.textColor));
			
			btn2.setText(item2.title);
			btn2.setTag(1);
			btn2.setEnabled(item2.isEnable);
			btn2.setTextColor(Color.parseColor(item2.textColor));
			
			btn3.setText(item3.title);
			btn3.setTag(2);
			btn3.setEnabled(item3.isEnable);
			btn3.setTextColor(Color.parseColor(item3.textColor));
			
		} else  {
			
			// Four or more items: btn1 holds the first item, btn3 holds the last, and every item
			// between them gets its own inflated row in btnwarp.
			btn1.setVisibility(View.VISIBLE);				
			btn3.setVisibility(View.VISIBLE);

			ActionSheetEntity item1 = sheetItemList.get(0);
			ActionSheetEntity lastItem = sheetItemList.get(sheetItemList.size()-1);
			
			btn1.setText(item1.title);
			btn1.setTag(0);
			btn1.setEnabled(item1.isEnable);
			btn1.setTextColor(Color.parseColor(item1.textColor));
			
			btn3.setText(lastItem.title);
			btn3.setTag(sheetItemList.size() -1);
			btn3.setEnabled(lastItem.isEnable);
			btn3.setTextColor(Color.parseColor(lastItem.textColor));
		
			//中间层
			for(int i =1; i<sheetItemList.size()-1;i++)
			{
				// E.g. five items: btn1 gets tag 0 and btn3 gets tag 4, and rows tagged 1, 2 and 3
				// are added to btnwarp, each 45dp high and matching the parent's width.
				ActionSheetEntity item = sheetItemList.get(i);
				TextView btn = (TextView) inflater.inflate(R.layout.actionsheet_textview, null);
				btnwarp.addView(btn,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(context, 45)));
				
				btn.setTag(i);
				btn.setText(item.title);
				btn.setEnabled(item.isEnable);
				btn.setTextColor(Color.parseColor(item.textColor));
				btn.setOnClickListener(new ItemClickListener(actionSheetSelected,dlg));
			}
		}

		// btn5 reports -1 rather than an index and closes the dialog through dismiss, so the
		// cancel listener is not invoked.
		btn5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				actionSheetSelected.onClick(-1);
				dlg.dismiss();
			}
		});
			
		Window w = dlg.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		lp.y = -1000; // 新位置Y坐标
		lp.gravity = Gravity.BOTTOM;
		dlg.onWindowAttributesChanged(lp);
		dlg.setCanceledOnTouchOutside(false); //点击外部不取消
		
		// The cancel listener is optional; with touch-outside cancelling turned off, cancelling
		// comes from the back key.
		if(cancelListener !=null)
		{
			dlg.setOnCancelListener(cancelListener); //取消
		}

		dlg.setContentView(layout);
		dlg.show();

		return dlg;
	}
	
	public interface OnActionSheetSelected {
		void onClick(int whichButton);
	}

	/**
	 * Not instantiable; only the static showSheet is meant to be called.
	 */
	private ActionSheet() {
		
	}

	static class MyOnTouchListener implements View.OnTouchListener
	{		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			TextView textView = (TextView) v;
			
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// 按下
				textView.setTextColor(textView.getResources().getColor(R.color.auto_change_color_text_touch));
			}
			if (event.getAction() == MotionEvent.ACTION_UP){
				textView.setTextColor(textView.getResources().getColor(R.color.auto_change_color_blue));
			}
			return false;
		}
		
	}
	
	
	/**
	 * Holds the callback and the dialog so that one instance can be shared by several buttons.
	 */
	public static class ItemClickListener implements android.view.View.OnClickListener
	{
		OnActionSheetSelected actionSheetSelected ;
		Dialog dlg ;
		public ItemClickListener(OnActionSheetSelected _actionSheetSelected ,Dialog _dlg )
		{
			actionSheetSelected = _actionSheetSelected;
			dlg = _dlg;
		}
		
		@Override
		public void onClick(View v) {
			// The tag is stored as an Integer, and going through a string with parseInt recovers
			// it; a view without a tag would throw NumberFormatException.
			int index = Integer.parseInt(v.getTag() + "");
			actionSheetSelected.onClick(index);
			// The callback runs before dismiss, so it sees the dialog still showing.
			dlg.dismiss();
		}		
	}
	
}
