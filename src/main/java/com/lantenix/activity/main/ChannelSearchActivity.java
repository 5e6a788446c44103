package com.lantenix.activity.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.SearchChannelAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

/**
 * 搜索圈子: lists the channels that match the keyword typed in the search field.
 */
public class ChannelSearchActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    EditText edt_search;
    ExRecyclerView listView;
    SearchChannelAdapter adapter;
    ArrayList<BaseBean> mDatas = new ArrayList<>();
    int page = 1;
    int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_searchchannel);
        setTabTitleTxt("搜索圈子");
        edt_search = (EditText) findViewById(R.id.edt_search);
        listView = (ExRecyclerView) findViewById(R.id.listView);
        adapter = new SearchChannelAdapter(this, mDatas);
        listView.addFooterView(new LoadMoreRecylerFooterView(this));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadMoreData();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    final void loadMoreData() {
        ChannelApi.getList(this, "", edt_search.getText().toString(), "", limit, page, new JsonResponseListener() {
            @Override
            public void didSuccess(String url, JSONObject response) {
                ArrayList temp = (ArrayList) JSON.parseArray(response.getJSONObject("data").getJSONArray("list").toJSONString(), ChannelItemData.class);
                if (page == 1) mDatas.clear();
                mDatas.addAll(temp);
                listView.complate(temp.size() >= limit);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void didFail(String url, String msg) {
            }
        }).execute();
    }

    @Override
    public void loadMore() {
        page++;
        loadMoreData();
    }
}
