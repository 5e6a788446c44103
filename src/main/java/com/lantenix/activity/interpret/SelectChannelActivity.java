/*
 * Shows every channel under sticky category headers and returns the tapped one to the caller
 * through setResult. The adapter is made with the activity but is filled only when the sync answer
 * arrives, so the list starts empty. A failed sync leaves it empty.
 */
package com.lantenix.activity.interpret;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.SelectChannelStickyHeadersAdapter;
import com.lantenix.adapter.stickyheaders.RecyclerItemClickListener;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.bean.channel.MD_ChannelSyc;
import com.lantenix.bean.release.SysChannelBean;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.AppLogUtil;
import com.lantenix.view.stickyheaders.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

/**
 * 发布时输入框上的"频道"：按分类列出频道，选中的以 #频道名# 返回 (extra "channel")
 */
public class SelectChannelActivity extends BaseActivity {

	/**
	 * Created with the field so the click listener, the header decoration and the sync callback
	 * all share one adapter.
	 */
	SelectChannelStickyHeadersAdapter adapter = new SelectChannelStickyHeadersAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_select_channel);
		setTabTitleTxt("选择频道");
		RecyclerView list = (RecyclerView) findViewById(R.id.list);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		// The decoration takes its headers from the same adapter, so channels added later get
		// their headers too.
		list.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
		list.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Example: a channel titled cats comes back as "#cats#", ready to insert into the
				// post text.
				setResult(RESULT_OK, new Intent().putExtra("channel", "#" + adapter.getItem(position).getTitle() + "#"));
				finish();
			}
		}));
		ChannelApi.syncChannel(this, "1", new JsonResponseListener() {
			@Override
			public void didSuccess(String url, JSONObject data) {
				// 每个分类一个头部，分类按返回的顺序编号
				int type = 0;
				// All channels of one category point to the same MD_ChannelSyc, so they share its
				// title and type. Example: categories A and then B get types 0 and 1.
				for (SysChannelBean bean : JSON.parseArray(data.getString("data"), SysChannelBean.class)) {
					MD_ChannelSyc syc = new MD_ChannelSyc();
					syc.setTitle(bean.getTitle());
					syc.setType(type++);
					// A category with no channel list adds no rows but still uses up a type
					// number.
					if (bean.getList() != null) {
						for (MD_ChannelInfo info : bean.getList()) {
							info.setChannelSyc(syc);
							adapter.add(info);
						}
					}
				}
			}

			@Override
			public void didFail(String url, String errorInfo) {
				// A failed sync is only logged; the list stays empty and nothing is shown to the
				// user.
				AppLogUtil.log_i("SelectChannelActivity", errorInfo);
			}
		}).execute();
	}
}
