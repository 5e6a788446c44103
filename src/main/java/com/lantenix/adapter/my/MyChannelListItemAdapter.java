/*
 * Shows channel photos in a RecyclerView, one SimpleDraweeView per row inflated from
 * cell_mychannel_img. onCreateViewHolder inflates the cell, and the ViewHolder binds its image
 * view through ButterKnife and makes itself the whole row's click handler. onBindViewHolder gives
 * each image the shared layout params and loads a URL built from those params' width and height
 * and the item's photo. Row clicks go to the listener from setOnItemClickListener when one is set.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.stickyheaders.RecyclerItemClickListener;
import com.lantenix.bean.my.MD_MyChannelPhoto;
import com.lantenix.util.ImageUtil;

import java.util.ArrayList;

public class MyChannelListItemAdapter extends RecyclerView.Adapter<MyChannelListItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * One LayoutParams object from the caller, set on every image view, whose width and height
     * also size the requested image; it must be non-null before binding because onBindViewHolder
     * reads its fields.
     */
    RelativeLayout.LayoutParams imgParams = null;
    ArrayList<MD_MyChannelPhoto> beans;

    public MyChannelListItemAdapter(Context mContext, ArrayList<MD_MyChannelPhoto> beans, RelativeLayout.LayoutParams imgParams) {
        this.mContext = mContext;
        this.beans = beans;
        this.imgParams = imgParams;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and beans.get is never reached.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MD_MyChannelPhoto bean = beans.get(position);
        viewHolder.channel_img.setLayoutParams(imgParams);
        // With 200x200 params, ImageUtil.getImageUrlBySize gets 200, 200 and the photo value, and
        // the returned string is parsed into the Uri the drawee loads.
        viewHolder.channel_img.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(imgParams.width, imgParams.height, bean.getPhoto())));
    }

    @Override
    public MyChannelListItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_mychannel_img, viewGroup, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.channel_img)
        SimpleDraweeView channel_img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getPosition is read at click time, so a recycled holder reports the row it shows
                // now rather than the one it was created for.
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * May stay null, in which case row clicks do nothing.
     */
    RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
