/*
 * Provides a single-field edit screen whose title comes from the title extra. Its confirm button
 * checks the text and, for the nickname title, passes it to a live MasterHomeEditActivity.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.manager.ActivityManager;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 资料编辑
 */
public class OneEditActivity extends BaseActivity implements View.OnClickListener {

	private ImageView confirmImage;

	@ViewInject(R.id.content)
	EditText contentEdit;

	/**
	 * 设置标题
	 */
	private void initTitle() {
		String title = getIntent().getStringExtra("title");
		navBar.setTitleText(title);
	}

	private void setBtnClsOk() {
		confirmImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Empty input only shows a toast. Only the title 修改昵称 is acted on: the text goes into
		// MasterHomeEditActivity's nick field and is saved as nickname. The screen closes only if
		// that activity is found; otherwise nothing happens.
		String content = contentEdit.getText().toString();
		if (StringUtils.isEmpty(content)) {
			ToastUtils.show("请输入内容！");
		} else {
			
			String title = getIntent().getStringExtra("title");
			if("修改昵称".equals(title)){
				MasterHomeEditActivity master = (MasterHomeEditActivity) ActivityManager.getInstance().getActivity(MasterHomeEditActivity.class);
				if(master != null){
					master.nickText.setText(content);
					
					master.saveProfileField("nickname", content);
					
					finish();
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_one_edit);
		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);
		// The confirm button must exist before setBtnClsOk sets this activity as its listener.
		confirmImage = addRightImageButton(R.drawable.drop_btn_ok);
		initTitle();
		setBtnClsOk();
	}
}
