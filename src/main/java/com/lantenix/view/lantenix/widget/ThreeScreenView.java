/*
 * Filter bar built from data: setData rebuilds one tab per MD_SelectInfoItem, each with a name
 * label and a count badge, and highlights the current selection. Tapping a tab goes through
 * onClick to setTextColorByModel. That moves the highlight, slides the underline between tabs and
 * reports the tab index. selectedLayout and tmpTag hold the selected tab and its index as text,
 * and they persist across setData calls so a rebuilt list keeps the same index highlighted. The
 * view stays GONE until setData gets non-null data.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allavio.bonesocial.activity.R;
import com.lantenix.bean.MD_SelectInfo;
import com.lantenix.bean.MD_SelectInfoItem;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

//function 三级筛选
public class ThreeScreenView extends LinearLayout implements View.OnClickListener {
	public interface SecondScreenClickListener {
		void itemClick(int selected);
	}

	@Bind(R.id.layout_parent)
	LinearLayout layout_parent;

	@Bind(R.id.txt_option_1)
	TextView txt_option_1;

	@Bind(R.id.txt_option_2)
	TextView txt_option_2;

	@Bind(R.id.txt_option_3)
	TextView txt_option_3;

	@Bind(R.id.view_line)
	View view_line;

	SecondScreenClickListener secondScreenClickListener = null;

	Context context = null;

	MD_SelectInfo selectInfo = null;

	View selectedLayout =  null;

	/**
	 * Selected tab index as text, compared with each tab's Integer tag via toString.
	 */
	String tmpTag = "";

	public ThreeScreenView(Context context) {
		super(context);
		initView(context);
	}

	public ThreeScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ThreeScreenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Slides the underline horizontally over 200 ms. fillAfter keeps it drawn at toX after the
	 * animation ends, although its layout position does not change.
	 */
	private void doAnime(int fromX,int toX){
		Animation translateAnimation = new TranslateAnimation(fromX,toX,0, 0);
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(200);
		view_line.startAnimation(translateAnimation);
	}
	// function 初始化view
	protected void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.three_screen, this, true);
		setOrientation(VERTICAL);
		setVisibility(GONE);
		setBackgroundColor(context.getResources().getColor(R.color.transparent_bg));
		ButterKnife.bind(this, view);

		this.context = context;
	}

	@Override
	public void onClick(View v) {
		setTextColorByModel(v);
	}

	public void setData(MD_SelectInfo selectInfo) {
		if(selectInfo != null) {
			this.selectInfo = selectInfo;
		}else {
			return;
		}
		setVisibility(VISIBLE);
		layout_parent.removeAllViews();
		for (int i = 0; i < this.selectInfo.getList().size(); i++) {
			MD_SelectInfoItem item = this.selectInfo.getList().get(i);
			LinearLayout linearLayout = new LinearLayout(context);
			// Every tab gets weight 1, so the tabs share layout_parent's space equally.
			LinearLayout.LayoutParams linearLayout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			linearLayout_params.gravity = Gravity.CENTER;
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setLayoutParams(linearLayout_params);
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.setClickable(true);
			linearLayout.setOnClickListener(this);
			// The loop index identifies the tab. setTextColorByModel compares its text with tmpTag
			// and parses it back to an int for the listener.
			linearLayout.setTag(i);

			TextView textView = new TextView(context);
			// setTextColorByModel finds the label and badge inside a tab by these ids, so changing
			// them breaks the recoloring.
			textView.setId(R.id.txt_option);
			LinearLayout.LayoutParams textView_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			textView_params.gravity = Gravity.CENTER;
			textView.setLayoutParams(textView_params);
			textView.setTextColor(getResources().getColor(R.color.parame));
			textView.setTextSize(15);
			textView.setText(item.getName());
			textView.setGravity(Gravity.CENTER);


			TextView txt_num = new TextView(context);
			txt_num.setId(R.id.txt_num);
			txt_num.setClickable(true);
			txt_num.setTextColor(getResources().getColor(R.color.transparent_bg));
			txt_num.setTextSize(14);
			txt_num.setText(item.getNum());
			txt_num.setGravity(Gravity.CENTER);
			txt_num.setBackgroundResource(R.drawable.emil_tips_gray);

			LinearLayout.LayoutParams num_params = new LinearLayout.LayoutParams(ViewUtil.dip2px(context,40), LinearLayout.LayoutParams.WRAP_CONTENT);
			textView_params.gravity = Gravity.CENTER;
			txt_num.setLayoutParams(num_params);

			// On the first build selectedLayout is null, so tab 0 is chosen, tmpTag becomes "0",
			// and later tabs fail both tests. On a rebuild after the user picked tab 2, tmpTag is
			// "2", so only i = 2 matches and becomes the new selectedLayout.
			if(selectedLayout == null || tmpTag.equals(linearLayout.getTag().toString())){
				selectedLayout = linearLayout;
				tmpTag = linearLayout.getTag().toString();
				textView.setTextColor(getResources().getColor(R.color.red));
				txt_num.setBackgroundResource(R.drawable.emil_tips_red);
			}

			linearLayout.addView(textView);
			linearLayout.addView(txt_num);
			layout_parent.addView(linearLayout);
		}

	}

	public void setSecondScreenClickListener(SecondScreenClickListener secondScreenClickListener) {
		this.secondScreenClickListener = secondScreenClickListener;
	}

	public void setTextColorByModel(View v) {
		// Tapping the tab that is already selected does nothing, so the listener is not notified
		// again.
		if(!tmpTag.equals(v.getTag().toString())) {
			int parentWidth = ScreenUtil.defaultCenter().getWidth() / 4;
			int first_left = parentWidth - view_line.getWidth() / 2;
			int third_left = parentWidth * 3 - view_line.getWidth() / 2;
			// Each x is the tab's left edge minus half the width difference, which centers the
			// line on the tab. For a 120px tab at left 240 and a 60px line: 240 - (60 - 120) / 2 =
			// 270, so the line spans 270 to 330 around the tab's center at 300.
			doAnime(selectedLayout.getLeft() - (view_line.getWidth() - selectedLayout.getWidth()) / 2, v.getLeft() - (view_line.getWidth() - v.getWidth()) / 2);
			tmpTag = v.getTag().toString();
			// The old tab goes back to gray before selectedLayout is reassigned; swapping these
			// steps would recolor the new tab twice and leave the old one red.
			TextView text_1  = (TextView) selectedLayout.findViewById(R.id.txt_option);
			text_1.setTextColor(getResources().getColor(R.color.parame));
			View num_1 = selectedLayout.findViewById(R.id.txt_num);
			num_1.setBackgroundResource(R.drawable.emil_tips_gray);

			selectedLayout = v;
			TextView text_2  = (TextView) selectedLayout.findViewById(R.id.txt_option);
			text_2.setTextColor(getResources().getColor(R.color.red));
			View num_2 = selectedLayout.findViewById(R.id.txt_num);
			num_2.setBackgroundResource(R.drawable.emil_tips_red);

			// The Integer tag round-trips through text, e.g. 2 becomes "2" and then 2. The
			// selection string is written to selectInfo only when a listener is set.
			if (secondScreenClickListener != null){
				secondScreenClickListener.itemClick(Integer.parseInt(v.getTag().toString()));
				selectInfo.setSelected(v.getTag().toString());
			}
		}
	}
}
