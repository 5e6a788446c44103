package com.lantenix.activity.msg;

import com.lantenix.base.BaseActivity;

/**
 * 相关反馈界面
 * 
 * @filename FeedbackActivity.java
 */
public class FeedbackActivity extends BaseActivity {
}
