/*
 * Screen that only sets its layout and title; it loads no data and keeps no state or listeners of
 * its own.
 */
package com.lantenix.activity.my;

import android.os.Bundle;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;

public class NotifySiteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLyContentByLayoutId(this, R.layout.ac_set_notify_info);
        this.setTabTitleTxt("通知设置", true);
    }

}
