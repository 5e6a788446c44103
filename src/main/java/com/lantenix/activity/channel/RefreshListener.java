/*
 * Handles pull-to-refresh by reloading the topic list from the first page.
 */
package com.lantenix.activity.channel;

import android.view.View;

import com.lantenix.view.widget.RHRecyclerView;

class RefreshListener implements RHRecyclerView.OnRefreshLister {

    private final ChannelSubjectActivity activity;

    RefreshListener(ChannelSubjectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resetting page_id to 1 makes the response clear mDatas before adding, instead of
        // appending.
        activity.page_id = 1;
        activity.progressbar.setVisibility(View.VISIBLE);
        activity.sendNet();
    }
}
