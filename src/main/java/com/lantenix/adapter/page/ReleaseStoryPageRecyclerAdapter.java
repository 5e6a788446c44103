/*
 * Shows a strip of preview images and marks one of them with an overlay layer. mSelectedImages
 * starts with the first item, and each click appends the clicked item and then removes the oldest,
 * so it holds one item at a time. Clicks are handled only if an item click listener was set before
 * the view holders were created, because each holder copies the listener when it is built.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 预览RecyclerView 对接
 */
public class ReleaseStoryPageRecyclerAdapter extends RecyclerView.Adapter<ReleaseStoryPageRecyclerAdapter.ItemViewHolder> {

    final List<MD_GridItem> mItems = new ArrayList<>();
    public List<MD_GridItem> mSelectedImages = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * The list passed in must not be empty, because its first element becomes the initial
     * selection.
     */
    public ReleaseStoryPageRecyclerAdapter(Context context, List<MD_GridItem> mdGridItems) {
        mItems.clear();
        mItems.addAll(mdGridItems);
        mContext = context;
        mSelectedImages.add(mdGridItems.get(0));
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {
        MD_GridItem item = mItems.get(position);
        if (item.getPath().startsWith("http://")) {
            itemViewHolder.img_recyc.setImageURI(Uri.parse(item.getPath()));
        } else {
            itemViewHolder.img_recyc.setImageURI(Uri.parse("file://" + item.getPath()));
        }

        // List.contains decides membership, so the overlay depends on MD_GridItem's equals.
        if (mSelectedImages.contains(item)) {
            itemViewHolder.mongolia_layer.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.mongolia_layer.setVisibility(View.GONE);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_item_recyclerview_releasestory_release, parent, false);
        return new ItemViewHolder(this, view, onItemClickListener);
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.img_recyc)
        public SimpleDraweeView img_recyc;

        @Bind(R.id.mongolia_layer)
        public LinearLayout mongolia_layer;

        final ReleaseStoryPageRecyclerAdapter adapter;

        private OnItemClickListener mOnitemListener;

        public ItemViewHolder(ReleaseStoryPageRecyclerAdapter adapter, View itemView, OnItemClickListener listener) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            mOnitemListener = listener;
            img_recyc.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener the click does nothing, and the selection does not change either.
            // Adding before removing index 0 keeps the list at one item: a selection [A] and a
            // click on C gives [A, C], then [C], and the full rebind moves the overlay.
            if (mOnitemListener != null) {
                mOnitemListener.onItemClick(view, getPosition());
                adapter.mSelectedImages.add(adapter.mItems.get(getPosition()));
                adapter.mSelectedImages.remove(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
