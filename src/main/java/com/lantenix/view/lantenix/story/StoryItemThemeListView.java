/*
 * Shows a horizontal strip of three fixed story themes and turns a tap on one into a bus event.
 * The theme list is built once in the constructor from two parallel arrays. It is handed to a
 * StoryThemeAdapter on the first bind, and each click posts a LocationSelectEvent carrying the
 * theme's 1-based number through BusProvider.
 */
package com.lantenix.view.lantenix.story;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.page.StoryThemeAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.bean.story.MD_StoryThemeData;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.layoutmanager.NestLinearLayoutManager;
import com.lantenix.ottoevent.LocationSelectEvent;

import java.util.ArrayList;

public class StoryItemThemeListView extends RelativeLayout implements AdapterItem<BaseBean>, OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * res and names are paired by index, so both must stay the same length, because initView loops
     * over res.length and indexes names with it.
     */
    private int res[] = new int[]{R.mipmap.story_theme_1, R.mipmap.story_theme_2, R.mipmap.story_theme_3};
    private String names[] = new String[]{"斑斓一夏", "古灵精怪", "时光密码",};
    ArrayList<MD_StoryThemeData> data = new ArrayList<MD_StoryThemeData>();
    StoryThemeAdapter adapter = null;
    private Context mContext;

    public StoryItemThemeListView(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemThemeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemThemeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_storythemelist;
    }

    protected void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.cell_storythemelist, this, true);
        // Field initializers run before this constructor body, so res and names are already
        // populated here; e.g. index 0 pairs story_theme_1 with the first name.
        for (int i = 0; i < res.length; i++) {
            MD_StoryThemeData md = new MD_StoryThemeData();
            md.setResId(res[i]);
            md.setThemeName(names[i]);
            data.add(md);
        }
    }

    @Override
    public void initViews(ViewHolder holder, BaseBean data, int position) {
        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A fresh horizontal layout manager is attached on every bind, even when the adapter
        // already exists.
        NestLinearLayoutManager llm = new NestLinearLayoutManager(mContext);
        llm.setOrientation(llm.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        // The adapter and its click listener are created only on the first bind of this instance,
        // and later binds reuse them with the same three entries.
        if (adapter == null) {
            adapter = new StoryThemeAdapter(mContext, this.data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is 0-based, so tapping the third theme sends "3". The event type is the ordinal
        // of CELL_THEME, and the other string fields are empty.
        LocationSelectEvent locationSelectEvent = new LocationSelectEvent("", "" + (position + 1), "", "",
                Enum_ReleaseType.CELL_THEME.ordinal(), "");
        BusProvider.getInstance().post(locationSelectEvent);
    }
}
