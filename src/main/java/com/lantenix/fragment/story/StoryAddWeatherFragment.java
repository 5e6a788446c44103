/*
 * Shows a weather picker by placing a StoryWeatherListView, created in code, inside the layout's
 * weather_layout container. Unlike the other add fragments, it inflates a new view on every
 * onCreateView. A touch that reaches the root's listener posts an empty StoryAddItemEvent, the
 * same signal the other add fragments send on a tap outside their input.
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
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.StoryAddItemEvent;
import com.lantenix.view.lantenix.channel.story.StoryWeatherListView;

public class StoryAddWeatherFragment extends BaseFragment  implements View.OnTouchListener{
    @Bind(R.id.weather_layout)
    LinearLayout weather_layout;

    View view = null;
    StoryWeatherListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null here, since its context is used to inflate.
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_story_add_weather, container, false);
        ButterKnife.bind(this, view);
        listView = new StoryWeatherListView(getActivity());
        weather_layout.addView(listView);
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The empty event is posted for any touched view whose id is not weather_layout. Returning
        // false leaves the touch unconsumed.
        if(R.id.weather_layout != v.getId()){
            StoryAddItemEvent mStoryAddItemEvent = new StoryAddItemEvent(null, -1);
            BusProvider.getInstance().post(mStoryAddItemEvent);
        }
        return false;
    }
}
