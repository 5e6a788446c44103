/*
 * Builds a header view with a search area, a row of fixed entry views and a row of channel-type
 * buttons filled from the network, and forwards taps to a ClickChannelHead listener. Each
 * constructor stores the context and calls initView. initView inflates the layout, binds the child
 * views, wires click handlers and then calls initData. initData requests the default data and, on
 * success, fills the static mDatas and mBgDatas lists and calls updata to rebuild the channel row.
 * Because the lists are static, all instances share them, and each successful response clears
 * mDatas before refilling it.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.ChannelTypesData;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class UserMainView extends RelativeLayout implements View.OnClickListener {
    /**
     * Holds the entries updata turns into buttons. It is shared by every instance and emptied at
     * the start of each successful response.
     */
    public static ArrayList<ChannelTypesData> mDatas = new ArrayList<>();
    /**
     * Holds the background entries from the same response. It is replaced only when the response
     * carries a background array; otherwise the earlier list stays.
     */
    public static ArrayList<ChannelTypesData> mBgDatas = new ArrayList<>();

    @Bind(R.id.search_layout)
    View search_layout;
    @Bind(R.id.text_search)
    View text_search;
    @Bind(R.id.searchtext)
    View searchtext;
    @Bind(R.id.search)
    View search;
    @Bind(R.id.image_tex)
    View image_tex;
    @Bind(R.id.story)
    View story;
    @Bind(R.id.sticker)
    View sticker;
    @Bind(R.id.brow)
    View brow;
    @Bind(R.id.topic)
    View topic;

    @Bind(R.id.channel_type_layout)
    LinearLayout channel_type_layout;
    /**
     * Kept for the API call in initData and for creating the cell views in updata.
     */
    Context context = null;

    public UserMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public UserMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * This is the only constructor that sets the listener before initView runs. With the other
     * two, clickChannelHead stays null until setOnClickChannelHead is called, and taps before that
     * do nothing.
     */
    public UserMainView(Context context, ClickChannelHead clickChannelHead) {
        super(context);
        this.context = context;
        this.clickChannelHead = clickChannelHead;
        initView(context);
    }

    /**
     * The response is read as {data:{types:[...],background:[...]}}. If data or types is missing,
     * mDatas is left empty and updata is skipped, so the channel row keeps whatever children it
     * had. A failed request changes nothing.
     */
    private void initData() {
        ChannelApi.getDefaultData(context, new JsonResponseListener() {
            @Override
            public void didSuccess(String url, JSONObject json) {
                mDatas.clear();
                JSONObject data = json.getJSONObject("data");
                JSONArray types = data == null ? null : data.getJSONArray("types");
                JSONArray background = data == null ? null : data.getJSONArray("background");
                // The array is turned back into JSON text and parsed into a list of
                // ChannelTypesData objects.
                ArrayList<ChannelTypesData> channelTypesData = types == null ? null : (ArrayList<ChannelTypesData>) JSON.parseArray(types.toJSONString(), ChannelTypesData.class);
                if (background != null) {
                    mBgDatas = (ArrayList<ChannelTypesData>) JSON.parseArray(background.toJSONString(), ChannelTypesData.class);
                }
                if (channelTypesData != null) {
                    mDatas.addAll(channelTypesData);
                    updata();
                }

            }

            @Override
            public void didFail(String url, String desc) {

            }
        }).execute();
    }

    /**
     * Rebuilds the channel row from mDatas by removing the old children and adding one vertical
     * cell per entry. Each cell has a layout weight of 1, so the cells share the row width
     * equally; four entries each get a quarter. A cell holds a 40dp icon loaded from getIcon and a
     * centred 12sp title placed 8dp below it. channel_type_layout must already be bound when this
     * runs.
     */
    final void updata() {
        channel_type_layout.removeAllViews();
        for (final ChannelTypesData channelTypesData : mDatas) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
            linearLayout.removeAllViews();
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtil.dip2px(context, 40.0F), ViewUtil.dip2px(context, 40.0F));
            layoutParams.gravity = Gravity.CENTER;
            simpleDraweeView.setLayoutParams(layoutParams);
            simpleDraweeView.setImageURI(Uri.parse(channelTypesData.getIcon()));
            AppLogUtil.logI("channelTypesData.getS_icon()" + channelTypesData.getS_icon());
            TextView textView = new TextView(context, null, R.style.text_show);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, ViewUtil.dip2px(context, 8), 0, 0);
            textView.setLayoutParams(layoutParams1);
            textView.setText(channelTypesData.getTitle());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.gray_666666));
            linearLayout.addView(simpleDraweeView);
            linearLayout.addView(textView);
            // The listener captures this iteration's entry, so each cell reports its own
            // ChannelTypesData together with the fixed id 1.
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickChannelHead != null) {
                        clickChannelHead.onHeadClick(1, channelTypesData);
                    }
                }
            });
            System.out.println(channelTypesData.toString());
            channel_type_layout.addView(linearLayout);
        }
    }

    /**
     * Returns 0 until the layout has been measured and laid out, because getHeight reflects the
     * last layout pass.
     */
    public int getSearchLayoutH() {
        return search_layout.getHeight();
    }

    protected void initView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_figure_head, this, true);
        ButterKnife.bind(this, view);
        search.setOnClickListener(this);
        image_tex.setOnClickListener(this);
        story.setOnClickListener(this);
        sticker.setOnClickListener(this);
        brow.setOnClickListener(this);
        topic.setOnClickListener(this);
        // searchtext gets its own listener that calls onSearchClick, separate from the six views
        // routed through onClick.
        searchtext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickChannelHead != null) {
                    clickChannelHead.onSearchClick();
                }
            }
        });
        initData();
    }

    /**
     * Field initializers run before the rest of a constructor body, so the null set here does not
     * overwrite the value the third constructor assigns.
     */
    ClickChannelHead clickChannelHead = null;

    public void setOnClickChannelHead(ClickChannelHead clickChannelHead) {
        this.clickChannelHead = clickChannelHead;
    }

    /**
     * Only the search view leads to a callback, addChannelCilck. The other five ids are matched
     * but do nothing.
     */
    @Override
    public void onClick(View view) {
        if (clickChannelHead != null) {
            switch (view.getId()) {
                case R.id.search:
                    clickChannelHead.addChannelCilck();
                    break;
                case R.id.image_tex:
                    break;
                case R.id.story:
                    break;
                case R.id.sticker:
                    break;
                case R.id.brow:
                    break;
                case R.id.topic:
                    break;
            }
        }
    }

    /**
     * Declares the callbacks from this header to its host. Only onHeadClick, onSearchClick and
     * addChannelCilck are invoked from this class.
     */
    public interface ClickChannelHead {
        void getSearchText(String Text);

        void onHeadClick(int id, ChannelTypesData channelTypesData);

        void onSearchClick();

        void onSearchFocusChange(View view, boolean hasFocus);

        void addChannelCilck();
    }
}
