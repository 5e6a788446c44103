/*
 * Shows activity photos in a RecyclerView, one SimpleDraweeView per row, all sized by the single
 * RelativeLayout.LayoutParams given to the constructor. Binding applies those params and loads the
 * photo URI built by ImageUtil.getImageByWidth at the params' width. A click anywhere on a row
 * reports the view and its position to the listener set through setOnItemClickListener, if one is
 * set.
 */
package com.lantenix.adapter.channel;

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
import com.lantenix.bean.channel.MD_HistoryActivityPhoto;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.util.ImageUtil;

import java.util.ArrayList;

public class HistoryActivityImageItemAdapter extends RecyclerView.Adapter<HistoryActivityImageItemAdapter.ViewHolder> {
    /**
     * Shared by every row, so changing its fields later affects all images on their next bind.
     */
    RelativeLayout.LayoutParams imgParams = null;
    int                         imgWidth;
    ArrayList<MD_HistoryActivityPhoto> beans;
    private Context mContext;
    OnItemClickListener onItemClickListener;
    public HistoryActivityImageItemAdapter(Context mContext, ArrayList<MD_HistoryActivityPhoto> beans, RelativeLayout.LayoutParams imgParams) {
        this.mContext = mContext;
        this.beans = beans;
        this.imgParams = imgParams;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return beans==null?0:beans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MD_HistoryActivityPhoto model = beans.get(position);
        holder.img.setLayoutParams(imgParams);
        // The image request uses imgParams.width, the same width just applied to the view.
        holder.img.setImageURI(Uri.parse(ImageUtil.getImageByWidth(imgParams.width, model.getPhoto())));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell_history_activity_image_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(itemView);
        return viewHolder;
    }
    public void setOnItemClickListener (OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.img)
        SimpleDraweeView img;
        public ViewHolder(View itemView) {
            super(itemView);
            // Views are bound before the click listener is attached, so img is ready as soon as
            // the holder exists.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks that arrive before a listener is set are dropped.
            if (onItemClickListener!=null)
                onItemClickListener.onItemClick(view,this.getPosition());

        }
    }
}
