/*
 * List cell that shows one MD_MyChannelInfo as a horizontal strip of its photos; tapping any photo
 * opens MyChannleDetailActivity for that channel. Adapters are cached by list position in map, and
 * itemMap records which item each cached adapter was built for. Rebinding the same item object at
 * the same position therefore reuses its adapter instead of building a new one. setUid supplies
 * the user id sent with a tap, and the id is read only when the tap happens, so it can be set
 * before or after binding.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.activity.my.MyChannleDetailActivity;
import com.lantenix.adapter.my.MyChannelListItemAdapter;
import com.lantenix.adapter.stickyheaders.RecyclerItemClickListener;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_MyChannelInfo;
import com.lantenix.manager.layoutmanager.NestLinearLayoutManager;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

import java.util.HashMap;

public class CellMyChannelListView extends RelativeLayout implements AdapterItem<MD_MyChannelInfo> {

    private Context context;
    private RecyclerView recyclerView;
    /**
     * Keyed by adapter position and never cleared. If the list's data changes at a position, a new
     * adapter is built for the new item.
     */
    private HashMap<Integer, MyChannelListItemAdapter> map = new HashMap<>();
    /**
     * Holds the item each adapter in map was built from. Both maps are written together under the
     * same position key.
     */
    private HashMap<Integer, MD_MyChannelInfo> itemMap = new HashMap<>();
    RelativeLayout.LayoutParams imgParams = null;
    private int imgWidth;
    String uid;

    public CellMyChannelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellMyChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellMyChannelListView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cs_cell_my_channel_list_view;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cs_cell_my_channel_list_view, this, true);
        // Four square images across the screen width minus 50 dp. The same params object is passed
        // to every new MyChannelListItemAdapter.
        imgWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context, 50)) / 4;
        imgParams = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
    }

    @Override
    public void initViews(ViewHolder viewHolder, final MD_MyChannelInfo item, final int position) {
        // horizontal single-row list of channel photos
        recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerview);
        // The layout manager is rebuilt on each bind; only the adapter is cached.
        NestLinearLayoutManager layoutManager = new NestLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        MyChannelListItemAdapter adapter = null;
        // Reuses the adapter already made for this position and item, so rebinding does not rebuild
        // it from item's photos.
        if (map.containsKey(position) && itemMap.get(position) == item) {//防止复用
            // The test is identity (==), so an equal but distinct item object at this position
            // gets a new adapter, which then replaces both map entries.
            adapter = map.get(position);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new MyChannelListItemAdapter(context, item.getPhotos(), imgParams);
            recyclerView.setAdapter(adapter);
            map.put(position, adapter);
            itemMap.put(position, item);
        }
        // The listener is set again on every bind, so it captures the item now bound to this row.
        // The tapped photo's index is ignored, so every photo opens the same channel detail.
        adapter.setOnItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), MyChannleDetailActivity.class);
                // Stays null until setUid has been called.
                intent.putExtra("uid", uid);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("channel_id", item.getChannel_id());
                getContext().startActivity(intent);
            }
        });
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
