/*
 * Horizontal list of weather choices loaded from a string-array resource. Tapping a choice builds
 * a weather story item and posts it on the event bus as a StoryAddItemEvent. init inflates and
 * binds the views, sizes the container and fills mDatas, then attaches the adapter and registers
 * this view as its click listener, so the data is in place before the adapter sees it.
 */
package com.lantenix.view.lantenix.channel.story;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.page.StoryWeatherAdapter;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.bean.enums.Enum_StroyDataType;
import com.lantenix.bean.story.MD_BottonBarBean;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.StoryAddItemEvent;
import com.lantenix.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc: 故事时光记录中 天气列表控件
 */
public class StoryWeatherListView extends LinearLayout implements OnItemClickListener {

    @Bind(R.id.list)
    public RecyclerView list;

    @Bind(R.id.layout)
    public LinearLayout layout;

    public StoryWeatherAdapter adapter;

    public ArrayList<MD_BottonBarBean> mDatas;

    private Context mContext;
    /**
     * Starts at -1 and is copied into the position of every event this view posts.
     */
    private int mPosition = -1; //当前添加天气基于列表中的position


    public StoryWeatherListView(Context context) {
        super(context);
        init(context);
    }

    public StoryWeatherListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StoryWeatherListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void initData() {

        String[] title = getResources().getStringArray(R.array.ns_story_wether);
        for (int i = 0; i < title.length; i++) {
            MD_BottonBarBean bar = new MD_BottonBarBean();
            bar.setText(title[i]);
            // Types start at 1, so the first entry gets type 1 and the third gets type 3, one more
            // than their indices.
            bar.setType(i+1);
            mDatas.add(bar);
        }
    }

    public void init(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gt_custom_view_listview, this, true);
        ButterKnife.bind(this, view);
        layout.setBackgroundColor(getResources().getColor(R.color.white_ff));
        // Fixes the container height at 100 dp in pixels, applied by reassigning the params.
        layout.getLayoutParams().height = ViewUtil.dip2px(this.getContext(),100);
        layout.setLayoutParams(layout.getLayoutParams());

        mDatas = new ArrayList<MD_BottonBarBean>();
        mContext = context;

        initData();
        //创建默认的线性LayoutManager
        adapter = new StoryWeatherAdapter(getContext(), mDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Taps reach onItemClick only after this listener is set.
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(View view, int pos) {
        MD_StoryItem wearth = new MD_StoryItem();
        // The ordinal of CELL_WETHER is used as the item's cell type, the map key and the event
        // type, so all three match.
        wearth.setDataCellType(Enum_StroyDataType.CELL_WETHER.ordinal());
        // pos indexes mDatas directly, so the item gets the tapped entry's 1-based type as its
        // weather type and the entry's text as its content.
        wearth.setWearthType(mDatas.get(pos).getType());
        wearth.setContent(mDatas.get(pos).getText());

        HashMap<Integer, Object> dataHashMap = new HashMap<Integer, Object>();
        dataHashMap.put(Enum_StroyDataType.CELL_WETHER.ordinal(), wearth);

        StoryAddItemEvent event = new StoryAddItemEvent(dataHashMap, Enum_StroyDataType.CELL_WETHER.ordinal());
        event.setPosition(mPosition);
        BusProvider.getInstance().post(event);
    }
}
