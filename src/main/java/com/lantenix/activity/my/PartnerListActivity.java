/*
 * Sets up the partner list screen with its layout and title, and creates an empty friendList of
 * CommendFrinedEntity.
 */
package com.lantenix.activity.my;

import android.os.Bundle;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.main.CommendFrinedEntity;

import java.util.ArrayList;

/**
 * 伙伴列表
 */
public class PartnerListActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_patner_list);
		
		navBar = setupNavBar();
		navBar.setTitleText("伙伴列表");
		
		friendList = new ArrayList<CommendFrinedEntity>();
	}
	
	ArrayList<CommendFrinedEntity> friendList;
}
