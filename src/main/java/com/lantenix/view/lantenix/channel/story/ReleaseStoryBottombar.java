/*
 * Horizontal bar view that inflates a shared list layout, binds its RecyclerView and fills it with
 * one item per entry of a string-array resource. Every constructor ends in init, which builds the
 * data list before it creates the adapter, so the adapter starts with all entries already in
 * place.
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
import com.lantenix.adapter.page.StoryBottomBarAdapter;
import com.lantenix.bean.story.MD_BottonBarBean;

import java.util.ArrayList;

/**
 * @desc: 底部栏
 */
public class ReleaseStoryBottombar extends LinearLayout {

    @Bind(R.id.list)
    public RecyclerView list;

    public StoryBottomBarAdapter adapter;

    public ArrayList<MD_BottonBarBean> mDatas;

    private Context mContext;

    public ReleaseStoryBottombar(Context context) {
        super(context);
        init(context);
    }

    public ReleaseStoryBottombar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReleaseStoryBottombar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void initData() {

        /** 底部按钮栏初始化 **/
        String[] title = getResources().getStringArray(R.array.ns_story_bottom_bar_menus);
        // Each item's type is its array index, so the first entry gets type 0 and the second gets
        // type 1; an empty array gives an empty bar.
        for (int i = 0; i < title.length; i++) {
            MD_BottonBarBean bar = new MD_BottonBarBean();
            bar.setText(title[i]);
            bar.setType(i);
            mDatas.add(bar);
        }
    }

    public void init(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gt_custom_view_listview, this, true);
        // Binding must come right after inflation, because list stays null until then and
        // setLayoutManager below would fail.
        ButterKnife.bind(this, view);
        // The list must exist before initData adds to it, and the adapter receives this same list
        // reference.
        mDatas = new ArrayList<MD_BottonBarBean>();
        mContext = context;

        initData();
        //创建默认的线性LayoutManager
        adapter = new StoryBottomBarAdapter(getContext(), mDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }


}
