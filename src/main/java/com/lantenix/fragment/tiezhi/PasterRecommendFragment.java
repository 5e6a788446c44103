/*
 * Shows a PasterBean as a vertical list of mixed cells. getInstance stores the bean both in a
 * field and as JSON arguments. onCreateView turns each NoteBean into a grey divider followed by a
 * grid cell of image paths, then ends the list with one more divider. The view is built once and
 * cached in rootView, so later calls reuse it.
 */
package com.lantenix.fragment.tiezhi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.PasterRecommendAdapter;
import com.lantenix.adapter.page.PasterTypeAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.NoteBean;
import com.lantenix.bean.PasterBean;
import com.lantenix.bean.enums.Enum_PasterRecommendDataType;
import com.lantenix.bean.tiezhi.PasterContentBean;
import com.lantenix.bean.tiezhi.PasterItemBean;
import com.lantenix.bean.tiezhi.PasterTypeBean;

import java.util.ArrayList;

public class PasterRecommendFragment extends BaseFragment {
	private View rootView;
	
	@Bind(R.id.recycler_type)
	RecyclerView recycler_type;
	
	@Bind(R.id.recycler_content)
	RecyclerView recycler_content;
	
	PasterTypeAdapter adapter;
	
	int position;
	ArrayList<PasterTypeBean> mDatas = new ArrayList<PasterTypeBean>();
	/**
	 * Held per instance, set from the bean passed to getInstance and kept as JSON in the
	 * arguments so a restored fragment gets it back; a null bean leaves it unset.
	 */
	private PasterBean mPasterBean;
	ArrayList<BaseBean> recommendDatas = new ArrayList<BaseBean>();
	PasterRecommendAdapter recommendAdapter;
	/**
	 * With a null bean the fragment gets no arguments, so onCreateView finds no bean and attaches
	 * no adapters.
	 */
	public static PasterRecommendFragment getInstance(PasterBean bean){
		PasterRecommendFragment instance = new PasterRecommendFragment();
		if(bean!=null){
			instance.mPasterBean = bean;
			Bundle args = new Bundle();
			args.putString("bean", JSON.toJSONString(bean));
			instance.setArguments(args);
		}
		
		return instance;
	}
	
	public PasterRecommendFragment() {
		
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		// Building happens only on the first call, so recommendDatas is filled once and the
		// adapters stay with the cached view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_paster_recommeng, container,false);
			ButterKnife.bind(this, rootView);
			
			recycler_type.setVisibility(View.GONE);
			adapter = new PasterTypeAdapter(getActivity(), mDatas);
			// The field is null when the fragment was recreated through the no-argument
			// constructor, so the bean is parsed back from the JSON written by getInstance.
			if(mPasterBean==null&&getArguments()!=null){
				mPasterBean = JSON.parseObject(getArguments().getString("bean"), PasterBean.class);
			}
			
			if(mPasterBean!=null){
				ArrayList<NoteBean> list = mPasterBean.getList();
				// Each note adds two entries: with notes A and B the list becomes divider, grid A,
				// divider, grid B, divider, five in all.
				if(list!=null&&!list.isEmpty()){
					int size = list.size();
					for (int i = 0; i < size; i++) {
						NoteBean noteBean = list.get(i);
						MD_Driver driver = new MD_Driver();
						driver.setHeight(10);
						driver.setColor(R.color.grey);
						driver.setDataCellType(Enum_PasterRecommendDataType.CELL_DRIVER.ordinal());
						recommendDatas.add(driver);
						
						PasterContentBean recommend = new PasterContentBean();
						recommend.setLable(noteBean.getTitle());
						ArrayList<PasterItemBean> items = new ArrayList<PasterItemBean>();
						ArrayList<String> list2 = noteBean.getList();
						if(list2!=null&&!list2.isEmpty()){
							for (String str : list2) {
								PasterItemBean item = new PasterItemBean();
								// Each string must parse as a JSON object, and only its url value
								// is kept as the item's image path.
								JSONObject parseObject = JSON.parseObject(str);
								String url = parseObject.getString("url");
								item.setImagePath(url);
								items.add(item);
							}
						}
						
						recommend.setItems(items);
						recommend.setDataCellType(Enum_PasterRecommendDataType.CELL_GRID.ordinal());
						recommendDatas.add(recommend);
					}
				}
				// This closing divider is added even when the note list is null or empty, which
				// leaves a one-entry list.
				MD_Driver driver = new MD_Driver();
				driver.setHeight(10);
				driver.setColor(R.color.grey);
				driver.setDataCellType(Enum_PasterRecommendDataType.CELL_DRIVER.ordinal());
				recommendDatas.add(driver);
				recommendAdapter = new PasterRecommendAdapter(getActivity(), recommendDatas,4);
				
				// recycler_type was set to GONE above, so this adapter over mDatas is not shown.
				recycler_type.setAdapter(adapter);
				
				LinearLayoutManager ms = new LinearLayoutManager(getActivity());
				ms.setOrientation(LinearLayoutManager.VERTICAL);
				recycler_content.setLayoutManager(ms);
				recycler_content.setAdapter(recommendAdapter);
			}
			
		}
		// A cached view may still be attached to the container from an earlier creation, and
		// Android rejects adding a view that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
}
