/*
 * Shows the user's notifications as a paged list with pull-to-refresh and load-more. A pull sets
 * page to 1 and a load-more advances it. requstNet then fetches that page, keeps the raw notices
 * in items and the cells built from them in datas, and the adapter shows datas. Event-bus messages
 * edit cells in place: a follow change updates one cell's status, and a page-change message
 * updates a notice's text and may drop the button cell that follows it.
 */
package com.lantenix.activity.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.NotifyAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_NotifyDataType;
import com.lantenix.bean.msg.MD_NotifyInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.MessageApi;
import com.lantenix.ottoevent.NotifyFollowFriendEvent;
import com.lantenix.ottoevent.NotifyPageChange;
import com.lantenix.util.data.NotifyDataUtil;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class NotifyActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.recyview)
    ExRecyclerView listView;
    @Bind(R.id.cptr_layout)
    PtrCustomFrameLayout ptrFrameLayout;
    /**
     * Page number sent to the server; a pull-to-refresh resets it to 1.
     */
    int page;
    private int page_limit = 10;

    /**
     * Cells shown by the adapter. They can include extra cells, such as the button row that
     * updataData removes, so positions here need not match positions in items.
     */
    ArrayList<BaseBean> datas = new ArrayList<>();

    ArrayList<MD_NotifyInfo> items = new ArrayList<MD_NotifyInfo>();

    /**
     * Total notice count from the last successful response, compared with items.size() in noMore.
     */
    int count = 0;

    /**
     * Passes false to complate once the loaded notices equal the server total and true otherwise.
     * For example, 10 of 10 gives false and 10 of 25 gives true.
     */
    final void noMore(ArrayList<MD_NotifyInfo> mds) {
        if (items.size() == count) {
            listView.complate(false);
        } else {
            listView.complate(true);
        }
    }

    final void requstNet() {
        // Page number and page size are sent as strings, ten notices per page.
        MessageApi.getNotice(this, page + "", page_limit + "", new JsonResponseListener() {

            @Override
            public void didFail(String path, String errMsg) {
                // A failed later page is requested again on the next load-more.
                if (page > 1) {
                    page -= 1;
                }
                ptrFrameLayout.refreshComplete();
            }

            @Override
            public void didSuccess(String path, JSONObject json) {
                try {
                    JSONObject datajson = json.getJSONObject("data");

                    String listjson = datajson.getString("list");

                    count = datajson.getInteger("count");

                    ArrayList<MD_NotifyInfo> mds = (ArrayList<MD_NotifyInfo>) JSON.parseArray(listjson, MD_NotifyInfo
                            .class);
                    // A null or empty page changes neither list, so a refresh that returns nothing
                    // keeps the old cells on screen.
                    if (null != mds && !mds.isEmpty()) {
                        // Page 1 replaces what is shown; later pages append to it.
                        if (page == 1) {
                            datas.clear();
                            items.clear();
                        }
                        items.addAll(mds);
                        datas.addAll(NotifyDataUtil.relNotifyData(NotifyActivity.this, mds));
                    }
                    noMore(mds);
                    adapter.notifyDataSetChanged();
                    ptrFrameLayout.refreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    ptrFrameLayout.refreshComplete();
                }
            }
        }).execute();
    }

    @Subscribe
    public void followOption(NotifyFollowFriendEvent md_notifyFriendFollow) {
        // The event position is an index into datas, the adapter's list, so only that one cell is
        // redrawn.
        MD_NotifyInfo temItem = (MD_NotifyInfo) datas.get(md_notifyFriendFollow.getPosition());
        temItem.setRlstats(md_notifyFriendFollow.getRlstatus());
        adapter.notifyItemChanged(md_notifyFriendFollow.getPosition());
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, and it is stepped back if the request fails.
        page += 1;
        requstNet();
    }

    private void init() {


        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list can be pulled down, as
                // PtrDefaultHandler judges it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts from page 1 and calls complate(true) before fetching.
                page = 1;
                listView.complate(true);
                requstNet();
            }
        });

        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        // The load-more footer starts hidden.
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    NotifyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLyContentByLayoutId(this, R.layout.page_notify);
        setTabTitleTxt(getResources().getString(R.string.common_notify), true);
        BusProvider.getInstance().register(this);

        // The adapter is built before init, because init attaches it to the list.
        adapter = new NotifyAdapter(this, datas);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        items.clear();
        datas.clear();
    }

    @Subscribe
    public void updataData(NotifyPageChange md_notifyPageChange) {

        // The event parameters are a JSON object with "id" and "type". Only the type "yuexinyuan"
        // is handled, and any other type is ignored.
        com.alibaba.fastjson.JSONObject jsonobj =  com.alibaba.fastjson.JSONObject.parseObject(md_notifyPageChange.getParams());

        String id=jsonobj.getString("id");
        String typestr=jsonobj.getString("type");
     if ("yuexinyuan".equals(typestr)) {

         String show_text=jsonobj.getString("show_text");
         String show_text_color=jsonobj.getString("show_text_color");
         int index=0;
            // index counts every cell passed, notice or not, so on a match it equals that cell's
            // adapter position.
            for(BaseBean mdItem:datas){
                if(mdItem instanceof  MD_NotifyInfo){
                    MD_NotifyInfo  md_notifyInfo=(MD_NotifyInfo) mdItem;
                    if(String.valueOf(md_notifyInfo.getObj_id()).equals(id)){
                        md_notifyInfo.setShow_text(show_text);
                        md_notifyInfo.setShow_text_color(show_text_color);
                        break;
                    }
                }
                index++;
            }

         // When no cell matches, index equals datas.size() here.
         adapter.notifyItemChanged(index);
                // the cell after the updated item may be its action button row
                index++;
                    // The row is removed from datas, and the range after it is re-notified so that
                    // later positions stay correct.
                    if(index < datas.size() && datas.get(index).getDataCellType()== Enum_NotifyDataType.CELL_USE_BTN.ordinal()){
                        datas.remove(index);
                        adapter.notifyItemRemoved(index);
                        adapter.notifyItemRangeChanged(index, adapter
                                .getItemCount() - index);
                    }

            return;
        }
    }
}
