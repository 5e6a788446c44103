/*
 * Builds the same scrolling button row as the other bottom bars, but each visible item in the
 * EffectManager map produces a button with the fixed label "t文字". The row is built once in the
 * constructor, so later changes to the map do not show up here. The FunctionCallback passed to
 * setiFunction is only kept in a field.
 */
package com.android.ccmt.img.lib.views.ccmt;

import com.lantenix.R;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ccmt.img.lib.callback.FunctionCallback;
import com.android.ccmt.img.lib.manager.EffectManager;
import com.android.ccmt.img.lib.util.DisplayUtil;

import java.util.HashMap;
import java.util.Set;
import com.android.ccmt.img.lib.model.EffectItem;

/**
 * @Description: 装载要显示的水平滚动的按钮
 */
public class CCMT_TWENZI_ButtomView extends HorizontalScrollView {

	// 获取根据key获取对应的item数据
	HashMap<String, EffectItem> items;
	LinearLayout layoutContainer;
	FunctionCallback callback;
	public CCMT_TWENZI_ButtomView(Context context) {
		this(context, null);
	}

	public CCMT_TWENZI_ButtomView(Context c, AttributeSet attrs) {
		super(c, attrs);
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.view_buttom_horizontalscroll, this,
				true);
		layoutContainer = (LinearLayout) rootView
				.findViewById(R.id.layout_container);
		items = EffectManager.getInstance().getItems();
		populateButtons();
	}

	/**
	 * @Description: 装载按钮
	 */
	private void populateButtons() {
		LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		layoutLp.leftMargin = DisplayUtil.dpToPx(getContext(), 10);
		// Buttons are added in HashMap key order and share one LayoutParams, so each gets a 10dp
		// left margin and full height.
		Set<String> keys = items.keySet();
		for (String key : keys) {
			final EffectItem item = items.get(key);
			if (!item.isHidden()) {
				TextView tv = new TextView(getContext());
				tv.setBackgroundColor(Color.BLUE);
				tv.setText("t文字");
				layoutContainer.addView(tv, layoutLp);
				
			}
		}

	}
	
	/**
	 * Only stores the callback and overwrites any earlier one. The buttons are not changed.
	 */
	public void setiFunction(FunctionCallback callback) {
		this.callback = callback;
	}

}
