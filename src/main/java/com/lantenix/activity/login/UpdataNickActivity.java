/*
 * Lets the user change their nickname. The right button reads the text field and shows a toast if
 * it is empty; otherwise it sends the value through UserRequests.singleEdit under the key
 * "nickname". A loading dialog stays up during the request. Success hides the dialog and closes
 * the screen; failure only hides it, so the typed text remains.
 */
package com.lantenix.activity.login;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.UserRequests;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.widget.EditText;

public class UpdataNickActivity extends BaseActivity {

	@Bind(R.id.nickname)
	EditText nickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_updata_nick);
		setTabRightBtnTxt("确定");
		getBtn_right().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String nick = nickname.getText().toString();
				// Whether the input counts as empty is up to StrUtil.isEmpty.
				if(StrUtil.isEmpty(nick)){
					ToastUtil.getInstance().showToast(UpdataNickActivity.this, "请输入您的昵称");
				}else{
					updataNick(nick);
				}
			}
		});
	}
	
	/**
	 * 修改昵称
	 * @param nick
	 */
	final void updataNick(String nick){
		showLoadingDialog();
		UserRequests.singleEdit(this, "nickname", nick, new UploadCallback() {
			@Override
			public void uploadSucess(CookieRequest upload, JSONObject json) {
				hideLoadingProgress();
				// Closes the screen without setting a result for the caller.
				finish();
			}

			@Override
			public void uploadProgress(String key, CookieRequest upload, long total, long num) {
				
			}

			@Override
			public void uploadFail(CookieRequest upload, JSONObject json) {
				// The screen stays open with the typed nickname, so the user can tap again.
				hideLoadingProgress();
			}

			@Override
			public void allUploadComplate(int size) {
				
			}
		}).execute();
	}
}
