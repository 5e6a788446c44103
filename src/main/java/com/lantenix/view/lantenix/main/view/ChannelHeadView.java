/*
 * Builds the head of the channel list: search and add buttons that pass taps to the
 * ClickChannelHead callback, and one row per channel type. The type list is static and shared by
 * every instance. The constructor first draws whatever an earlier load left in it, then asks the
 * server for the types and redraws when they arrive. A failed request changes nothing, so the
 * earlier rows stay on screen.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.ChannelTypesData;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

/**
 * Head of the channel list: a search entry, a button to create a channel and one row per channel
 * type. The types come from the server and stay in mDatas, where the type popup finds them.
 */
public class ChannelHeadView extends LinearLayout {

    /**
     * Static, so it outlives this view and every instance reads and writes the same list; it
     * starts empty, which gives no type rows until a load succeeds.
     */
    public static ArrayList<ChannelTypesData> mDatas = new ArrayList<>();

    ClickChannelHead clickChannelHead = null;
    LinearLayout layout_content;

    /**
     * Callbacks for the three tap targets; the head does no navigation of its own.
     */
    public interface ClickChannelHead {
        void addChannelCilck();

        void onHeadClick(int position, ChannelTypesData data);

        void onSearchClick();
    }

    public ChannelHeadView(Context context, ClickChannelHead clickChannelHead) {
        super(context);
        this.clickChannelHead = clickChannelHead;
        LayoutInflater.from(context).inflate(R.layout.channel_list_head, this, true);
        layout_content = (LinearLayout) findViewById(R.id.layout_content);
        findViewById(R.id.layout_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelHeadView.this.clickChannelHead.onSearchClick();
            }
        });
        findViewById(R.id.txt_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelHeadView.this.clickChannelHead.addChannelCilck();
            }
        });
        // Draws the cached types right away, so the rows do not wait for the network.
        updata();
        ChannelApi.getDefaultData(context, new JsonResponseListener() {
            @Override
            public void didSuccess(String url, JSONObject object) {
                ArrayList<ChannelTypesData> datas = (ArrayList<ChannelTypesData>) JSON.parseArray(
                        object.getJSONObject("data").getString("types"), ChannelTypesData.class);
                // The list is replaced only when parsing gives a result; clear and addAll keep the
                // same list object that other readers of the static field hold.
                if (datas != null) {
                    mDatas.clear();
                    mDatas.addAll(datas);
                    updata();
                }
            }

            @Override
            public void didFail(String url, String errorCode) {
            }
        }).send();
    }

    /**
     * Rebuilds every row from mDatas; removing all children first keeps a second call from
     * doubling the rows.
     */
    final void updata() {
        layout_content.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            // position and data are copied into finals, so each row's listener reports its own
            // index and item; e.g. a tap on the third row sends 2.
            final int position = i;
            final ChannelTypesData data = mDatas.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.channel_head_type_item, layout_content, false);
            ((TextView) itemView.findViewById(R.id.txt_title)).setText(data.getTitle());
            ((SimpleDraweeView) itemView.findViewById(R.id.img_icon)).setImageURI(Uri.parse(data.getS_icon()));
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickChannelHead.onHeadClick(position, data);
                }
            });
            layout_content.addView(itemView);
        }
    }
}
