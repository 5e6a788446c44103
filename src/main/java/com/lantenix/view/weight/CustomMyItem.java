package com.lantenix.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.R;

/**
 * One row of the my and settings menus: icon, title, value, a tip mark and an arrow, with a
 * divider under it. rightStub holds a txt_right text that a screen inflates when it needs one.
 * titleView and divider are the names other screens use for titleText and dividerView.
 */
public class CustomMyItem extends LinearLayout {

	public ImageView iconView;
	public TextView titleText;
	public TextView titleView;
	public TextView valueText;
	public View tipView;
	public ImageView arrow;
	public ViewStub rightStub;
	public View dividerView;
	public View divider;

	public CustomMyItem(Context context) {
		this(context, null);
	}

	public CustomMyItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.custom_my_item, this, true);
		iconView = (ImageView) findViewById(R.id.my_item_icon);
		titleText = (TextView) findViewById(R.id.my_item_title);
		titleView = titleText;
		valueText = (TextView) findViewById(R.id.my_item_value);
		tipView = findViewById(R.id.my_item_tip);
		arrow = (ImageView) findViewById(R.id.my_item_arrow);
		rightStub = (ViewStub) findViewById(R.id.my_item_right_stub);
		dividerView = findViewById(R.id.my_item_divider);
		divider = dividerView;
	}
}
