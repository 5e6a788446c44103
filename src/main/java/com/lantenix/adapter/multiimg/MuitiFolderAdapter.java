/*
 * Supplies an adapter view with one row per FolderBean, showing the folder name, its image count,
 * a cover thumbnail loaded by Picasso and a selection indicator. setData replaces or empties the
 * list, and setSelectIndex moves the single highlighted row. Both call notifyDataSetChanged, so
 * getView redraws every row from the shared mFolderBeans and mLastSelected. Cover thumbnails use
 * one square size read from resources once in the constructor.
 */
package com.lantenix.adapter.multiimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.bean.FolderBean;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MuitiFolderAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before any setData. setData may swap in the caller's own
     * list, and a later empty setData then clears that same caller list.
     */
    private List<FolderBean> mFolderBeans = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    int mImageSize = 0;
    /**
     * Defaults to 0, so the first folder shows the indicator before any selection is made.
     */
    int mLastSelected = 0;
    public MuitiFolderAdapter(Context context){
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Pixel size used for both the width and height of every cover.
        mImageSize = mContext.getResources().getDimensionPixelOffset(R.dimen
                .folder_cover_size);
    }
    @Override
    public int getCount() {
        return mFolderBeans.size();
    }

    @Override
    public FolderBean getItem(int i) {
        return mFolderBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public int getSelectItemIndex()
    {
        return mLastSelected;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row carries its holder in its tag. The child views are still looked up again
        // on every call, so the holder only saves the allocation.
        ViewHolder folderHolder = null;
        if(view==null){
            view = mLayoutInflater.inflate(R.layout.list_item_folder,viewGroup,false);
            folderHolder = new ViewHolder();
            view.setTag(folderHolder);
        }else{
            folderHolder = (ViewHolder)view.getTag();
        }
        folderHolder.cover = (ImageView) view.findViewById(R.id.cover);
        folderHolder.name = (TextView) view.findViewById(R.id.name);
        folderHolder.size = (TextView) view.findViewById(R.id.size);
        folderHolder.indicator = (ImageView) view.findViewById(R.id.indicator);
        FolderBean folderBean = mFolderBeans.get(i);
        folderHolder.name.setText(folderBean.getFolderName());
        folderHolder.size.setText(folderBean.getImageBeans().size() + "张");
        // Shows the placeholder until the cover file loads, then resizes it to an mImageSize
        // square and center-crops it, so covers of any aspect ratio come out the same size.
        Picasso.with(mContext).load(new File(folderBean.getFolderCover().getImagePath())).placeholder(R.drawable.bg_rev_bg_4_jin_ting_weishangchuan4).resize(mImageSize, mImageSize).centerCrop().into(folderHolder.cover);

        // Both branches are needed because a recycled row may still show the indicator from its
        // previous position. INVISIBLE keeps the indicator's space, so row layout does not shift.
        if(mLastSelected == i){
            folderHolder.indicator.setVisibility(View.VISIBLE);
        }else{
            folderHolder.indicator.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * 设置数据集
     * @param folders
     */
    public void setData(List<FolderBean> folders) {
        // A null or empty list clears the current data rather than storing null.
        if(folders != null && !folders.isEmpty()){
            mFolderBeans = folders;
        }else{
            mFolderBeans.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectIndex(int i) {
        // Selecting the already highlighted index skips a redundant redraw. No bounds check is
        // made, so an out-of-range index leaves every row unmarked.
        if(mLastSelected == i){
            return;
        }
        mLastSelected = i;
        notifyDataSetChanged();
    }

    static class ViewHolder{

        ImageView cover;
        ImageView indicator;
        TextView name;
        TextView size;

    }

}
