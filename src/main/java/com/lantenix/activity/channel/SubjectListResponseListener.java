/*
 * Applies one page of the topic list to the activity. On success it ends the refresh and the
 * spinner. When channel info is present it fills the toolbar, header and buttons. It resets mDatas
 * for page 1, marks the list complete when the page is short, and appends the rows built by
 * ChannelSubjectDataUtil. On failure it ends loading and shows the no-network state only for a
 * first page with no connection.
 */
package com.lantenix.activity.channel;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectData;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.NetUtil;
import com.lantenix.util.data.ChannelSubjectDataUtil;
import com.lantenix.view.ListEmptyView;

import java.util.ArrayList;

class SubjectListResponseListener implements JsonResponseListener {

    private final ChannelSubjectActivity activity;

    SubjectListResponseListener(ChannelSubjectActivity activity){
        this.activity = activity;
    }

    @Override
    public void didSuccess(String requestName, JSONObject response) {
        activity.progressbar.setVisibility(View.GONE);

        activity.listView.onRefreshComplete();
        // Loading more is enabled first, then switched off below when the page is empty or short.
        activity.listView.complate(true);

        MD_ChannelSubjectData data = JSON.parseObject(response.getString("data"),
                MD_ChannelSubjectData.class);

        // data is null when the "data" field is missing, so it is checked before use.
        if (data != null && data.getChannel() != null) {
            activity.initTool(data.getChannel());


            //设置多的view消失
            activity.view_empty.setVisibility(View.GONE);


            // 初始化HeadView
            activity.channelHeadCell.initViews(activity.channelInfo);

            if (data.getBtns() != null && !data.getBtns().isEmpty()) {
                activity.setBtn(data.getBtns());
            }


        }

        // Page 1 replaces the list; later pages append to it.
        if (activity.page_id == 1) {
            activity.mDatas.clear();
        }


        // Example with limit 10: a page of 0 or 7 items stops further loading, while exactly 10
        // leaves it on. A final full page therefore needs one more request to stop.
        if (data == null || data.getNew_list().isEmpty()) {
            // no data

            activity.listView.complate(false);

        } else if (data.getNew_list().size() < activity.limit) {
            // last page
            activity.listView.complate(false);
        }


        // Rows are rebuilt from the page using the ordinal just below END and the current page
        // number.
        ArrayList<BaseBean> recalList = ChannelSubjectDataUtil
                .recalChannelSubjectData(
                        data,
                        Enum_ChannelSubjectDataType.END.ordinal() - 1,
                        activity.page_id);


        activity.mDatas.addAll(recalList);

        activity.adapter.notifyDataSetChanged();
    }


    @Override
    public void didFail(String requestName, String e) {
        activity.listView.onRefreshComplete();
        activity.listView.complate(false);


        // Failures on later pages, or failures while connected, leave the current list visible
        // without the empty view.
        if (!NetUtil.isNetConnected() && activity.page_id == 1) {
            // no network
            activity.view_empty.setVisibility(View.VISIBLE);
            activity.view_empty.setState(ListEmptyView.STATE_NO_NET);
        }
    }
}
