/*
 * Shows a paged list of users for the ppid passed in the intent, using the list screen that
 * BaseFriendListActivity supplies. onCreate reads the ppid extra before super.init(). sendNet
 * requests page page_id of size limit, sets the title from the reply, fills mDatas with each user
 * followed by a divider row, and switches the empty view on or off.
 */
package com.lantenix.activity.main;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.base.BaseFriendListActivity;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.ListEmptyView;

import java.util.ArrayList;

public class ZanListActivity extends BaseFriendListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before super.init(), so ppid is already set for any request made from then on.
        ppid = getIntent().getStringExtra("ppid");
        setTabTitleTxt("");
        getBtn_right().setText("");
        super.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDatas != null)
            mDatas.clear();
    }

    @Override
    public void sendNet() {
        PhotoApi.getZanList(getActivity(), "" + page_id, "" + limit, ppid, new JsonResponseListener() {
            @Override
            public void didSuccess(String tag, JSONObject json) {
                String listData = json.getJSONObject("data").getString("list");
                String title = json.getJSONObject("data").getString("title");
                // A missing or empty title in the reply leaves the title blank.
                if (StrUtil.isEmpty(title)) {
                    setTabTitleTxt("");
                } else {
                    setTabTitleTxt(title);
                }
                // Hidden first; it is shown again below only when page 1 has no users.
                view_empty.setVisibility(View.GONE);
                ArrayList<MD_UserInfo> tlist = (ArrayList<MD_UserInfo>) JSON.parseArray(listData, MD_UserInfo.class);
                // Page 1 replaces the list; later pages append to it.
                if (page_id == 1)
                    mDatas.clear();
                if (tlist != null) {
                    // Two rows per user: the user, then a one-unit divider. For example, 10 users
                    // become 20 rows.
                    for (MD_UserInfo r : tlist) {
                        r.setDataTypeCount(2);
                        r.setIsShowBtnMsg(false);
                        mDatas.add(r);
                        MD_Driver md_driver = new MD_Driver();
                        md_driver.setHeight(1);
                        md_driver.setUnitType(2);
                        md_driver.setDataCellType(2);
                        md_driver.setDataTypeCount(2);
                        mDatas.add(md_driver);
                    }
                    // The count is of users, not rows. Fewer than limit calls complate(false) to
                    // end paging.
                    if (tlist.size() < limit) {
                        listView.complate(false);
                    } else {
                        listView.complate(true);
                    }
                }

                // The no-data state applies only to page 1, so an empty later page keeps the rows
                // already shown.
                if (page_id == 1 && (tlist == null || tlist.isEmpty())) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }
                ptrFrameLayout.refreshComplete();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void didFail(String tag, String msg) {
                // Stops the pull-to-refresh indicator on failure too, as the success path does.
                ptrFrameLayout.refreshComplete();
                // The no-network state shows only when offline on page 1. Other failures leave the
                // current list unchanged.
                if (!NetUtil.isNetConnected() && page_id == 1) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
            }
        }).execute();
    }
}
