/*
 * Lists channels in a RecyclerView with sticky section headers grouped by channel type. Header ids
 * come from each item's channel type, and the header shows that group's title, while rows show the
 * channel's icon and title. The context is captured when the first row holder is created and is
 * used to load drawables during binding.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.stickyheaders.RecyclerArrayAdapter;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.view.stickyheaders.StickyRecyclerHeadersAdapter;
import com.lantenix.view.widget.ChannleTextView;
import com.lantenix.view.widget.TextView;

/**
 * 频道选择 元素
 */
public class SelectChannelStickyHeadersAdapter extends RecyclerArrayAdapter<MD_ChannelInfo, RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context mContext;


    /**
     * The channel type serves as the header id, so items that return the same type get the same
     * header id.
     */
    @Override
    public long getHeaderId(int position) {
        return getItem(position).getChannelSyc().getType();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.channle_type_name_txt);
        // Concatenating with an empty string turns any title value into text, and a null title
        // becomes the text null.
        textView.setText(getItem(position).getChannelSyc().getTitle()+"");
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_item_recyclerview_channel_type, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; views are
        // looked up by id on each bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MD_ChannelInfo item = getItem(position);
        ChannleTextView channle_name_txt = (ChannleTextView) holder.itemView.findViewById(R.id.channle_name_txt);
        SimpleDraweeView channel_icon = (SimpleDraweeView) holder.itemView.findViewById(R.id.channel_icon);
        ImageView channle_operater_img = (ImageView) holder.itemView.findViewById(R.id.channle_operater_img);

        // The operator icon is chosen from the selection state but is then set to GONE, so rows
        // show no operator icon.
        if(item.isSelect()){
            channle_operater_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.complete));
        }else{
            channle_operater_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.plus));
        }
        channle_operater_img.setVisibility(View.GONE);

        channel_icon.setImageURI(Uri.parse(item.getS_icon()));
        channle_name_txt.setText(item.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sets mContext, which onBindViewHolder reads. The RecyclerView creates a holder before it
        // binds one, so the field is set before its first use.
        mContext = parent.getContext();
        View rootView = LayoutInflater.from(mContext)
                .inflate(R.layout.listview_item_recyclerview_channel, parent, false);
        return new RecyclerView.ViewHolder(rootView) {
        };
    }

}
