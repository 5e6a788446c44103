/*
 * Two-option filter bar. Tapping the enroll or organization label reports index 0 or 1 to an
 * optional listener. It then recolors the labels so the chosen one is red and the other uses the
 * parame color. Clicks reach onClick through the debounced listeners that ButterKnife attaches in
 * initView. setTextColorByModel can also be called directly to show a selection without notifying
 * the listener.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allavio.bonesocial.activity.R;
import com.lantenix.util.ColorUtil;
import com.lantenix.view.widget.TextView;

//function 二级筛选
public class SecondScreenView extends LinearLayout implements View.OnClickListener {
	/**
	 * Receives 0 for the enroll label and 1 for the organization label.
	 */
	public interface SecondScreenClickListener{
		void itemClick(int selected);
	}


	@Bind(R.id.txt_enroll)
	TextView txt_enroll;
	@Bind(R.id.txt_organization)
	TextView txt_organization;
	@Bind(R.id.view_line)
	View view_line;

	SecondScreenClickListener secondScreenClickListener = null;

	public SecondScreenView(Context context) {
		super(context);
		initView(context);
	}

	public SecondScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SecondScreenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	// function 初始化view
	protected void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.second_screen, this, true);
		ButterKnife.bind(this, view);

	}

	@OnClick({ R.id.txt_enroll, R.id.txt_organization })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_enroll:
				// The listener is optional; with none set, a tap only recolors the labels.
				if(secondScreenClickListener != null)
					secondScreenClickListener.itemClick(0);
				setTextColorByModel(0);
				break;
			case R.id.txt_organization:
				if(secondScreenClickListener != null)
					secondScreenClickListener.itemClick(1);
				setTextColorByModel(1);
				break;
			default:
				break;
		}
	}
	public void setSecondScreenClickListener(SecondScreenClickListener secondScreenClickListener){
		this.secondScreenClickListener = secondScreenClickListener;
	}
	/**
	 * 0 highlights enroll, and any other value, not only 1, highlights organization.
	 */
	public void setTextColorByModel(int model){
		if(model == 0){
			txt_enroll.setTextColor(ColorUtil.getColor(getContext(),R.color.red));
			txt_organization.setTextColor(ColorUtil.getColor(getContext(),R.color.parame));
		}else {
			txt_organization.setTextColor(ColorUtil.getColor(getContext(),R.color.red));
			txt_enroll.setTextColor(ColorUtil.getColor(getContext(),R.color.parame));
		}
	}
}
