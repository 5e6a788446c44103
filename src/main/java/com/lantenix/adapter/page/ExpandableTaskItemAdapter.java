/*
 * Drives an expandable group-and-child list from the advrecyclerview library, taking counts, items
 * and ids from an AbstractExpandableDataProvider held for the adapter's lifetime. Group rows show
 * the item's text and switch their container background and indicator arrow when the library flags
 * an expand-state change; child rows are inflated from their own layout. Expanding or collapsing
 * is refused for groups pinned to swipe left and for rows that are disabled or not clickable.
 */
package com.lantenix.adapter.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.fragment.my.task.AbstractExpandableDataProvider;
import com.lantenix.view.ExpandableItemIndicator;
import com.lantenix.view.widget.TextView;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class ExpandableTaskItemAdapter
        extends AbstractExpandableItemAdapter<ExpandableTaskItemAdapter.MyGroupViewHolder, ExpandableTaskItemAdapter.MyChildViewHolder>
{
    private static final String TAG = "MyExpandableItemAdapter";

    /**
     * Sole data source: every count, id and bound item is read from it by position on demand, with
     * no copy kept here.
     */
    private AbstractExpandableDataProvider mProvider;

    /**
     * Both list_group_item and list_item must contain views with ids container and task_item_text
     * of these types, or the casts fail or the fields stay null.
     */
    public static abstract class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
        public RelativeLayout mContainer;
        public TextView mTextView;

        public MyBaseViewHolder(View v) {
            super(v);
            mContainer = (RelativeLayout) v.findViewById(R.id.container);
            mTextView = (TextView) v.findViewById(R.id.task_item_text);
        }
    }

    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public ExpandableItemIndicator mIndicator;

        public MyGroupViewHolder(View v) {
            super(v);
            // Only group rows have an indicator, so list_group_item must hold R.id.indicator for
            // the group bind to update the arrow.
            mIndicator = (ExpandableItemIndicator) v.findViewById(R.id.indicator);
            mContainer = (RelativeLayout) v.findViewById(R.id.container);
            mTextView = (TextView) v.findViewById(R.id.task_item_text);
        }
    }

    public static class MyChildViewHolder extends MyBaseViewHolder {
        public MyChildViewHolder(View v) {
            super(v);
        }
    }

    public ExpandableTaskItemAdapter(AbstractExpandableDataProvider dataProvider) {
        mProvider = dataProvider;

        // Ids come from the provider's getGroupId and getChildId; RecyclerView only lets this flag
        // change while no observers are registered, so setting it in the constructor, before the
        // adapter is attached, avoids an IllegalStateException.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return mProvider.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return a stable value.
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return a stable value.
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Every group and every child reports type 0, so viewType is not consulted when creating
        // holders.
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // inflate your layout and pass it to view holder

        View v = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the RecyclerView, not the inflater, adds the view, while the
        // parent still supplies the layout params.
        v = inflater.inflate(R.layout.list_group_item, parent, false);


        return new MyGroupViewHolder(v);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // inflate your layout and pass it to view holder

        View v = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        v = inflater.inflate(R.layout.list_item, parent, false);

        return new MyChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        // group item
        final AbstractExpandableDataProvider.BaseData item = mProvider.getGroupItem(groupPosition);

        // set text
        holder.mTextView.setText(item.getText());

        // mark as clickable
        holder.itemView.setClickable(true);

        // set background resource (target view ID: container)
        final int expandState = holder.getExpandStateFlags();

        // Background and arrow are only touched when the library reports the expand state changed
        // since the last bind; for example a collapsed group that is opened arrives with both the
        // updated and expanded flags set, so it gets the expanded background and its indicator is
        // set to expanded.
        if ((expandState & ExpandableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {

            final boolean expanded = ((expandState & ExpandableItemConstants.STATE_FLAG_IS_EXPANDED) != 0);

            final int bgResId;

            if (expanded) {
                bgResId = R.drawable.bg_group_item_expanded_state;
            } else {
                bgResId = R.drawable.bg_group_item_normal_state;
            }

            holder.mContainer.setBackgroundResource(bgResId);


            // change rotating arrow
            holder.mIndicator.setExpandedState(expanded, true);
        }
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // child item
        final AbstractExpandableDataProvider.BaseData item = mProvider.getChildItem(groupPosition, childPosition);
    }

    /**
     * x and y are ignored, so a touch anywhere on the group row is accepted; returning false stops
     * the library from toggling the group.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // check the item is *not* pinned
        if (mProvider.getGroupItem(groupPosition).isPinnedToSwipeLeft()) {
            return false;
        }

        // check is enabled
        if (!(holder.itemView.isEnabled() && holder.itemView.isClickable())) {
            return false;
        }

        return true;
    }
}
