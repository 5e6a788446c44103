/*
 * Reports scroll state to BQSync: while dragging or settling it calls lock(), and once idle it
 * passes the first and last visible positions to putBQViewPosition, the same call BQSyncHandler
 * makes for what 100.
 */
package com.lantenix.async;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class BQSyncScrollListener extends RecyclerView.OnScrollListener{
    private final BQSync sync;

    BQSyncScrollListener(BQSync sync) {
        this.sync = sync;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState == RecyclerView.SCROLL_STATE_IDLE) { 
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            sync.putBQViewPosition(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition());
        }

        if(newState == RecyclerView.SCROLL_STATE_DRAGGING) { 
            sync.lock();
        }

        if(newState == RecyclerView.SCROLL_STATE_SETTLING) { 
            sync.lock();
        }
    }
}
