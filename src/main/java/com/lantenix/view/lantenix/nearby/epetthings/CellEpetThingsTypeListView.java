/*
 * Renders a row that shows a horizontal strip of type choices with one selected at a time. On
 * bind, it gives the holder's recycler view a horizontal NestLinearLayoutManager and an
 * EpetThingsTypeItemAdapter over the bean's list, then installs a click listener. A click clears
 * the previously selected entry, marks the clicked one, refreshes both rows and posts an
 * EpetThingsNotifyEvent carrying the chosen type on the shared bus.
 */
package com.lantenix.view.lantenix.nearby.epetthings;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.nearby.epetthings.EpetThingsTypeItemAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsType;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsTypeList;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.layoutmanager.NestLinearLayoutManager;
import com.lantenix.ottoevent.EpetThingsNotifyEvent;

public class CellEpetThingsTypeListView extends RelativeLayout implements AdapterItem<MD_EpetThingsTypeList> {
    private Context mContext;
    EpetThingsTypeItemAdapter adapter;
    RecyclerView recycler_view;

    /**
     * Holds the index of the entry last marked as selected and starts at 0. It belongs to the view
     * instance and is not reset in initViews, so after a rebind to another bean it still holds the
     * earlier index.
     */
    int selectPosition = 0;
    public CellEpetThingsTypeListView(Context context) {
        super(context);
        initView(context);
    }

    public CellEpetThingsTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellEpetThingsTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_epetthings_type_list;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_epetthings_type_list, this, true);
        mContext = context;
    }

    @Override
    public void initViews(ViewHolder adapterHolder, final MD_EpetThingsTypeList bean, int position) {
        recycler_view = adapterHolder.getView(R.id.recycler_view);
        // A new layout manager, adapter and listener are created on every bind, replacing any left
        // from an earlier bind of this row.
        NestLinearLayoutManager manager = new NestLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(manager);

        adapter = new EpetThingsTypeItemAdapter(mContext,bean.getList());
        recycler_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The old flag is cleared before the new one is set, so only one entry stays
                // marked. For example, with selectPosition 0 and a click on entry 2, entry 0
                // becomes false, entry 2 becomes true, rows 0 and 2 are redrawn and selectPosition
                // becomes 2. Clicking the entry that is already selected clears it and then sets
                // it again, and the event is still posted.
                bean.getList().get(selectPosition).setIsSelect(false);
                adapter.notifyItemChanged(selectPosition);
                final MD_EpetThingsType typeInfo= bean.getList().get(position);
                typeInfo.setIsSelect(true);
                // notifyItemChanged redraws only the two affected rows instead of the whole strip.
                adapter.notifyItemChanged(position);
                selectPosition = position;
                EpetThingsNotifyEvent notifyEvent = new EpetThingsNotifyEvent(typeInfo);
                // The event is posted after the list flags and selectPosition are updated, so
                // anything handling it sees the new selection already stored in the list.
                BusProvider.getInstance().post(notifyEvent);

            }
        });
    }
}
