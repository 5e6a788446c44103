/*
 * Shows the address-picking layout with a titled nav bar, a back logo and a confirm image button
 * on the right.
 */
package com.lantenix.activity.my;

import android.os.Bundle;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;

public class ChooseAddressActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_choose_address);
		navBar = setupNavBar();
		navBar.setTitleText("选择地点");
		navBar.setLogo(R.drawable.drop_back);
		addRightImageButton(R.drawable.drop_btn_ok);
	}

}
