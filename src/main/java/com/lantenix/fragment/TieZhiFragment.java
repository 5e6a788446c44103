/*
 * Shows a horizontal list of Addon items for one channel and turns a chosen item into a
 * TiZhiSelectEvent posted on the event bus. newInstance stores the channel id in both the
 * arguments and a static field, and onCreateView uses it to request the list, then refills the
 * addons list that backs the adapter. A tap either posts the event at once, when the stored
 * "notShowTips" flag is set, or opens a PasterExampleWindow. That window's two buttons call back
 * into onClick, which acts on the position that onItemClick remembered.
 */
package com.lantenix.fragment;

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
import com.lantenix.adapter.page.TieZhiAdapter;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.Addon;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.ottoevent.TiZhiSelectEvent;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.view.lantenix.PasterExampleWindow;

import java.util.ArrayList;

public class TieZhiFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {

    /**
     * Static copy of the last channel id passed to newInstance, shared by every instance;
     * onCreateView falls back to it only when the fragment has no arguments.
     */
    private static String mChannel_id;
    /**
     * Points at the most recently created fragment. onDestroy clears it only if it still refers to
     * the instance being destroyed, so destroying an older fragment leaves a newer one registered.
     */
    static TieZhiFragment instance = null;

    public static TieZhiFragment newInstance(String channelId) {
        mChannel_id = channelId;
        TieZhiFragment fragment = new TieZhiFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channelId);
        fragment.setArguments(args);
        instance = fragment;
        return fragment;
    }

    @Bind(R.id.list)
    RecyclerView list;
    View view;
    PasterExampleWindow window;
    /**
     * Backing list for the adapter. It is cleared and refilled in place, never reassigned, and the
     * adapter is notified after each refill.
     */
    ArrayList<Addon> addons = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tiezhi, container, false);
        ButterKnife.bind(this, view);
        final TieZhiAdapter adapter = new TieZhiAdapter(getActivity(), addons);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);

        // Arguments take precedence; for a fragment built by newInstance, both sources hold the
        // same id.
        String channelId = getArguments() != null ? getArguments().getString("channel_id") : mChannel_id;
        // Failure is ignored and leaves the list as it was; on success, data.list is parsed into
        // Addon objects.
        ChannelApi.getTieziList(getActivity(), channelId, new JsonResponseListener() {
            @Override
            public void didFail(String url, String logText) {
            }

            @Override
            public void didSuccess(String url, JSONObject request) {
                JSONObject data = request.getJSONObject("data");
                ArrayList<Addon> addons = (ArrayList<Addon>) JSON.parseArray(data.getString("list"), Addon.class);
                // A null or empty result keeps the current items rather than blanking the list.
                if (addons != null && !addons.isEmpty()) {
                    TieZhiFragment.this.addons.clear();
                    TieZhiFragment.this.addons.addAll(addons);
                    adapter.notifyDataSetChanged();
                }
            }
        }).execute();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        addons.clear();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Index into addons of the item whose popup is showing. onClick reads it, so onItemClick must
     * set it before the window's buttons can fire.
     */
    private int currentPosition;

    @Override
    public void onItemClick(View view, int position) {
        Addon addon = addons.get(position);

        // Once this flag is true (the collect button sets it), taps skip the popup and post the
        // event straight away.
        if (SharePrefenceUtil.defaultCenter().getBooleanValueForKey("notShowTips")) {
            BusProvider.getInstance().post(new TiZhiSelectEvent(addon.getType(), addon.getTiezhi_id(), addon.getPhoto()));
            return;
        }
        currentPosition = position;
        // The window is created lazily with the tapped view's tag. onClick resets it to null, so
        // the next popup is built fresh with the new tag.
        if (window == null) {
            window = PasterExampleWindow.getInstance(getActivity(), String.valueOf(view.getTag()));

        }
        window.setAddon(addon);
        window.setUseClick(this);
        window.setCollectClick(this);
        window.show();
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        Addon addon = addons.get(currentPosition);
        // Both buttons post the same event for the remembered item, and collect_btn also stores
        // the flag so later taps skip the popup. Any other view only dismisses the window.
        switch (v.getId()) {
            case R.id.use_btn:
                // 生成贴纸
                BusProvider.getInstance().post(new TiZhiSelectEvent(addon.getType(), addon.getTiezhi_id(), addon.getPhoto()));
                break;
            case R.id.collect_btn:
                // 生成贴纸并不再提示
                SharePrefenceUtil.defaultCenter().putKeyForBooleanValue("notShowTips", true);
                BusProvider.getInstance().post(new TiZhiSelectEvent(addon.getType(), addon.getTiezhi_id(), addon.getPhoto()));
                break;
            default:
                break;
        }
        window = null;
    }
}
