/*
 * Collects a phone number for registration and asks the server whether it is already bound to an
 * account before moving on. After each edit, the right title button is enabled and coloured only
 * if Tool.checkPhoneNumber accepts the text. Tapping the button sends the number through
 * RegisterRequests.postPhone behind a loading dialog. A phone_status of "0" goes straight to
 * RegistActivity; any other status opens a two-button dialog naming the bound account, which
 * either posts an event and closes or continues to registration.
 */
package com.lantenix.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.ottoevent.OrdinaryRegistVerificationEvent;
import com.lantenix.util.Tool;
import com.lantenix.view.widget.EditText;
import com.umeng.analytics.MobclickAgent;

public class OrdinaryRegistVerificationPhoneActivity extends BaseActivity {

    @Bind(R.id.phone)
    EditText phone;

    private void initEvent() {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, so deleting a digit disables the button again; the
                // colour always switches together with the enabled state.
                if (Tool.checkPhoneNumber(s.toString())) {
                    getBtn_right().setEnabled(true);
                    getBtn_right().setTextColor(getResources().getColor(R.color.skyblue));
                } else {
                    getBtn_right().setEnabled(false);
                    getBtn_right().setTextColor(getResources().getColor(R.color.text_lay_color_3));
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_ordinary_regist_verification_phone);
        setTabRightBtnTxt("下一步");
        setTabTitleTxt("注册");
        // Only the inactive colour is set here; enabling the button is left to the text watcher.
        getBtn_right().setTextColor(getResources().getColor(R.color.text_lay_color_3));
        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "event_verificationphone");//注册验证手机
                // Read at click time and captured as final, so the response callback and the
                // dialog all use the number that was actually sent.
                final String phoneNum = phone.getText().toString();
                showLoadingDialog();
                RegisterRequests.postPhone(OrdinaryRegistVerificationPhoneActivity.this, phoneNum, new JsonResponseListener() {
                    @Override
                    public void didFail(String url, String errorMsg) {
                        // On failure the loading dialog is dismissed and the user stays on this
                        // screen; this code shows no message of its own.
                        hideLoadingProgress();
                    }

                    @Override
                    public void didSuccess(String url, JSONObject jb) {
                        hideLoadingProgress();
                        // The response must carry a data object holding phone_status and, for a
                        // bound number, username.
                        JSONObject json = jb.getJSONObject("data");
                        if ("0".equals(json.getString("phone_status"))) {
                            toRegist(phoneNum);
                        } else {
                            final String username = json.getString("username");
                            DialogFactory factory = IocContainer.getShare().get(DialogFactory.class);
                            StringBuffer buffer = new StringBuffer();
                            // The message lines are joined with <br/> markers, and the username
                            // passes through Tool.format before it is inserted.
                            buffer.append("检查到此手机号已绑定账号:").append("<br/>");

                            buffer.append(Tool.format(username)).append("<br/>");
                            buffer.append("是否前往登录?").append("<br/>");
                            buffer.append("继续注册将与原账号解绑");
                            factory.showTwoButtonDialog(
                                    OrdinaryRegistVerificationPhoneActivity.this
                                    , "注册"
                                    , buffer.toString()
                                    , "去登录", "继续注册", new DialogClickListener() {
                                @Override
                                public void onClick(int flag) {
                                    // Positive button: the username and number go to bus
                                    // subscribers and this screen closes without starting
                                    // registration. Negative button: registration proceeds as if
                                    // the number were free.
                                    if (flag == DialogInterface.BUTTON_POSITIVE) {
                                        BusProvider.getInstance().post(new OrdinaryRegistVerificationEvent(username, phoneNum));
                                        finish();
                                    } else if (flag == DialogInterface.BUTTON_NEGATIVE) {
                                        toRegist(phoneNum);
                                    }
                                }
                            });
                        }
                    }
                }).execute();
            }
        });
        initEvent();
    }

    /**
     * Passes the number as the "phone" extra and finishes this activity, so going back from
     * registration skips the verification step.
     */
    final void toRegist(String phoneNum) {
        Intent intent = new Intent(this, RegistActivity.class);
        intent.putExtra("phone", phoneNum);
        startActivity(intent);
        finish();
    }
}
