/*
 * Shows the items discarded from a story. addData stores a list that onCreateView later puts into
 * a new StoryGarbageCanListView, together with its size in the count label. Clear-all clicks and
 * touches on the root post StoryAddItemEvent on the bus with codes -2 and -1. Data therefore has
 * to be supplied before the view is created to appear.
 */
package com.lantenix.fragment.story;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.BaseBean;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.StoryAddItemEvent;
import com.lantenix.view.lantenix.channel.story.StoryGarbageCanListView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

/**
 * 影集的垃圾篓
 */
public class StoryGarbageCanFragment extends BaseFragment implements View.OnTouchListener {
    @Bind(R.id.garbage_layout)
    LinearLayout garbage_layout;
    @Bind(R.id.all_clear)
    TextView all_clear;
    @Bind(R.id.num)
    TextView num;
    View view;
    StoryGarbageCanListView listView;
    ArrayList<BaseBean> baseBeans = new ArrayList<>();

    public void addData(ArrayList<BaseBean> baseBeans) {
        // Only the reference is kept; the list view and count read it in onCreateView, so a call
        // after the view exists does not change the display.
        this.baseBeans = baseBeans;

    }

    public void clearData() {
        // Needs listView, which is created in onCreateView. It clears only the list view;
        // baseBeans and the count label stay unchanged.
        listView.clearData();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container's context is used, so the container must not be null.
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_story_garbage_can, container, false);
        ButterKnife.bind(this, view);

        listView = new StoryGarbageCanListView(getActivity());

        // All inflated children are removed and the list view is added ahead of the clear button,
        // placing the list above it.
        garbage_layout.removeAllViews();
        garbage_layout.addView(listView);
        garbage_layout.addView(all_clear);


        listView.addData(baseBeans);
        num.setVisibility(View.VISIBLE);
        // The count is taken once, from the list size at view creation.
        num.setText(baseBeans.size() + "");
        view.setOnTouchListener(this);
        all_clear.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clear-all posts code -2 with no item.
                        BusProvider.getInstance().post(new StoryAddItemEvent(null, -2));
                    }
                }
        );
        return view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The listener is set only on the root view. It posts -1 when that view's id is not
        // layout_root, and returns false so the touch still goes on to other handlers.
        if (R.id.layout_root != view.getId()) {
            BusProvider.getInstance().post(new StoryAddItemEvent(null, -1));
        }
        return false;
    }
}
