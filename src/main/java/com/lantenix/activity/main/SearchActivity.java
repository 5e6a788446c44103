/*
 * Searches either channels or users for the text in the search box and shows the results in one
 * paged list that both tabs share. Text edits, tab clicks and the list's load-more callback all
 * reset or advance the shared page counter and then call searchChannle or searchFriend. Those
 * methods send a request whose callback fills mData and refreshes the adapter. curryPage picks the
 * tab and also drives the triangle animation. Replies are checked with isCurrent, so a late answer
 * for another tab or for older text never touches the list. onCreate builds the adapter before
 * initEvent registers the text watcher, which notifies that adapter.
 */
package com.lantenix.activity.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.main.SearchAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.enums.Enum_SearchDataType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.net.request.UserRequests;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;
import com.lantenix.view.widget.TextView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements RecylerLoadMoreListener {

    @Bind(R.id.edt_search)
    EditText edt_search;
    // 0 频道，1 圈子
    SearchAdapter adapter = null;
    /**
     * Selected tab: 0 for channels, 1 for users. Every branch here tests for exactly these two
     * values.
     */
    int curryPage = 0;
    int limit = 10;
    /**
     * 1-based page of the current query. It is reset to 1 on new text or a tab switch, raised by
     * loadMore, and lowered again when a request fails.
     */
    int page = 1;
    @Bind(R.id.txt_pd)
    TextView txt_pd;
    @Bind(R.id.txt_hy)
    TextView txt_hy;
    /**
     * Rows for whichever tab is showing. The adapter is built over this same list, so the list is
     * cleared and refilled in place and never replaced.
     */
    ArrayList<BaseBean> mData = new ArrayList<>();
    @Bind(R.id.img_angle)
    ImageView img_angle;
    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;
    /**
     * Last non-empty text that started a search. Tab switches and loadMore reuse it rather than
     * reading the box again.
     */
    String keywords = "";

    //移动小三角
    final void doStarAnime() {
        // On a 1080 px wide screen, the triangle slides from 0 to 540 px in 200 ms for tab 1, and
        // from 540 back to 0 for tab 0. Added to the left margin set in onCreate, this places it
        // under the middle of the matching half.
        if (curryPage == 1) {
            ObjectAnimator.ofFloat(img_angle, "translationX", 0, ScreenUtil.defaultCenter().getWidth() / 2).setDuration(200).start();
        }
        if (curryPage == 0) {
            ObjectAnimator.ofFloat(img_angle, "translationX", ScreenUtil.defaultCenter().getWidth() / 2, 0).setDuration(200).start();
        }
    }

    /**
     * Whether an answer asked for on the tab with the keyword still fits the screen: an answer for
     * the other tab, or for a keyword that the box no longer shows, is stale and is dropped.
     */
    final boolean isCurrent(int tab, String searchText) {
        return curryPage == tab && searchText.equals(edt_search.getText().toString());
    }

    /**
     * 搜索频道
     */
    final void searchChannle(String searchText) {
        // An empty query sends no request. complate(true) is the same call made after a full page
        // arrives, so the list is left able to ask for more.
        if (StrUtil.isEmpty(searchText)) {
            recyclerview.complate(true);
            recyclerview.normall();
            return;
        } else {
            recyclerview.normall();
        }
        // Only the keyword and the paging values are filled in; the other filter arguments are
        // passed as empty strings.
        ChannelApi.getList(getActivity(), "", searchText, "", limit, page, new JsonResponseListener() {
            @Override
            public void didSuccess(String tag, JSONObject json) {
                // searchText is captured by this callback, so the staleness check uses the text
                // that was actually sent.
                if (!isCurrent(0, searchText)) {
                    return;
                }
                String listData = json.getJSONObject("data").getJSONArray("list").toJSONString();
                ArrayList<ChannelItemData> tlist = (ArrayList<ChannelItemData>) JSON.parseArray(listData, ChannelItemData.class);
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    mData.clear();
                }
                if (tlist != null && !tlist.isEmpty()) {
                    for (ChannelItemData r : tlist) {
                        // The ordinal tag makes the adapter pick the channel row layout for these
                        // items.
                        r.setDataCellType(Enum_SearchDataType.CHANNLE.ordinal());
                    }
                    mData.addAll(tlist);
                }
                // A short page ends paging. With limit 10, a reply of 7 items calls
                // complate(false), while exactly 10 calls complate(true) so another loadMore can
                // follow.
                if (tlist.size() < limit) {
                    recyclerview.complate(false);
                } else {
                    recyclerview.complate(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void didFail(String tag, String msg) {
                // Undoes the page++ from loadMore, so the next attempt asks for the same page
                // again. A failed first page drops page to 0, and the next loadMore then requests
                // page 1.
                if (isCurrent(0, searchText) && page > 0) {
                    page--;
                    recyclerview.complate(true);
                }
            }
        }).execute();

    }

    /**
     * 搜索缘分
     */
    final void searchFriend(String keywords) {

        if (StrUtil.isEmpty(keywords)) {
            recyclerview.complate(true);
            recyclerview.normall();
            return;
        } else {
            recyclerview.normall();
        }

        // The page number is sent as a string, with the same limit used for channels.
        UserRequests.searchUsers(getActivity(), page + "", limit, keywords, new JsonResponseListener() {
            @Override
            public void didSuccess(String tag, JSONObject json) {
                if (!isCurrent(1, keywords)) {
                    return;
                }
                String listData = json.getJSONObject("data").getString("list");
                ArrayList<MD_UserInfo> tlist = (ArrayList<MD_UserInfo>) JSON.parseArray(listData, MD_UserInfo.class);
                if (page == 1)
                    mData.clear();
                if (tlist != null) {
                    // Each user is followed by a divider row one unit high, so mData holds two
                    // rows per user (10 users become 20 rows). The adapter tells the two apart by
                    // their cell type.
                    for (MD_UserInfo r : tlist) {
                        r.setDataCellType(Enum_SearchDataType.FRIEND.ordinal());
                        r.setDataTypeCount(2);
                        r.setIsShowBtnMsg(false);
                        mData.add(r);
                        MD_Driver md_driver = new MD_Driver();
                        md_driver.setHeight(1);
                        md_driver.setUnitType(2);
                        md_driver.setDataCellType(Enum_SearchDataType.DRIVER.ordinal());
                        md_driver.setDataTypeCount(2);
                        mData.add(md_driver);
                    }
                    // The end-of-paging test counts users, not rows, so a full page of 10 users
                    // keeps paging open even though 20 rows were added.
                    if (tlist.size() < limit) {
                        recyclerview.complate(false);
                    } else {
                        recyclerview.complate(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void didFail(String tag, String msg) {
                // Same rollback as the channel search, applied only while the user tab and the
                // same text are still showing.
                if (isCurrent(1, keywords) && page > 0) {
                    page--;
                    recyclerview.complate(true);
                }
            }
        }).execute();
    }


    /**
     * 设置事件
     */
    private void initEvent() {
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts at page 1 with an empty list. Non-empty text is saved as
                // keywords and searched on the current tab.
                page = 1;
                mData.clear();
                if (curryPage == 0 && !StrUtil.isEmpty(s.toString())) {
                    keywords = s.toString();
                    searchChannle(keywords);
                } else if (curryPage == 1 && !StrUtil.isEmpty(s.toString())) {
                    keywords = s.toString();
                    searchFriend(keywords);
                }
                // Empty text starts no request, so the cleared list is refreshed here instead.
                if (StrUtil.isEmpty(s.toString())) {
                    mData.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        showKeyWordAfterActivityInit(edt_search);
    }

    @Override
    public void loadMore() {
        // Advances the shared page before the search, and the search's failure callback undoes
        // this step.
        page++;
        if (curryPage == 0) {
            searchChannle(keywords);
        } else {
            searchFriend(keywords);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search);
        ButterKnife.bind(this);
        // Posting defers the margin until after layout, when the triangle's width is known. With a
        // 1080 px screen and a 40 px image, the margin is 1080/4 - 20 = 250, which centres it at
        // 270, the middle of the left half.
        img_angle.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_angle.getLayoutParams();
                lp.setMargins(ScreenUtil.defaultCenter().getWidth() / 4 - img_angle.getWidth() / 2, 0, 0, 0);
                img_angle.setLayoutParams(lp);
            }
        });
        // curryPage is still 0 here, so this animates from width/2 to 0 and leaves the triangle on
        // the left.
        doStarAnime();

        txt_pd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when switching tabs; clicking the tab that is already active does
                // nothing. The list is emptied and redrawn before the new search, so the other
                // tab's rows never show.
                if (curryPage == 1) {
                    curryPage = 0;
                    doStarAnime();
                    page = 1;
                    mData.clear();
                    adapter.notifyDataSetChanged();
                    searchChannle(keywords);
                }
            }
        });

        txt_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curryPage == 0) {
                    curryPage = 1;
                    doStarAnime();
                    page = 1;
                    mData.clear();
                    adapter.notifyDataSetChanged();
                    searchFriend(keywords);
                }
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The footer is hidden at first; the ExRecyclerView load-more logic controls it from then
        // on.
        adapter = new SearchAdapter(this, mData);
        recyclerview.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
        recyclerview.getFooterView().setVisibility(View.GONE);
        recyclerview.setRecylerLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initEvent();
    }

    @Bind(R.id.cancle)
    TextView cancle;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the result rows when the screen is destroyed.
        mData.clear();
    }
}
