/*
 * Feeds a sticky-header channel list in which rows and their section headers both come from the
 * MD_ChannelInfo entries held by RecyclerArrayAdapter. getHeaderId assigns each position a header
 * id taken from its channel sync type, and the header view for a position is bound from that same
 * item's sync record. Ordinary rows show the item's own icon and title.
 */
package com.lantenix.adapter.page;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.adapter.stickyheaders.RecyclerArrayAdapter;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.view.stickyheaders.StickyRecyclerHeadersAdapter;
import com.lantenix.view.widget.ChannleTextView;
import com.lantenix.view.widget.TextView;

public class StickyHeadersAdapter extends RecyclerArrayAdapter<MD_ChannelInfo, RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * The id is the sync type of the item's channel, so positions whose channels have the same
     * type report the same header id; for example, types 1, 1, 2 give ids 1, 1, 2.
     */
    @Override
    public long getHeaderId(int position) {
        return getItem(position).getChannelSyc().getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.headerid_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header text comes from the sync record's title, not from the channel title.
        // Concatenating with "" turns a null title into the text "null" instead of passing null.
        TextView headerView = (TextView) holder.itemView.findViewById(R.id.header_item);
        headerView.setText("" + getItem(position).getChannelSyc().getTitle());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_top_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChannleTextView textView = (ChannleTextView) holder.itemView.findViewById(R.id.header_item);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.itemView.findViewById(R.id.icon);


        // The drawee view fetches the icon asynchronously from the parsed icon address.
        simpleDraweeView.setImageURI(Uri.parse(getItem(position).getS_icon()));

        textView.setText(getItem(position).getTitle());
    }
}
