/*
 * Binds one past activity as a horizontal strip of its photos. Each row position gets a
 * HistoryActivityImageItemAdapter, which is kept in a cache and reused only while the same
 * activity object is bound there. Image sizes are computed once per cell view. Tapping any photo
 * opens HistoryExerciseDetailActivity for the activity.
 */
package com.lantenix.view.lantenix.channel.historyactivity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.activity.channel.HistoryExerciseDetailActivity;
import com.lantenix.adapter.channel.HistoryActivityImageItemAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_HistoryActivity;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.layoutmanager.NestLinearLayoutManager;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

import java.util.HashMap;

public class CellMyHistoryActivityListView extends RelativeLayout implements AdapterItem<MD_HistoryActivity> {
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Adapters are cached by row position and reused only while that position still holds the
     * same activity it was built for; new data at that position gets a new adapter.
     */
    private HashMap<Integer,HistoryActivityImageItemAdapter> map = new HashMap<>();
    /**
     * Holds the activity each cached adapter was built for, keyed by the same position as map.
     */
    private HashMap<Integer,MD_HistoryActivity> boundActivities = new HashMap<>();
    private int imgWidth;
    RelativeLayout.LayoutParams imgParams = null;
    private HistoryActivityImageItemAdapter adapter;
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_my_historyactivity_list;
    }

    public CellMyHistoryActivityListView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellMyHistoryActivityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellMyHistoryActivityListView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_my_historyactivity_list, this,
                true);
        // Three images share the width ScreenUtil reports, minus dip2px of 40 for spacing. For
        // example, 1080 px with 40 dp equal to 120 px gives (1080 - 120) / 3 = 320.
        imgWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context, 40.0F)) / 3;
        // Height is the width divided by 0.64705884 and truncated. A width of 320 gives 494.5,
        // stored as 494.
        imgParams = new RelativeLayout.LayoutParams(imgWidth, (int) ((float) imgWidth / 0.64705884F)); //图片的长宽
    }

    @Override
    public void initViews(ViewHolder holder, final MD_HistoryActivity activity, final int position) {
        recyclerView = (RecyclerView)holder.getView(R.id.recyclerView);
        // A new horizontal layout manager is installed on every bind, even when a cached adapter
        // is reused.
        NestLinearLayoutManager layoutmanager = new NestLinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutmanager);
        // The match uses reference equality, so an equal but newly loaded activity object at the
        // same position gets a new adapter.
        if (map.containsKey(position) && boundActivities.get(position) == activity) {
            recyclerView.setAdapter(map.get(position));
        } else {
           adapter = new HistoryActivityImageItemAdapter(context,activity.getPhoto(),imgParams);
            recyclerView.setAdapter(adapter);
            map.put(position, adapter);
            boundActivities.put(position, activity);
            // The listener is attached only to newly built adapters; a reused adapter keeps the
            // listener from when it was built.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                   // The tapped photo's position is ignored. Every photo in the strip opens the
                   // same detail screen.
                   Intent intent = new Intent(getContext(), HistoryExerciseDetailActivity.class);

                    // The extras are copied from the activity captured when the adapter was
                    // created. The receiving screen reads them under these keys.
                    intent.putExtra("activity_id",activity.getActivity_id());
                    intent.putExtra("channel_id",activity.getChannel_id());
                    intent.putExtra("type",activity.getType());

                    intent.putExtra("title",activity.getTitle());

                    getContext().startActivity(intent);
                }
            });
        }
    }

}
