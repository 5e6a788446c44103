/*
 * Holds one ExpandableDataProvider, created in onCreate. setRetainInstance(true) keeps this
 * fragment, and with it the provider, across activity re-creation. getDataProvider returns null
 * until onCreate has run.
 */
package com.lantenix.fragment.my.task;

import android.os.Bundle;

import com.lantenix.base.BaseFragment;

public class ExpandableDataProviderFragment extends BaseFragment {

    private ExpandableDataProvider mDataProvider;

    public ExpandableDataProviderFragment() {
    }

    public AbstractExpandableDataProvider getDataProvider() {
        return mDataProvider;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        mDataProvider = new ExpandableDataProvider();
    }
}
