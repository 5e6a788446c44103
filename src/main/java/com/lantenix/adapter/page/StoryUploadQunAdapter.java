/*
 * Builds the list for choosing which groups a post is published to. ExCommonRcvAdapter calls
 * initItemView with a type object and gets back a root-row, child-row or divider cell built with
 * the stored context.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.basicrelease.CellUpLoadQunChildView;
import com.lantenix.view.lantenix.basicrelease.CellUpLoadQunRootView;

import java.util.ArrayList;

/**
 * 发表动态->发布到指定的群的adapter
 */
public class StoryUploadQunAdapter extends
        ExCommonRcvAdapter<BaseBean> {

    ArrayList<BaseBean> mDatas;
    private Context mContext;
    

    public StoryUploadQunAdapter(ArrayList<BaseBean> data, Context con) {
        super(data);
        mDatas = data;
        mContext = con;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object o) {
        AdapterItem item = null;
        // The object's text must parse as an integer, otherwise NumberFormatException is thrown.
        // Any value other than 1, 2 or 3 leaves item null, and that null is returned.
        int type_ = Integer.parseInt(o.toString());
        // 1: 群根项, 2: 群子项, 3: 分割线
        if (1 == type_) {
            item = new CellUpLoadQunRootView(mContext);
        } else if (2 == type_) {
            item = new CellUpLoadQunChildView(mContext);
        } else if (3 == type_) {
            item = new CellDriverView(mContext);
        }
        return item;
    }


}
