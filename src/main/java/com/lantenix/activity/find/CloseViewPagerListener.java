/*
 * Listens for update events and sets whether the find tab's view pager may intercept touch events,
 * based on the event's switch value.
 */
package com.lantenix.activity.find;

import com.lantenix.event.EventListener;
import com.lantenix.event.UpdateEvent;

/**
 * While a category is dragged in the 分类 grid ("switch" = "close"), the pager must not take the
 * gesture as a page swipe; "open" hands swipes back to it.
 */
class CloseViewPagerListener implements EventListener {

    final FindActivity activity;

    CloseViewPagerListener(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyUpdate(UpdateEvent eventData) {
        // A missing data map or a missing key gives null, which counts as not closed.
        Object state = eventData.getData() == null ? null : eventData.getData().get("switch");
        // Only the exact string close blocks interception; any other value, open included, lets
        // the pager intercept swipes again.
        activity.slidingTabView.getViewPager().requestDisallowInterceptTouchEvent("close".equals(state));
    }
}
