/*
 * Opens the same title-bar layout and title text as NearbyPlansMainActivity, without adding any
 * further content.
 */
package com.lantenix.activity.nearby;

import android.os.Bundle;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;

public class NearbyPlansPublishActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.cm_activity_base_titlebar);
		setTabTitleTxt("身边的活动", true);
	}

}
