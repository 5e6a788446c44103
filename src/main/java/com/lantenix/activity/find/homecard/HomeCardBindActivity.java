/*
 * Binds a home card to a phone number using an SMS verification code. One button requests the code
 * and the other submits the card code, phone number and verification code to the bind API. Both
 * actions first require a logged-in user and non-empty fields. When the starting intent carries a
 * card, the card field is prefilled and locked, and the screen changes the bound phone number
 * instead.
 */
package com.lantenix.activity.find.homecard;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.net.api.HomeCardApi;
import com.lantenix.view.CCSlidingPlayView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 绑定回家卡
 */
public class HomeCardBindActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.input_homecard_code) EditText homeCardCodeInput;
    @ViewInject(R.id.input_my_phone) EditText phoneInput;
    @ViewInject(R.id.input_code) EditText verifyCodeInput;
    @ViewInject(R.id.btn_bind) TextView bindButton;
    @ViewInject(R.id.btn_send_code) TextView sendCodeButton;
    @ViewInject(R.id.view_pager) CCSlidingPlayView slidingPlayView;
    /**
     * Filled from the intent's "card" extra. When it is not empty, the card input is locked to
     * this value.
     */
    String cardCode;

    /**
     * 请求短信验证码
     * 
     * @param phone 手机号码
     * @param card 回家码
     */
    public void requestVerifyCode(String phone, String card) {
        // The result is handled by SendCodeCallback. This method itself does no validation.
        HomeCardApi.getInstance().sendVerifyCode(phone, card, new SendCodeCallback(this), this).send();
    }

    /**
     * 绑定回家卡
     * 
     * @param homecardCode 回家卡码
     * @param phone 手机号码
     * @param verifyCode 验证码
     */
    public void bindCard(String homecardCode, String phone, String verifyCode) {
        HomeCardApi.getInstance().bindCard(homecardCode, phone, verifyCode, new BindCardCallback(this), this).send();
    }

    /**
     * Checks run in this order: login, card code, phone, verification code. Only the first failing
     * check shows a message, and then the method returns without a request.
     */
    public void onBindClick(View v) {
        if (!isUserLoggedIn()) {
            showLoginPrompt("");
            return;
        }

        if (StringUtils.isEmpty(homeCardCodeInput.getText().toString())) {
            ToastUtils.show("请输入回家码");
            return;
        }

        if (StringUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.show("请输入手机号码");
            return;
        }

        if (StringUtils.isEmpty(verifyCodeInput.getText().toString())) {
            ToastUtils.show("请输入验证码");
            return;
        }
        bindCard(homeCardCodeInput.getText().toString(), phoneInput.getText().toString(), verifyCodeInput.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_send_code:
            onSendCodeClick(v);
            break;
        case R.id.btn_bind:
            onBindClick(v);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_find_homecard_bind);
        navBar = super.setupNavBar();
        navBar.setTitleText("绑定回家卡");
        navBar.setLogo(R.drawable.drop_back);

        // 传入回家卡时为修改绑定电话
        if (getIntent() != null) {
            cardCode = getIntent().getStringExtra("card");
            // An empty or absent extra leaves the card field editable and keeps the bind title.
            if (!StringUtils.isEmpty(cardCode)) {
                // Disabling the field and making it unfocusable keeps the user from editing the
                // prefilled card code.
                homeCardCodeInput.setEnabled(false);
                homeCardCodeInput.setFocusable(false);
                homeCardCodeInput.setText(cardCode);
                navBar.setTitleText("修改绑定电话");
            }
        }
        // Loads the "homecard" banner images into the sliding view, sharing the same key as the
        // other home-card screens.
        loadSlidingImages("homecard", slidingPlayView, false, 0);
        sendCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    /**
     * The phone number is checked before the card code here, which is the reverse of onBindClick,
     * so the first message shown can differ between the two buttons.
     */
    public void onSendCodeClick(View v) {
        if (!isUserLoggedIn()) {
            showLoginPrompt("");
            return;
        }
        if (StringUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.show("请输入手机号码");
            return;
        }

        if (StringUtils.isEmpty(homeCardCodeInput.getText().toString())) {
            ToastUtils.show("请输入回家码");
            return;
        }
        requestVerifyCode(phoneInput.getText().toString(), homeCardCodeInput.getText().toString());
    }
}
