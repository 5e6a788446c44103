/*
 * Lists the places from the "list" extra in a vertical RecyclerView, each row drawn by
 * CellLoctionNearByCampAddressView. The screen closes when a LocationSelectEvent arrives on the
 * bus. It is registered on the bus from onCreate to onDestroy, so it hears the event only while it
 * exists. This class only listens for the event and never posts it.
 */
package com.lantenix.activity.interpret;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.release.MD_CampBean;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.basicrelease.CellLoctionNearByCampAddressView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近活动的地点: the places of one nearby activity (the "list" extra, a JSON array of address,
 * lat and lng); picking one hands it to the release form and closes this screen.
 */
public class NearByCampActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_nearby_camp);
		setTabTitleTxt(getIntent().getStringExtra("title"), true);
		// Paired with the unregister in onDestroy. Without that, the bus would keep a reference to
		// the finished screen and keep calling it.
		BusProvider.getInstance().register(this);
		List<MD_CampBean> camps = new ArrayList<MD_CampBean>();
		String list = getIntent().getStringExtra("list");
		// An empty or missing extra keeps the empty list, so the screen shows no rows rather than
		// parsing nothing.
		if (!StrUtil.isEmpty(list)) {
			camps = JSON.parseArray(list, MD_CampBean.class);
		}
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(new ExCommonRcvAdapter<MD_CampBean>(camps) {
			@NonNull
			@Override
			protected AdapterItem<MD_CampBean> initItemView(Object type) {
				// The type argument is ignored: every row uses the same cell view.
				return new CellLoctionNearByCampAddressView(NearByCampActivity.this);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
	}

	@Subscribe
	public void onLocationSelected(LocationSelectEvent event) {
		// Any LocationSelectEvent closes the screen, whoever posted it.
		finish();
	}
}
