/*
 * Inflates the custom_my_item layout into this RelativeLayout and exposes its parts as public
 * fields, so callers can set text, visibility and the optional right-hand stub. Every field is
 * looked up once in the constructor, so the layout must contain each id. No behaviour is added
 * beyond that lookup.
 */
package com.lantenix.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantenix.R;

/**
 * A settings row: a title, a value, a tip mark and an arrow, with a divider under it (a short
 * one, dividerView, and a full one, divider); rightStub inflates a right-hand text (txt_right).
 */
public class CustomMyItem extends RelativeLayout {

	public TextView titleText;
	public TextView titleView;
	public ImageView iconView;
	public TextView valueText;
	public View tipView;
	public View arrow;
	public View divider;
	public View dividerView;
	public ViewStub rightStub;

	public CustomMyItem(Context context) {
		this(context, null);
	}

	public CustomMyItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflated with this row as the parent and attached, so the layout's views become children
		// of this RelativeLayout.
		LayoutInflater.from(context).inflate(R.layout.custom_my_item, this, true);
		titleText = (TextView) findViewById(R.id.my_item_title);
		valueText = (TextView) findViewById(R.id.my_item_value);
		tipView = findViewById(R.id.my_item_tip);
		arrow = findViewById(R.id.my_item_arrow);
		// titleView and iconView are second names for the title text and the arrow; the cast
		// requires the arrow view to be an ImageView.
		titleView = titleText;
		iconView = (ImageView) arrow;
		divider = findViewById(R.id.my_item_divider);
		dividerView = findViewById(R.id.my_item_divider_short);
		// The stub stays uninflated until a caller inflates it.
		rightStub = (ViewStub) findViewById(R.id.my_item_right_stub);
	}
}
