/*
 * Applies BQSync work when the handler dispatches a message. A message with what 100 re-reads the
 * visible range and passes it to putBQViewPosition. Any other message carries an item position in
 * arg1 and JSON in obj, used to fill that item's view_bq container.
 */
package com.lantenix.async;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;

class BQSyncHandler extends Handler {
    private final BQSync sync;

    BQSyncHandler(BQSync sync) {
        this.sync = sync;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 100) { 
            LinearLayoutManager lm = (LinearLayoutManager) sync.recyclerView.getLayoutManager();
            sync.putBQViewPosition(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition());

        } else {
            int position = msg.arg1;
            // Items are matched by a tag equal to the boxed position, so an item that is not laid
            // out gives null and is skipped.
            View view = sync.recyclerView.findViewWithTag(position);
            if (view != null) {
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.view_bq);
                // Only an empty container is filled, so repeated messages for one item add a
                // single view.
                if (rl != null && rl.getChildCount() <= 0 ) { 
                    String json = (String) msg.obj;
                    rl.setVisibility(View.VISIBLE);
                    rl.addView(sync.createViewByJson(json)); 
                }
            }
        }
    }
}
