/*
 * Reads the scroll orientation straight from a RecyclerView's LinearLayoutManager, so
 * sticky-header code can branch on vertical versus horizontal layout.
 */
package com.lantenix.util.stickyheader;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Most basic implementation, just consumes the orientation setting of the RecyclerView's layout manager.
 */
public class LinearLayoutOrientationProvider implements OrientationProvider {

    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager, or none at all (null fails instanceof), is rejected at once
        // rather than guessing an orientation.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        return linearLayoutManager.getOrientation();
    }
}
