/*
 * Shows a list of Addon entries whose photos Picasso loads into each item's image. Clicks on an
 * item's image layout are passed, with the adapter position, to the listener that the holder
 * received when it was created.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allavio.bonesocial.activity.R;
import com.lantenix.bean.Addon;
import com.lantenix.listener.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TieZhiAdapter extends RecyclerView.Adapter<TieZhiAdapter.ViewHolder> {
    List<Addon> addons;
    private Context mContext;
    private OnItemClickListener onItemClickListener;


    public TieZhiAdapter(Context pContext, List<Addon> becks) {
        mContext = pContext;
        addons = becks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_tie_zhi_item, parent, false);

        return new ViewHolder(contactView, onItemClickListener);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Addon addon = addons.get(position);

        // Picasso loads asynchronously. On a recycled holder, a new request for the same ImageView
        // replaces the earlier one, so a late image from a previous position does not appear.
        Picasso.with(mContext).load(addon.getPhoto()).into(viewHolder.img);
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }



    /**
     * Holders copy the listener at creation, so set it before items are first created. Holders
     * that already exist keep whatever listener they received.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @Bind(R.id.img) public ImageView img;
        @Bind(R.id.img_layout) LinearLayout img_layout;

        private OnItemClickListener mOnitemListener;

        public ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            mOnitemListener = listener;
            ButterKnife.bind(this, view);
            // The click target is the image layout, so taps elsewhere in the item are not
            // reported.
            img_layout.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // If no listener was given at creation, clicks are ignored.
            if (mOnitemListener != null) {

                mOnitemListener.onItemClick(v, getPosition());
            }
        }
    }
}
