/*
 * Draws a single coloured block sized by an MD_Driver item. initViews takes v_driver from the
 * holder, converts the height from dp when the unit type asks for it, resolves the colour through
 * ColorUtil, and then applies the background and the size.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Driver;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ViewUtil;

public class CellDriverView extends RelativeLayout implements AdapterItem<MD_Driver> {

	public CellDriverView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public CellDriverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public CellDriverView(Context context) {
		super(context);
		initView(context);
	}
	
	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.cell_driver;
	}

	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.cell_driver, this, true);
	}

	/**
	 * Fetched again from the holder on each bind.
	 */
	View view_driver ;
	
	@Override
	public void initViews(ViewHolder holder, MD_Driver info, int position) {
		view_driver = holder.getView(R.id.v_driver);
		int height = info.getHeight();
		// unit type 1 means the height is given in dp
		if(info.getUnitType()==1){
			// Example: a height of 10 with unit type 1 on a density-3 screen becomes 30px. Any
			// other unit type passes the value through unchanged.
			height = ViewUtil.dip2px(getContext(), height);
		}
		int color = ColorUtil.getColor(getContext(), info.getColor());
		view_driver.setBackgroundColor(color);
		// Only the height goes through the dp conversion. The width from info is passed as given.
		ViewUtil.setViewSize(view_driver, info.getWidth(), height);
	}

}
