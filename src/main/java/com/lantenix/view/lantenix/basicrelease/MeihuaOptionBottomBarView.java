/*
 * A horizontal bottom bar of options built from the meihua_options string array. init inflates the
 * layout, binds the list through Butter Knife and builds one MD_BottonBarBean per string. It then
 * hands the data to a MeihuaOptionAdapter on a horizontal LinearLayoutManager. The data and
 * adapter fields are public so the host can reach them.
 */
package com.lantenix.view.lantenix.basicrelease;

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
import com.lantenix.adapter.page.MeihuaOptionAdapter;
import com.lantenix.bean.story.MD_BottonBarBean;

import java.util.ArrayList;

public class MeihuaOptionBottomBarView extends LinearLayout {
    @Bind(R.id.list)
    public RecyclerView list;
    private Context mContext;

    public ArrayList<MD_BottonBarBean> mDatas;// Item总数据源
    public MeihuaOptionAdapter adapter;
    public MeihuaOptionBottomBarView(Context context) {
        super(context);
        init(context);
    }

    public MeihuaOptionBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeihuaOptionBottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initData() {
        String array[] = getResources().getStringArray(R.array.meihua_options);
        // Each entry's type is its array index, so the third string gets type 2, and the meaning
        // of each item depends on the order of the array.
        for (int i = 0; i < array.length; i++) {
            MD_BottonBarBean bottonBar = new MD_BottonBarBean();
            bottonBar.setText(array[i]);
            bottonBar.setType(i);
            mDatas.add(bottonBar);
        }
    }

    public void init(Context mContext) {
        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(R.layout.bottombar_view, this, true);
        // Binding has to come before any use of list, which stays null until ButterKnife assigns
        // it.
        ButterKnife.bind(this, view);
        // The list is created before initData fills it, which also has to happen before the
        // adapter is built from it.
        mDatas = new ArrayList<>();
        this.mContext = mContext;
        initData();
        adapter = new MeihuaOptionAdapter(getContext(), mDatas);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the options out in a single row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(mLayoutManager);
        list.setPadding(0, 0, 0, 0);
        list.setAdapter(adapter);
    }


}
