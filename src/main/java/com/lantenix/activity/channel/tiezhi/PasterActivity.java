/*
 * Shows sticker categories as swipeable tabs, built from a category list fetched over the network.
 * onCreate registers on the event bus, starts the request, then puts a PasterAdapter on the pager
 * and links the indicator to it. The adapter reads the shared CONTENT array and pasterBean, so it
 * reports zero pages until the success callback fills them and notifies both views. A
 * ClosePasterEvent is passed on as a PasterSelectEvent carrying the same path, and then the screen
 * closes.
 */
package com.lantenix.activity.channel.tiezhi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.CatBean;
import com.lantenix.bean.PasterBean;
import com.lantenix.fragment.tiezhi.PasterFragment;
import com.lantenix.fragment.tiezhi.PasterRecommendFragment;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.ottoevent.ClosePasterEvent;
import com.lantenix.ottoevent.PasterSelectEvent;
import com.lantenix.view.viewpagerindicator.TabPageIndicator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class PasterActivity extends BaseActivity{
    @Bind(R.id.content)
    public LinearLayout content;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.indicator)
    public TabPageIndicator indicator;
    /**
     * Tab titles, one per category in response order; it stays null until a successful response,
     * which makes getCount return zero.
     */
    String[] CONTENT = null;
    FragmentPagerAdapter adapter;
    /**
     * Parsed response, kept so getItem can give the whole bean to the first page and read category
     * ids for the others.
     */
    PasterBean pasterBean;
    /**
     * Requests the category list with an empty argument; on success the "data" string is parsed
     * into a PasterBean and each category name is copied into CONTENT. didFail does nothing, so a
     * failed request leaves the pager empty.
     */
    private void initData() {
        PhotoApi.getCatList(this, "", new JsonResponseListener() {

            @Override
            public void didSuccess(String tag, JSONObject response) {
                String data = response.getString("data");
                pasterBean = JSON.parseObject(data, PasterBean.class);
                if (pasterBean == null) return;
                ArrayList<CatBean> cat_list = pasterBean.getCat_list();
                // A missing or empty list leaves CONTENT as it was, but the notify calls below
                // still run.
                if (cat_list != null && !cat_list.isEmpty()){
                    int size = cat_list.size();
                    CONTENT = new String[size];
                    for (int i = 0; i < size; i++) {
                        CatBean bean = cat_list.get(i);
                        CONTENT[i] = bean.getCatname();
                    }
                }
                // Both views need telling: the pager re-reads getCount, and the indicator rebuilds
                // its tabs from getPageTitle.
                adapter.notifyDataSetChanged();
                indicator.notifyDataSetChanged();
            }

            @Override
            public void didFail(String tag, String errmsg) {
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this,R.layout.activity_paster);
        setTitleBarBackground(getResources().getColor(R.color.red_main));
        // Pairs with unregister in onDestroy; without it closePaster would never receive events.
        BusProvider.getInstance().register(this);
        setTabTitleTxt(getResources().getString(R.string.paster_name),true);
        initData();
        adapter = new PasterAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Page 0 is the recommend fragment, given the full bean. Any other page n is a PasterFragment
     * for category n's id as a string; for example, position 2 uses cat_list.get(2).getCat_id().
     */
    class PasterAdapter extends FragmentPagerAdapter {
        public PasterAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return CONTENT == null ? 0 : CONTENT.length;
        }
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? PasterRecommendFragment.getInstance(pasterBean) : PasterFragment.getInstance(String.valueOf(pasterBean.getCat_list().get(position).getCat_id()));
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are upper-cased, and the modulo keeps the index inside CONTENT.
            return CONTENT[position % CONTENT.length].toUpperCase();
        }
    }
    /**
     * Forwards the close event's path in a new PasterSelectEvent so subscribers can use the chosen
     * sticker, then finishes this screen.
     */
    @Subscribe
    public void closePaster(ClosePasterEvent event){
        BusProvider.getInstance().post(new PasterSelectEvent(event.getmPath()));
        this.finish();
    }
}
