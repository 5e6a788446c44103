/*
 * Filter strip with three tabs for the nearby channel. setData supplies the filter groups and
 * labels each tab with its current choice. A tab tap opens a PopNearbyMainScreen listing that
 * group's options. Picking an option updates the group's selected value and the tab label. It then
 * passes a param-to-selected map covering every group to the registered listener. The filter
 * groups list is shared state between setData, the popup callback and the map build, so setData
 * must run before any tab is tapped.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainSelectInfo;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainSelectItem;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

//附近频道的三个筛选项
public class NearbyScreenView extends LinearLayout implements OnClickListener {
	@Bind(R.id.text_1) TextView text_1;
	@Bind(R.id.text_2) TextView text_2;
	@Bind(R.id.text_3) TextView text_3;
	
	Context context=null;
	/**
	 * Each entry is one filter group: its param name, option list and selected value. The list
	 * index is the tab index.
	 */
	public ArrayList<MD_NearbyPlansMainSelectInfo> nelectInfos=null;
	PopNearbyMainScreen popNearbyMainScreen=null;//弹出选择框
	NearbyMainScreenClickListener nearbyMainScreenClickListener=null;//筛选接口
	
	public interface NearbyMainScreenClickListener{
		//筛选事件
		public void breakParams(HashMap<String, String> map);
	}
	
	public NearbyScreenView(Context context) {
		super(context);
		initView(context);
	}

	public NearbyScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NearbyScreenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	/**
	 * Each tap builds a new popup and replaces the previous reference. It does not reuse the
	 * earlier one.
	 */
	private void initPopWindow(View dropParent,final TextView textView,final int index){
		if(index >= nelectInfos.size())return;
		popNearbyMainScreen = new PopNearbyMainScreen(context, new PopNearbyMainScreen.PopNearbyMainClickListener() {
			
			@Override
			public void itemClick(int position, MD_NearbyPlansMainSelectItem selectinfo) {
				// The selection is written back into the shared list before the map is built, so
				// the map already includes this choice.
				nelectInfos.get(index).setSelected(selectinfo.getValue());//设置选中值
				textView.setText(selectinfo.getName());
				// The map gets one entry per group, including groups past the third, keyed by
				// param. Groups with the same param overwrite each other, and the later group
				// wins.
				HashMap<String, String> map = new HashMap<String, String>();
				for (MD_NearbyPlansMainSelectInfo item : nelectInfos) {
					map.put(item.getParam(), item.getSelected());
				}
				if(nearbyMainScreenClickListener != null){
					nearbyMainScreenClickListener.breakParams(map);
				}
			}
		},nelectInfos.get(index).getList());
		
		// The popup is centred horizontally under the tapped area and placed 100dp from the top.
		// For example, an area at left 120px and 240px wide, with a 200px popup, gives x = 120 +
		// (240 - 200) / 2 = 140.
		popNearbyMainScreen.showAtLocation(dropParent, 
				Gravity.NO_GRAVITY, 
				dropParent.getLeft()+(dropParent.getWidth()-popNearbyMainScreen.getWidth())/2 ,
				ViewUtil.dip2px(context, 100));
		popNearbyMainScreen.update();
	}
	
	/**
	 * The option list must not be empty, because the first option is read unconditionally.
	 */
	private void setTextSelected(TextView textView,MD_NearbyPlansMainSelectInfo nelectInfo){
		// The label falls back to the first option when nothing matches. When several options
		// match, the last matching one wins.
		textView.setText(nelectInfo.getList().get(0).getName());//默认第一个选项
		for (MD_NearbyPlansMainSelectItem nelectItem : nelectInfo.getList()) {//为选中的
			if(nelectItem.getValue().equals(nelectInfo.getSelected())){
				textView.setText(nelectItem.getName());
			}
		}
	}

	protected void initView(Context context) {
		this.context=context;
		View view = inflate(getContext(),R.layout.view_nearby_main_screen,this);
		ButterKnife.bind(this, view);
		setBackgroundColor(getResources().getColor(R.color.GutuBack100));
		setPadding(0, 0, 0, ViewUtil.dip2px(getContext(), 10));
	}
	
	@OnClick({R.id.lay_1,R.id.lay_2,R.id.lay_3})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lay_1:
			initPopWindow(v, text_1, 0);
			break;
		case R.id.lay_2:
			initPopWindow(v, text_2, 1);
			break;
		case R.id.lay_3:
			initPopWindow(v, text_3, 2);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 设置选择请数据
	 */
	public void setData(ArrayList<MD_NearbyPlansMainSelectInfo> nelectInfos){
		// Only the first call takes effect. Later calls are ignored, even with different data,
		// because the field is never reset.
		if(this.nelectInfos != null)return;
		
		this.nelectInfos = nelectInfos;
		// Only the first three infos get a label; any extra are kept in the list but have no tab.
		// With fewer than three, clicking a tab that has no info does nothing.
		for (int i = 0; i < nelectInfos.size(); i++) {
			switch (i) {
			case 0:
				setTextSelected(text_1, nelectInfos.get(i));
				break;
			case 1:
				setTextSelected(text_2, nelectInfos.get(i));
				break;
			case 2:
				setTextSelected(text_3, nelectInfos.get(i));
				break;
			default:
				break;
			}
		}
	}
	
	public void setNearbyMainScreenClickListener(NearbyMainScreenClickListener nearbyMainScreenClickListener){
		this.nearbyMainScreenClickListener = nearbyMainScreenClickListener;
	}
}
