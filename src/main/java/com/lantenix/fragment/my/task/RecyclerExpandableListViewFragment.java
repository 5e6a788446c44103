/*
 * Shows an expandable list in the layout's recyclerView. onViewCreated builds an
 * ExpandableTaskItemAdapter over getDataProvider. It has RecyclerViewExpandableItemManager wrap
 * that adapter to handle expanding and collapsing, then installs it with a linear layout manager,
 * an item animator and dividers. The manager's state is saved in onSaveInstanceState under one key
 * and handed to the new manager on the next onViewCreated. onDestroyView releases the manager and
 * the wrapper chain and drops every reference to the view and its helpers.
 */
package com.lantenix.fragment.my.task;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.R;
import com.lantenix.adapter.page.ExpandableTaskItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public class RecyclerExpandableListViewFragment extends Fragment {
    /**
     * Bundle key under which the item manager's state is written in onSaveInstanceState and read
     * back in onViewCreated.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * Wrapper created by the item manager around mAdapter. This wrapper, not mAdapter, is what the
     * RecyclerView is given.
     */
    private RecyclerView.Adapter mWrappedAdapter;

    public RecyclerExpandableListViewFragment() {
        super();
    }

    //判断版本后是否页面有z轴的阴影
    private boolean supportsViewElevation() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    public AbstractExpandableDataProvider getDataProvider() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_exchangecenter, container, false);
    }

    @Override
    public void onDestroyView() {
        // The manager is released before the RecyclerView is cleared. It is then nulled, so a
        // repeated call and onSaveInstanceState both skip it.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (mRecyclerView != null) {
            // Clearing the animator and adapter detaches them from the RecyclerView before the
            // view reference is dropped.
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (mWrappedAdapter != null) {
            // releaseAll releases every adapter in the wrapper chain that starts at
            // mWrappedAdapter.
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        mAdapter = null;
        mLayoutManager = null;

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The manager only exists between onViewCreated and onDestroyView. Outside that span no
        // expand state is written.
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(
                    SAVED_STATE_EXPANDABLE_ITEM_MANAGER,
                    mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() here returns the view just produced by onCreateView, so the lookup finds its
        // recyclerView.
        mRecyclerView = (RecyclerView)getView().findViewById(R.id.recyclerView);

        mLayoutManager = new LinearLayoutManager(getActivity());

        // restore the item manager state saved in onSaveInstanceState
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        // On first creation there is no saved bundle, so eimSavedState is null and the manager
        // starts from its defaults.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);

        //adapter
        getDataProvider();
        mAdapter = new ExpandableTaskItemAdapter(getDataProvider());
        // The cast holds because mAdapter was assigned an ExpandableTaskItemAdapter on the line
        // above.
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter((ExpandableTaskItemAdapter) mAdapter);// wrap for expanding

        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // Change animations are off, so updated items are redrawn in place instead of being
        // cross-faded.
        animator.setSupportsChangeAnimations(false);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);

        if (supportsViewElevation()) {
        }
        // Draws the list_divider drawable between items.
        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider),true));

        // attach the item manager to mRecyclerView
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);

    }

}
