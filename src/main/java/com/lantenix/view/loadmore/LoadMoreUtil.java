/*
 * Static setup helpers that attach a pull-to-refresh header to a PtrCustomFrameLayout beside a
 * list. Each one returns without doing anything if the list or frame is null. Otherwise it sets
 * how long the header takes to close. It then registers the header both as the frame's header view
 * and as a UI handler, so the header receives pull and refresh callbacks. The autoRefresh variants
 * post a refresh to the frame 150 ms later.
 */
package com.lantenix.view.loadmore;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lantenix.view.lantenix.msg.AddFriendListHead;
import com.lantenix.view.refreshheaders.RefreshHeader;
import com.lantenix.view.widget.ExRecyclerView;

import in.srain.cube.views.ptr.header.MaterialHeader;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

/**
 * 上拉自动加载更多加载类
 */
public class LoadMoreUtil {

    public static void loadMoreInit(ListView listView, PtrCustomFrameLayout frame, boolean autoRefresh) {

        if(listView == null || frame == null) {
            return;
        }

        // A blank footer 20 dp tall pads the end of the list; dp2px converts the height, e.g. to
        // 40 px at density 2.
        View v = new View(listView.getContext());
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, PtrLocalDisplay.dp2px(20)));
        listView.addFooterView(v);

        final PtrCustomFrameLayout ptrFrameLayout = frame;
        final RefreshHeader header = new RefreshHeader(listView.getContext());
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);

        if(autoRefresh) {
            // postDelayed runs the refresh on the frame's UI thread after setup returns, not
            // inside it.
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 150);
        }
    }

    /**
     * Uses the caller's header, closes it in 1000 ms and clears the frame background to
     * transparent.
     */
    public static void loadMoreInit(ExRecyclerView listView, PtrCustomFrameLayout frame, AddFriendListHead header, boolean autoRefresh) {

        if(listView == null || frame == null) {
            return;
        }

        final PtrCustomFrameLayout ptrFrameLayout = frame;
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setBackgroundColor(Color.TRANSPARENT);

        if(autoRefresh) {
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 150);
        }
    }

    public static void loadMoreInit(ExRecyclerView listView, PtrCustomFrameLayout frame, boolean autoRefresh) {

        if(listView == null || frame == null) {
            return;
        }

        final PtrCustomFrameLayout ptrFrameLayout = frame;
        final RefreshHeader header = new RefreshHeader(listView.getContext());
        // The built-in header gets 20 dp of padding above and below its content.
        header.setPadding(0, PtrLocalDisplay.dp2px(20), 0, PtrLocalDisplay.dp2px(20));
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setBackgroundColor(Color.TRANSPARENT);

        if(autoRefresh) {
            ptrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrFrameLayout.autoRefresh(false);
                }
            }, 150);
        }

    }

    /**
     * Same as the recycler setup but with a MaterialHeader; it never auto-refreshes and leaves the
     * frame background unchanged.
     */
    public static void loadMoreInitMaterialHeader(ExRecyclerView listView, PtrCustomFrameLayout frame) {

        if(listView == null || frame == null) {
            return;
        }

        final PtrCustomFrameLayout ptrFrameLayout = frame;
        final MaterialHeader header = new MaterialHeader(listView.getContext());
        header.setPadding(0, PtrLocalDisplay.dp2px(20), 0, PtrLocalDisplay.dp2px(20));
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
    }
}
