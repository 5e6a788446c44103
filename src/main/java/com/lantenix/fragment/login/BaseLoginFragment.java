/*
 * Serves as the base for login screens: it holds the bound name and password inputs and the
 * buttons around them, checks the inputs and wires every button to its action. Subclasses supply
 * doLogin, which runs only after both fields are non-empty and the host activity has shown a
 * loading text. Third-party buttons record a platform key in type and start authorization through
 * ThreeAuthoriseLoginManager. The other buttons open registration, password recovery, a web page
 * or another login activity. initEvent reads the bound fields, so it must run after the views are
 * bound.
 */
package com.lantenix.fragment.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lantenix.LanteNixApplication;
import com.lantenix.R;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.activity.login.ForgetPasswordActivity;
import com.lantenix.activity.login.OrdinaryRegistVerificationPhoneActivity;
import com.lantenix.activity.login.PaypalActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.manager.ThreeAuthoriseLoginManager;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseLoginFragment extends BaseFragment {

    @Bind(R.id.edt_name)
    protected EditText edt_name;

    @Bind(R.id.edt_pwd)
    protected EditText edt_pwd;

    @Bind(R.id.txt_login)
    protected TextView txt_login;

    @Bind(R.id.txt_regist)
    protected TextView txt_regist;
    @Bind(R.id.txt_agree)
    protected TextView txt_agree;
    @Bind(R.id.txt_forget_pwd)
    protected TextView txt_forget_pwd;
    @Bind(R.id.img_sinaimg_sina)
    protected ImageView img_sinaimg_sina;
    @Bind(R.id.img_qq)
    protected ImageView img_qq;
    @Bind(R.id.img_wechat)
    protected ImageView img_wechat;
    @Bind(R.id.img_alipay)
    protected ImageView img_alipay;

    /**
     * Holds the platform key of the last third-party button tapped (weibo, qq or weixin) and is
     * null before any tap; the same value is passed to the authorization call.
     */
    String type;             //第三方登陆卖平台


    /**
     * Toast texts for an empty name or an empty password; they are protected so subclasses can
     * replace them.
     */
    protected String alert_no_name = "输入框不能为空";
    protected String alert_no_pwd = "密码框不能为空";
    CCLoadDialog loadDialog = null;

    /**
     * 检查输入框的输入内容
     */
    public boolean checkLoginName() {
        // Returns true as soon as the text has any character, so input made only of spaces still
        // passes; the form of the name is not checked here.
        if (edt_name.getText().length() > 0) {
            return true;
        }
        return false;
    }

    public boolean checkLoginPwd() {
        if (edt_pwd.getText().length() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Called only from the login button's handler after both checks pass, with the loading text
     * already shown, so an implementation starts with that dialog visible.
     */
    protected abstract void doLogin();


    public void initEvent() {
        // Checks run in order: an empty name shows its toast and stops, so the password message
        // appears only once a name is present.
        txt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断提交的条件是否成果
                if (!checkLoginName()) {
                    ToastUtil.getInstance().showToast(getActivity(),
                            alert_no_name);
                } else if (!checkLoginPwd()) {
                    ToastUtil.getInstance().showToast(getActivity(),
                            alert_no_pwd);

                } else {

                    //---登录接口
                    ((BaseActivity) getActivity()).showLoadingDialogText("正在登录中...");
                    doLogin();
                }
            }
        });

        txt_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MobclickAgent.onEvent(getActivity(), "event_clickregist");


                Intent intent = new Intent(getActivity(), OrdinaryRegistVerificationPhoneActivity.class);
                startActivity(intent);

            }
        });

        img_sinaimg_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat;
                plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                type = "weibo";
                // Authorization gets the application context rather than the activity, along with
                // the same key just stored in type.
                ThreeAuthoriseLoginManager.getInstance().authorize(plat, type, LanteNixApplication.getInstance().getApplicationContext());

            }
        });
        img_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat;
                plat = ShareSDK.getPlatform(QQ.NAME);
                type = "qq";
                ThreeAuthoriseLoginManager.getInstance().authorize(plat, type, LanteNixApplication.getInstance().getApplicationContext());

            }
        });
        img_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat;
                plat = ShareSDK.getPlatform(Wechat.NAME);
                type = "weixin";
                ThreeAuthoriseLoginManager.getInstance().authorize(plat, type, LanteNixApplication.getInstance().getApplicationContext());

            }
        });
        img_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a separate activity for this option instead of going through the
                // authorization manager.
                Intent intent = new Intent(getActivity(), PaypalActivity.class);
                startActivity(intent);//跳入支付宝登陆界面

            }
        });
        txt_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
                startActivity(intent);

            }
        });
        txt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // Passes the page address to open under the url extra key.
                intent.putExtra("url", "http://api.app.example/v3/webpage.html?do=index&site=reg_agreement");
                startActivity(intent);

            }
        });

    }


}
