/*
 * Shows a row of beautification options, each an icon over a label, in a RecyclerView. The
 * constructor fixes one shared layout size of a fifth of the screen width, and every bound item
 * reuses it; each item's picture resource and text come from the bean at that position. A tap on
 * an item view reaches the OnItemClickListener with the adapter position, through the holder that
 * captured the listener when it was created.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.bean.story.MD_BottonBarBean;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Module:     美化文字选项的适配器 <BR>
 */
public class MeihuaOptionAdapter extends RecyclerView.Adapter<MeihuaOptionAdapter.ViewHolder> {
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    private LinearLayout.LayoutParams params;

    ArrayList<MD_BottonBarBean> beckons;
    TypedArray icons;

    public MeihuaOptionAdapter(Context context, ArrayList<MD_BottonBarBean> beckons) {

        mContext = context;

        this.beckons = beckons;

        //获取图标图片数组
        icons = mContext.getResources().obtainTypedArray(R.array.miehua_option_icon);

        // A fifth of the screen width, so five items fill a row; on a 1080-pixel screen each item
        // is 216 pixels wide, with the height left to its content.
        int widht = ScreenUtil.defaultCenter().getWidth() / 5;

        //设置图片的边长
        params = new LinearLayout.LayoutParams(widht, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
    }

    @Override
    public int getItemCount() {
        return beckons.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final MD_BottonBarBean beckon = beckons.get(position);

        // Every item view gets this one params object, so each takes the width and centering
        // computed in the constructor.
        holder.itemView.setLayoutParams(params);

        int resId = beckon.getResId();

        holder.img.setImageResource(resId);

        String txt = beckon.getText();

        holder.txt.setText(txt);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_bottom_bar, parent, false);
        // The holder copies the listener now, so a listener set later only reaches holders created
        // after that call; set it before the list is first laid out.
        return new ViewHolder(view, onItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Module:      照片美化选项的独立元素控制 <BR>
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener mOnitemListener;

        @Bind(R.id.img)
        public ImageView img;


        @Bind(R.id.txt)
        public TextView txt;
        public ViewHolder(View itemView, OnItemClickListener onItemListener) {
            super(itemView);

            mOnitemListener = onItemListener;

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnitemListener != null) {
                // Passes the holder's current position, so the listener can index the same list
                // the adapter binds from.
                mOnitemListener.onItemClick(v, this.getPosition());
            }
        }
    }

}
