/*
 * Feeds a RecyclerView of filter previews, where each row shows one FilterEffect's title next to a
 * preview bitmap. FilterBitMapCache produces that bitmap from the shared background bitmap and the
 * effect's type. Taps on a preview image go from the holder to the OnItemClickListener along with
 * the row position. The adapter also stores a selected-filter index that callers can set and read
 * back.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.FilterEffect;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.FilterBitMapCache;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    ArrayList<FilterEffect> beckons;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    /**
     * Index of the chosen filter, starting at 0; it is only stored and returned here, and binding
     * does not read it.
     */
    private int selectFilter = 0;
    private Bitmap background;

    public FilterAdapter(Context mContext, ArrayList<FilterEffect> beckons,Bitmap bmp) {
        this.mContext = mContext;
        this.beckons = beckons;
        this.background = bmp;
    }

    @Override
    public int getItemCount() {
        return beckons.size();
    }

    public int getSelectFilter() {
        return selectFilter;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterEffect filterEffect = beckons.get(position);

        // Every row passes the same background bitmap, so the only thing that differs between rows
        // is the effect type.
        Bitmap bmp = FilterBitMapCache.getInstance().getBitmap(mContext,filterEffect.getType(), background);

        // Fresco's setImage takes the drawable, a progress of 0, and false so the image is not
        // forced in immediately.
        holder.filteredImg.getHierarchy().setImage(new BitmapDrawable(bmp),0,false);

        holder.filterName.setText(filterEffect.getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_item_layout, null);
        // The holder captures the listener when it is built, so setOnItemClickListener has to be
        // called before the list creates its rows, or those rows will not report clicks.
        ViewHolder vh = new ViewHolder(v,onItemClickListener);
        return vh;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectFilter(int selectFilter) {
        this.selectFilter = selectFilter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private OnItemClickListener mOnitemListener;
        @Bind(R.id.filtered_img)
        public SimpleDraweeView filteredImg;
        @Bind(R.id.filter_name)
        public TextView filterName;

        public ViewHolder(View itemView, OnItemClickListener mOnitemListener)
        {
            super(itemView);

            this.mOnitemListener = mOnitemListener;
            ButterKnife.bind(this, itemView);
            filteredImg.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (mOnitemListener != null) {
                mOnitemListener.onItemClick(v, getPosition());
            }
        }
    }
}
