/*
 * Holds a channel detail header view together with the ChannelDetailAdapter that inflated it.
 */
package com.lantenix.adapter.channel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChannelDetailHeaderHolder extends RecyclerView.ViewHolder {

    final ChannelDetailAdapter adapter;

    ChannelDetailHeaderHolder(ChannelDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
