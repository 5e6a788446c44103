/*
 * Lets the user change the password using three bound text fields for the old, new and
 * confirmation passwords, submitted by the title bar's right button. Input is checked locally, and
 * only input that passes every check reaches LoginApi.changePassword.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.LoginApi;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.widget.EditText;

/**
 * 修改密码
 */
public class UpdataPwdActivity extends BaseActivity {

    @Bind(R.id.new_pwdenter)
    EditText new_pwdenter;
    @Bind(R.id.new_pwd)
    EditText new_pwd;
    @Bind(R.id.old_pwd)
    EditText old_pwd;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_updatapwd);

        setTabTitleTxt("修改密码");
        setTabRightBtnTxt("确定");
        initEvent();

    }

    private void initEvent() {
        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Checks run in order, and the first failing one shows its toast and stops. For
                // example, old "a", new "b", confirm "c" passes the three empty checks but fails
                // the match check, so nothing is sent. Once the two new values match, both are
                // passed to the request together with the old password.
                String oldPwd = old_pwd.getText().toString();
                String newPwd = new_pwd.getText().toString();
                String newPwdEnter = new_pwdenter.getText().toString();

                /**
                 * 输入验证
                 */
                if (StrUtil.isEmpty(oldPwd)) {
                    ToastUtil.getInstance().showToast(UpdataPwdActivity.this, "旧密码不能为空！");
                } else if (StrUtil.isEmpty(newPwd)) {
                    ToastUtil.getInstance().showToast(UpdataPwdActivity.this, "新密码不能为空！");
                } else if (StrUtil.isEmpty(newPwdEnter)) {
                    ToastUtil.getInstance().showToast(UpdataPwdActivity.this, "确认新密码不能为空！");
                } else if (!newPwd.equals(newPwdEnter)) {
                    ToastUtil.getInstance().showToast(UpdataPwdActivity.this, "新密码与确认密码不一致！");
                } else {
                    LoginApi.changePassword(UpdataPwdActivity.this, oldPwd, newPwd, newPwdEnter, new JsonResponseListener() {
                        @Override
                        public void didFail(String errorCode, String errorMsg) {

                        }

                        @Override
                        public void didSuccess(String succesString, JSONObject json) {
                            // The toast text is the errorMsg field of the success response; the
                            // screen then closes.
                            ToastUtil.getInstance().showToast(UpdataPwdActivity.this,json.getString("errorMsg"));
                            finish();

                        }
                    }).send();
                }
            }
        });

    }
}
