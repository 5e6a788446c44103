package com.lantenix.util.stickyheader;

import android.support.v7.widget.RecyclerView;

/**
 * Supplies the scroll orientation that the sticky header code lays headers out against.
 */
public interface OrientationProvider {

    /**
     * Implement to return the orientation of the RecyclerView's layout manager.
     *
     * @return {@link android.support.v7.widget.LinearLayoutManager#VERTICAL} or {@link android.support.v7.widget.LinearLayoutManager#HORIZONTAL}.
     */
    int getOrientation(RecyclerView recyclerView);
}
