/*
 * Popup menu for a channel page that combines two sets of buttons. Six fixed menu views come from
 * the layout, and their visibility depends on the type passed in. Tapping one reports its view id
 * to the listener and closes the popup. The btns list is rendered into searchtype_layout as
 * icon-and-text rows. Each row opens its own target through IntentUtil and closes the popup. The
 * container width is sized to the widest button text. The constructor order matters: initView
 * finds searchtype_layout before initData fills it.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.MD_Btn;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class PopMenuChannelMain extends PopupWindow implements OnClickListener {	
	Context context=null;
	View channelmain_menu_gly;
	View channelmain_menu_sqgly;
	View channelmain_menu_js;
	View channelmain_menu_fx;
	View channelmain_menu_sqhd;
	View channelmain_menu_pk;
	private LinearLayout searchtype_layout;
	
	/**
	 * Selects which fixed menu entries stay visible; see the switch in initView.
	 */
	int type=0;
	
	/**
	 * Widest button text in pixels, recomputed from 0 on every rebuild.
	 */
	int searchtypeLayoutWidth=0;
	
	PopChannelMainClickListener popChannelClickListener=null;
	private ArrayList<MD_Btn> btns;
	
	public interface PopChannelMainClickListener{
		void itemClick(int id);
	}
	
	public PopMenuChannelMain(Context context,
			PopChannelMainClickListener popChannelClickListener,int type,ArrayList<MD_Btn> btns) {
		super(LayoutInflater.from(context).inflate(R.layout.popmenuchannelmain, null), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.popwin_anim_style);
		this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.setOutsideTouchable(true);
		this.btns = btns;
		this.type=type;
		this.popChannelClickListener=popChannelClickListener;
		this.context=context;
		initView();
		initData();
	}

	private void initData() {
		updata();
	}
	
	//添加选项
	private void updata() {
		// Both the width and the container are reset, so a rebuild starts from an empty list.
		searchtypeLayoutWidth = 0;
		searchtype_layout.removeAllViews();
		for (int i = 0; i < btns.size(); i++) {
			final MD_Btn btn = btns.get(i);
			System.out.println("---http--- "+btn.toString());
			View view =LayoutInflater.from(context)
					.inflate(R.layout.item_socienty_list_left_topmenu, null);
			SimpleDraweeView sdv_icon =(SimpleDraweeView) view.findViewById(R.id.sdv_icon);
			TextView btna =(TextView) view.findViewById(R.id.btna);
			sdv_icon.setImageURI(Uri.parse(btn.getIcon()));
			searchtype_layout.addView(view);
			btna.setText(btn.getBtn());
			// The row id is its position in btns. Rows use their own listener, not this class's
			// onClick.
			view.setId(i);
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					IntentUtil.starIntent(context, btn.getTarget());
					dismiss();
				}
			});
			// Keeps the running maximum of text widths. Button labels measuring 80, 120 and 100px
			// leave 120.
			searchtypeLayoutWidth = searchtypeLayoutWidth < ViewUtil.getTxtWidthPx(btn
					.getBtn(),btna.getTextSize()) ? ViewUtil
					.getTxtWidthPx(btn.getBtn(), btna.getTextSize()) : searchtypeLayoutWidth;
			// Dividers go only between rows, so three buttons get two one-pixel lines.
			if (i != btns.size() - 1) {
				View viewLine = new View(context);
				viewLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
				viewLine.setBackgroundColor(context.getResources().getColor(R.color.lineColor));
				searchtype_layout.addView(viewLine);
			}
		}

		// The final width is the widest text plus 55dp, which leaves room for the icon and padding
		// beside the text.
		searchtype_layout
				.setLayoutParams(new LinearLayout.LayoutParams(
						searchtypeLayoutWidth
								+ ViewUtil.dip2px(context, 55),
						LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	void initView(){
		searchtype_layout=(LinearLayout) getContentView().findViewById(R.id.searchtype_layout);
		channelmain_menu_gly=getContentView().findViewById(R.id.channelmain_menu_gly);
		channelmain_menu_sqgly=getContentView().findViewById(R.id.channelmain_menu_sqgly);
		channelmain_menu_js=getContentView().findViewById(R.id.channelmain_menu_js);
		channelmain_menu_fx=getContentView().findViewById(R.id.channelmain_menu_fx);
		channelmain_menu_sqhd=getContentView().findViewById(R.id.channelmain_menu_sqhd);
		channelmain_menu_pk=getContentView().findViewById(R.id.channelmain_menu_pk);
		channelmain_menu_gly.setOnClickListener(this);
		channelmain_menu_sqgly.setOnClickListener(this);
		channelmain_menu_js.setOnClickListener(this);
		channelmain_menu_fx.setOnClickListener(this);
		channelmain_menu_sqhd.setOnClickListener(this);
		channelmain_menu_pk.setOnClickListener(this);
		
		
		// Types 0 and 2 fall through into case 1, so they hide sqgly as well as gly, sqhd and pk.
		// Type 1 keeps sqgly visible. Type 3 hides only sqgly and js. Any other value hides
		// nothing.
		switch (type) {
		case 0:
		case 2:
			channelmain_menu_sqgly.setVisibility(View.GONE);
		case 1:
			channelmain_menu_gly.setVisibility(View.GONE);
			channelmain_menu_sqhd.setVisibility(View.GONE);
			channelmain_menu_pk.setVisibility(View.GONE);
			break;
		case 3:
			channelmain_menu_sqgly.setVisibility(View.GONE);
			channelmain_menu_js.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * The listener receives the raw view id. The switch has only a default branch, so every click
	 * dismisses the popup.
	 */
	@Override
	public void onClick(View v) {
		if(popChannelClickListener != null)
			popChannelClickListener.itemClick(v.getId());
		switch (v.getId()) {
		default:
			dismiss();
			break;
		}
	}
}
