/*
 * Opens an activity with no content of its own; onCreate only defers to the base class.
 */
package com.lantenix.activity.msg;

import android.os.Bundle;

import com.lantenix.activity.BaseActivity;

public class MsgSendMeActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
