/*
 * A Runnable that, when run, calls update with null on the fragment it was given. This lets the
 * first load be posted to a handler and run after a delay.
 */
package com.lantenix.activity.find;

import com.lantenix.fragment.BaseFragment;

/**
 * Posted with a delay after the find tab is built: asks the 最新 page for its first load.
 */
class DelayedFragmentRefresh implements Runnable {

    final FindActivity activity;
    final BaseFragment fragment;

    DelayedFragmentRefresh(FindActivity activity, BaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Passes null, so the fragment gets no event payload for this load.
        fragment.update(null);
    }
}
