/*
 * Shows a location row in a recycler list. The constructor inflates the row layout into this view,
 * and the adapter later calls initViews with an MD_Address to fill in its location text. getLayout
 * returns the view itself, so the inflated children sit directly under it.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Address;
import com.lantenix.view.widget.TextView;

public class MainLocationView extends RelativeLayout implements AdapterItem<MD_Address> {

	TextView txt_location;

	public MainLocationView(Context context) {
		super(context);
		initView(context);
	}

	public MainLocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MainLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.layout_main_location;
	}

	protected void initView(Context context) {
		// attachToRoot is true, so the layout's children are added straight into this
		// RelativeLayout rather than returned as a separate tree.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_main_location, this, true);
		ButterKnife.bind(this, view);
	}

	@Override
	public void initViews(ViewHolder viewHolder, MD_Address bean, int position) {
		// txt_location is looked up through the view holder on every bind, so it points at the
		// holder's current view rather than one kept from construction.
		txt_location = viewHolder.getView(R.id.txt_location);
		txt_location.setText(bean.getLocation());
	}
}
