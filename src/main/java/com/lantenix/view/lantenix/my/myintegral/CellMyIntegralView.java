/*
 * A list row that shows one points-change record, bound from an MD_Inegral. The constructors
 * inflate cell_myintegral into the row so its children exist before any bind. The adapter gets the
 * row through getLayout and getLayoutResId, and initViews fills the four text views from the
 * record each time the row is bound.
 */
package com.lantenix.view.lantenix.my.myintegral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.myintegral.MD_Inegral;
import com.lantenix.view.widget.TextView;

public class CellMyIntegralView extends RelativeLayout implements AdapterItem<MD_Inegral> {
	private TextView changeAmount;
	private TextView time;
	private TextView type;
	private TextView des;

	public CellMyIntegralView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public CellMyIntegralView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CellMyIntegralView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	Context context = null;


	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.cell_myintegral;
	}

	protected void initView(Context context) {
		// Passing true attaches the inflated children to this RelativeLayout, which is why
		// getLayout can return this.
		LayoutInflater.from(context).inflate(R.layout.cell_myintegral, this, true);

	}

	@Override
	public void initViews(ViewHolder holder, MD_Inegral data, int position) {
		// The views come from the holder and are reassigned on every call, so the fields always
		// point at the children of the row being bound.
		changeAmount = holder.getView(R.id.changeAmount);
		time = holder.getView(R.id.time);
		type = holder.getView(R.id.type);
		des = holder.getView(R.id.des);

		changeAmount.setText(data.getChange());
		time.setText(data.getAdd_time());
		type.setText(data.getType_des());
		des.setText(data.getRemark_des());

	}


}
