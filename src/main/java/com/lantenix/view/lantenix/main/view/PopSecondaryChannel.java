/*
 * Shows a popup listing channel types, each row with a title and an icon that a Fresco
 * SimpleDraweeView loads from the item's s_icon URI. Rows are first built from the entries already
 * held in ChannelHeadView.mDatas. Then ChannelApi.getDefaultData is sent, and when its data.types
 * array parses, the list is replaced and the rows are rebuilt. Tapping a row passes its
 * ChannelTypesData to the optional PopChannelClickListener and dismisses the popup. Row width
 * comes from the widest measured title plus a fixed padding.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.ChannelTypesData;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class PopSecondaryChannel extends PopupWindow {
    LinearLayout searchtype_layout;
    Context context = null;
    /**
     * Created with the object, so initData can add to it before any response arrives.
     */
    ArrayList<ChannelTypesData> mDatas = new ArrayList<>();

    int searchtypeLayoutWidth = 0;
    PopChannelClickListener popChannelClickListener = null;

    public PopSecondaryChannel(Context context, PopChannelClickListener popChannelClickListener) {
        super(LayoutInflater.from(context).inflate(R.layout.view_pop_secondary_channel, null), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.AnimationPopupUpRight);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        this.popChannelClickListener = popChannelClickListener;
        searchtype_layout = (LinearLayout) getContentView().findViewById(R.id.searchtype_layout);
        this.context = context;
        initData();
    }

    private void initData() {
        // Copies the shared list's elements into this popup's own list, so the later clear and
        // addAll change only mDatas, not ChannelHeadView.mDatas.
        mDatas.addAll(ChannelHeadView.mDatas);
        updata();

        // Sent after the first build, so cached rows are already in place while the request runs;
        // didFail leaves them as they are.
        ChannelApi.getDefaultData(context, new JsonResponseListener() {
            @Override
            public void didSuccess(String tag, JSONObject jsonObject) {
                // The list is cleared before the parse result is checked: if parseArray yields
                // null, mDatas stays empty while the old rows remain on screen, and each row's
                // click still uses the item it captured.
                mDatas.clear();
                ArrayList<ChannelTypesData> datas =
                        (ArrayList<ChannelTypesData>) JSON.parseArray(jsonObject.getJSONObject("data").getString("types"),
                                ChannelTypesData.class);
                if (datas != null) {
                    mDatas.addAll(datas);
                    updata();
                }
            }

            @Override
            public void didFail(String tag, String message) {
            }
        }).send();
    }

    /**
     * Rebuilds rows from mDatas. searchtypeLayoutWidth is not reset here, so after the response
     * rebuild the width is the widest title across both the cached and fetched lists; cached 120
     * px and fetched 80 px keep 120.
     */
    final void updata() {

        searchtype_layout.removeAllViews();

        for (int i = 0; i < mDatas.size(); i++) {
            final ChannelTypesData s = mDatas.get(i);
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_2, null);
            TextView item1_name = (TextView) itemView.findViewById(R.id.item_name);
            SimpleDraweeView item1_icon = (SimpleDraweeView) itemView.findViewById(R.id.item_icon);
            searchtype_layout.addView(itemView);
            item1_name.setText(s.getTitle());
            item1_icon.setImageURI(Uri.parse(s.getS_icon()));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popChannelClickListener != null) {
                        popChannelClickListener.itemClick(s);
                    }
                    dismiss();
                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 10);

            searchtypeLayoutWidth = (searchtypeLayoutWidth < ViewUtil.getTxtWidthPx(s.getTitle(),
                    item1_name.getTextSize())) ?
                    ViewUtil.getTxtWidthPx(s.getTitle(), item1_name.getTextSize()) :
                    searchtypeLayoutWidth;
            // One-pixel separators go between rows, none after the last.
            if (i != (mDatas.size() - 1)) {
                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundColor(context.getResources().getColor(R.color.color_all_line));
                searchtype_layout.addView(view);
            }
        }

        // Padding here is ViewUtil.dip2px(context, 55), larger than the 25 used by the text-only
        // popups.
        searchtype_layout.setLayoutParams(new LinearLayout.LayoutParams(searchtypeLayoutWidth + ViewUtil.dip2px(context, 55),
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public interface PopChannelClickListener {
        public void itemClick(ChannelTypesData s);
    }
}
