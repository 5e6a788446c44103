/*
 * Shows a model's pictures as a horizontal list and turns a tap on one picture into a bus event
 * carrying its index and path. Binding stores the model, sets up the list, and builds a
 * ReleaseStoryPageRecyclerAdapter only when needed. The cell registers itself as that adapter's
 * click listener, and onItemClick reads the tapped entry back from the stored model.
 */
package com.lantenix.view.lantenix.channel.story;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.page.ReleaseStoryPageRecyclerAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.bean.release.MD_MultiImage;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.layoutmanager.NestLinearLayoutManager;
import com.lantenix.ottoevent.LocationSelectEvent;

/**
 * 发布界面故事模版"选择图片"Item
 */
public class CellStoryImageList extends RelativeLayout implements AdapterItem<MD_MultiImage>,
        OnItemClickListener {

    /**
     * Looked up from the holder on each bind rather than once at inflation.
     */
    private RecyclerView listView;

    /**
     * 适配器
     */
    ReleaseStoryPageRecyclerAdapter adapter;

    /**
     * 布局管理器
     */
    private LinearLayoutManager manager;

    // 实体类
    private MD_MultiImage mModel;

    // 当前适配器所用的图片列表
    private Object mAdapterItems;

    public CellStoryImageList(Context context) {
        super(context);
        initView(context);
    }

    public CellStoryImageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellStoryImageList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_story_image_list, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_story_image_list;
    }

    /**
     * A new layout manager is set on every bind, and the adapter is created again whenever the
     * bound model's item list differs from the one the adapter shows, matching mModel.
     */
    @Override
    public void initViews(ViewHolder holder, final MD_MultiImage model, final int position) {
        mModel = model;
        listView = holder.getView(R.id.listView);
        // A new manager is attached on every bind, even when the existing adapter is kept.
        manager = new NestLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(manager);
        // The comparison is by reference, so a change made inside the same list object keeps the
        // current adapter.
        if (adapter == null || mAdapterItems != model.getItems()) {
            mAdapterItems = model.getItems();
            adapter = new ReleaseStoryPageRecyclerAdapter(getContext(), model.getItems());
            listView.setAdapter(adapter);
            // The cell itself receives item taps, which arrive at onItemClick below.
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mModel, the most recently bound model, whose list is the one the
        // current adapter was built from.
        String s = mModel.getItems().get(position).getPath();
        // The event carries the index as a string and the CELL_COVER ordinal as its type, with its
        // other text fields empty. The path is added after construction, and the event then goes
        // out on the shared bus.
        LocationSelectEvent event = new LocationSelectEvent("", position + "", "", "", Enum_ReleaseType.CELL_COVER.ordinal(), "");
        event.setPath(s);
        BusProvider.getInstance().post(event);
    }
}
