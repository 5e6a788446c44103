/*
 * First step of a password reset: it shows a phone field and adds a next button to the nav bar,
 * whose CheckPhoneNextListener receives this activity.
 */
package com.lantenix.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ForgetPwdCheckPhoneActivity extends BaseActivity {
	@ViewInject(R.id.edt_my_phone)
	EditText phoneEdt;
	ImageView nextBtn;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_forgetpwd_checkphone);
		navBar = setupNavBar();
		navBar.setTitleText("忘记密码(1/2)");// 设置标题
		navBar.setLogo(R.drawable.drop_back);// 后退按钮
		// addRightImageButton clears the right area first, so this is the only right button.
		nextBtn = addRightImageButton(R.drawable.drop_btn_next);// 下一步按钮
		nextBtn.setOnClickListener(new CheckPhoneNextListener(this));
	}

}
