/*
 * Adds a title-bar button for past activities to the web view screen; tapping it opens
 * HistoryExerciseActivity and forwards the channel_id extra this screen received.
 */
package com.lantenix.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lantenix.activity.WebViewActivity;
import com.lantenix.activity.channel.HistoryExerciseActivity;

/**
 * 附近活动web
 *
 */
public class NearbyPlansWebActivity extends WebViewActivity {
    String channel_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabRightBtnTxt("历史活动");
        // Read once here and null if the launching intent omitted it; the click handler forwards
        // whatever value was read.
        channel_id = getIntent().getStringExtra("channel_id");
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), HistoryExerciseActivity.class);
                intent.putExtra("channel_id", channel_id);
                startActivity(intent);
            }
        });

    }
}
