/*
 * Searches a channel's fans by keyword and lists the matches under one header. The search button
 * passes the typed key to initData. initData fetches a page from ChannelApi.getFansList for the
 * channel id taken from the intent, then replaces mDatas with the result regrouped by
 * analysisData. Nothing loads until a non-empty key is searched.
 */
package com.lantenix.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lantenix.R;
import com.lantenix.adapter.channel.ChannelMemberListAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.MD_ChannelFans;
import com.lantenix.bean.channel.MD_ChannelFansType;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class ChannelMemberListActivity extends BaseActivity implements View.OnClickListener {

    Context context = this;
    ChannelMemberListAdapter adapter;

    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.search_view)
    EditText search_view;
    @Bind(R.id.search_btn)
    TextView search_btn;

    /**
     * Never changes after this, so every search asks for the first page of limit rows.
     */
    private int page=1;
    private int total = 0;
    private int limit = 10;

    private String channel_id="";
    ArrayList<BaseBean> mDatas = new ArrayList<>();

    // Collects all fans into one group led by a section header
    final ArrayList<BaseBean> analysisData(ArrayList<BaseBean> mData){
        ArrayList<BaseBean> result = new ArrayList<>();
        // Every fan goes in whatever its level, and non-fan items are dropped; for example three
        // fans give [header 0, fan, fan, fan], and no fans give an empty list.
        ArrayList<BaseBean> chengyuans = new ArrayList<>();

        for(BaseBean temp : mData){
            if(temp instanceof MD_ChannelFans){
                chengyuans.add(temp);
            }
        }

        if(!chengyuans.isEmpty()){
            chengyuans.add(0, returnNewType("0", ""));
        }

        result.addAll(chengyuans);

        return result;
    }

    final void initData(String key){
        // A failed request leaves the current results on screen.
        ChannelApi.getFansList(ChannelMemberListActivity.this, channel_id, limit, page, key, new JsonResponseListener(){
            @Override
            public void didFail(String retFlag, String msg) {

            }

            @Override
            public void didSuccess(String retFlag, JSONObject responseDict) {

                // Each successful search replaces the previous results instead of appending to
                // them.
                mDatas.clear();

                ArrayList<MD_ChannelFans> temp = (ArrayList<MD_ChannelFans>) JSON.parseArray(responseDict.getJSONArray("data").toJSONString(), MD_ChannelFans.class);
                ArrayList<BaseBean> datas = new ArrayList<>();
                datas.addAll(temp);

                mDatas.clear();
                mDatas.addAll(analysisData(datas));

                adapter.notifyDataSetChanged();
            }
        }).execute();
    }

    // Builds a section header item for the given fan level
    private MD_ChannelFansType returnNewType(String level, String nickname){
        MD_ChannelFansType temp = new MD_ChannelFansType();
        temp.setDataCellType(2);
        temp.setDataTypeCount(2);
        temp.setFanstype(level);
        temp.setNickname(nickname);

        return temp;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        setLyContentByLayoutId(this, R.layout.channel_member_list);
        ButterKnife.bind(this);

        // Null when the "channel_id" extra is missing.
        channel_id = getIntent().getStringExtra("channel_id");

        setTabTitleTxt("", true);

        adapter = new ChannelMemberListAdapter(context,mDatas);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String key = search_view.getText().toString();

                // An empty key only shows a toast and sends no request.
                if(StrUtil.isEmpty(key)){
                    ToastUtil.getInstance().showToast(ChannelMemberListActivity.this, "");
                }else{
                    initData(key);
                }
            }
        });

        listView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the row list when the activity is destroyed.
        mDatas.clear();
    }
}
