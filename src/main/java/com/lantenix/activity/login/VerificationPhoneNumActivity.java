/*
 * Checks the phone number of a user who signed in through a third-party platform, then sends them
 * either to registration or to binding an existing account. A text watcher enables the register
 * button only for a valid number, and its click posts the phone and moid to the server; the reply
 * decides between asking the user and going straight to registration. select then downloads the
 * platform avatar, and the BitmapLoading callback loadingComplate receives the chosen action and
 * avatar path and starts the next screen. Platform name, moid and login tokens come from this
 * activity's intent extras, and username is stored from the server reply for the bind path.
 */
package com.lantenix.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.interfase.BitmapLoading;
import com.lantenix.ioc.IocContainer;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.util.BitMapUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.Tool;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;
import com.umeng.analytics.MobclickAgent;

/**
 * 第三方登录后验证手机号：注册新账号或绑定已有账号
 */
public class VerificationPhoneNumActivity extends BaseActivity implements BitmapLoading {

    @Bind(R.id.txt_regist)
    TextView txt_regist;
    @Bind(R.id.edt_phone)
    EditText edt_phone;
    @Bind(R.id.zj_bind)
    TextView zj_bind;

    /**
     * Set only when the server reports status "1"; loadingComplate reads it when the user chooses
     * to bind, while the registration path never uses it.
     */
    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.layout_registphone);
        setTabTitleTxt("注册", true);
        // Underlines the bind link text and smooths its drawing so it reads as a link.
        zj_bind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        zj_bind.getPaint().setAntiAlias(true);
        // loadDialog is shown in select and dismissed in loadingComplate, so it covers the avatar
        // download; the request in bindPhone uses showLoadingDialog and hideLoadingProgress
        // instead.
        loadDialog = new CCLoadDialog(this, "正在处理。。。");
        initEvent();
    }

    private void initEvent() {
        phoneChangeListener();
        bindPhone();
        zj_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VerificationPhoneNumActivity.this, LoginBindActivity.class);
                // Type "1" marks this direct bind route, which skips the phone check;
                // loadingComplate sends type "2" after the check.
                intent.putExtra("type", "1");
                intent.putExtra("moid", getIntent().getStringExtra("moid"));
                startActivity(intent);
                // The analytics event is logged against the LoginActivity instance, not this
                // activity.
                MobclickAgent.onEvent(LoginActivity.getInstanse(), "event_authorization_selectbindaccount");
                finish();
            }
        });
    }

    //监听手机号框的变化
    private void phoneChangeListener() {
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the button's enabled state, text colour and background
                // always follow whether the current text passes Tool.checkPhoneNumber.
                if (Tool.checkPhoneNumber(s.toString())) {
                    txt_regist.setEnabled(true);
                    txt_regist.setTextColor(getResources().getColor(R.color.white));
                    txt_regist.setBackgroundDrawable(getResources().getDrawable(R.drawable.yuanjiao10_6aadf9));
                } else {
                    txt_regist.setEnabled(false);
                    txt_regist.setTextColor(getResources().getColor(R.color.bg_dc));
                    txt_regist.setBackgroundDrawable(getResources().getDrawable(R.drawable.yuanjiao10_c));
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 绑定第三方和手机号
     */
    private void bindPhone() {
        txt_regist.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is enabled only while the text is a valid number, so the phone sent
                // here has passed the check.
                final String phone = edt_phone.getText().toString();
                String moid = getIntent().getStringExtra("moid");
                final String platformName = getIntent().getStringExtra("platformName");

                showLoadingDialog();
                MobclickAgent.onEvent(LoginActivity.getInstanse(), "event_authorization_verificationphone");
                RegisterRequests.postBindPhone(VerificationPhoneNumActivity.this, phone, moid, new JsonResponseListener() {
                    @Override
                    public void didFail(String errorCode, String msg) {
                        // On failure only the progress is hidden; no message is shown and the user
                        // stays on this screen.
                        hideLoadingProgress();
                    }

                    @Override
                    public void didSuccess(String code, final com.alibaba.fastjson.JSONObject json) {
                        hideLoadingProgress();
                        // Expects a "data" object in the reply and reads its "status".
                        JSONObject jData = json.getJSONObject("data");
                        // Status "1" keeps the returned username and lets the user choose; any
                        // other status, including a missing one, goes straight to select as a
                        // registration.
                        if ("1".equals(jData.getString("status"))) {
                            username = jData.getString("username");
                            //已注册
                            IocContainer.getShare().get(DialogFactory.class).showTwoButtonDialog(
                                    VerificationPhoneNumActivity.this,
                                    "注册",
                                    json.getString("errorMsg"),
                                    "绑定已有账号",
                                    "继续注册",
                                    new DialogClickListener() {
                                        @Override
                                        public void onClick(int type) {
                                            // The negative button is counted as the register
                                            // choice and any other type as bind; the type then
                                            // goes unchanged to select, which carries it through
                                            // the download to loadingComplate.
                                            if (type == DialogInterface.BUTTON_NEGATIVE) {
                                                MobclickAgent.onEvent(LoginActivity.getInstanse(), "event_authorization_verificationphone_selectregist");
                                            } else {
                                                MobclickAgent.onEvent(LoginActivity.getInstanse(), "event_authorization_verificationphone_selectbind");
                                            }
                                            select(type, platformName);
                                        }
                                    });
                        } else {
                            //继续注册
                            select(DialogInterface.BUTTON_NEGATIVE, platformName);
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * <p>开始下载各网站头像</p>
     *
     * @param action 对话框选择的按钮，BUTTON_NEGATIVE 表示注册新账号
     */
    final void select(int action, String platformName) {
        /**获取头像地址*/
        String iconPath = ShareSDK.getPlatform(platformName).getDb().getUserIcon();
        // Stays shown until the download callback reaches loadingComplate.
        loadDialog.show();
        try {
            // WeChat and Sina Weibo icon addresses are used as returned by the platform database.
            if (Wechat.NAME.equals(platformName)) {
                // 微信使用原头像地址
            } else if (QQ.NAME.equals(platformName)) {
                // Drops the last three characters and appends "/100", e.g. "a/b/40" becomes
                // "a/b/100"; a string shorter than three characters throws here and is caught
                // below.
                iconPath = iconPath.substring(0, iconPath.length() - 3) + "/100";
            } else if (SinaWeibo.NAME.equals(platformName)) {
                // 新浪微博使用原头像地址
            } else {
                // Any other platform gets an empty path, so no avatar extra is added on the bind
                // route.
                iconPath = "";
            }
            // this serves as both the context and the BitmapLoading listener, so loadingComplate
            // later receives the same action together with the resulting path.
            BitMapUtil.downloadPlatImage(action, this, iconPath, this);
        } catch (Exception e) {
            // Exceptions are only printed, and the flow does not continue to loadingComplate.
            e.printStackTrace();
        }
    }

    /**
     * 去注册
     */
    private void toRegist(String phone, String avatar, String gender, String nick){
        // Carries moid and type from this activity's intent into registration together with the
        // phone and the profile data taken from the platform.
        Intent i = new Intent(this, RegistActivity.class);
        Intent intent = getIntent();
        String moid = intent.getStringExtra("moid");
        String type = intent.getStringExtra("type");
        i.putExtra("moid", moid);
        i.putExtra("type", type);
        i.putExtra("phone", phone);
        // The avatar goes under the key "avater" here, while the bind route in loadingComplate
        // uses "avatar".
        i.putExtra("avater", avatar);
        i.putExtra("gender", gender);
        i.putExtra("nickname", nick);
        startActivity(i);
        // Finishing removes this screen, so Back from registration does not return to the phone
        // check.
        finish();
    }


    /**
     * 头像下载结束，无论成功与否，都要继续下一步的操作
     *
     * @param action BUTTON_NEGATIVE 注册新账户，否则绑定已有账户
     * @param path 第三方的头像
     */
    @Override
    public void loadingComplate(final int action, final String path) {
        loadDialog.dismiss();

        //第几方登录
        String platform = getIntent().getStringExtra("platformName");
        String phone = edt_phone.getText().toString();
        Platform plat = ShareSDK.getPlatform(platform);
        PlatformDb db = plat.getDb();
        String nick = db.getUserName();
        // Gender is "1" only for platform gender "m"; any other value, including null or empty,
        // gives "2".
        String gender = "";
        if (plat != null) {
            String userGender = db.getUserGender();
            if ("m".equals(userGender)) {
                gender = "1";
            } else {
                gender = "2";
            }
        }
        //未注册
        if (action == DialogInterface.BUTTON_NEGATIVE) {
            toRegist(phone, path, gender, nick); // 去注册页面
            return;
        }
        // Platform login credentials passed in through this activity's intent are forwarded so the
        // bind screen can link the account.
        String moid = getIntent().getStringExtra("moid");
        String uid = getIntent().getStringExtra("uid");
        String token = getIntent().getStringExtra("token");
        String expiresIn = getIntent().getStringExtra("expires_in");
        String refresh_token = getIntent().getStringExtra("refresh_token");
        Intent i = new Intent(this, LoginBindActivity.class);
        // Type "2" tells LoginBindActivity the phone was checked first, unlike the "1" sent by the
        // zj_bind link.
        i.putExtra("type", "2");
        i.putExtra("phone", phone);
        // The username the server returned for the already registered phone in bindPhone.
        i.putExtra("username", username);
        i.putExtra("uid", uid);
        i.putExtra("token", token);
        i.putExtra("expires_in", expiresIn);
        i.putExtra("refresh_token", refresh_token);
        if(plat != null){
            i.putExtra("gender", gender);
            i.putExtra("nickname", nick);
            // The avatar is added only when the download produced a non-empty path.
            if (!StrUtil.isEmpty(path)) {
                i.putExtra("avatar", path);
            }
            i.putExtra("moid", moid);
        }
        startActivity(i);
        finish();
    }
}
