/*
 * Account-binding screen with one button per account kind: phone, QQ, WeChat and Weibo. Each
 * button shows bind or unbind according to the current user's data and gets the matching listener
 * and background. initData reads the user from XUserMannager and rebuilds all of this. It runs
 * again after a RESULT_OK return from the phone page and from both listeners after a bind or
 * unbind completes. goBindPage is the shared way into BindMobilePhoneActivity: "0" starts a first
 * binding and "1" changes an already bound number. loadDialog is created here and shown and
 * dismissed by OnUnBindOnclickListener.
 */
package com.lantenix.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.user.MD_Bind;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.StrUtil;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.widget.TextView;

public class BindAccountActivity extends BaseActivity {

    @Bind(R.id.phone_bind_btn)
    TextView phone_bind_btn;

    @Bind(R.id.qq_bind_btn)
    TextView qq_bind_btn;

    @Bind(R.id.weixin_bind_btn)
    TextView weixin_bind_btn;

    @Bind(R.id.weibo_bind_btn)
    TextView weibo_bind_btn;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_bind_account);
        setTabTitleTxt("账号绑定", true);
        // loadDialog is not declared in this class; it must exist before any unbind is confirmed,
        // since OnUnBindOnclickListener shows it directly.
        loadDialog = new CCLoadDialog(this, "正在加载中...");
        initData();
    }

    /**
     * Rereads the user on every call, so it can be rerun to refresh. With no user or an empty uid
     * nothing is changed, and the buttons keep their layout defaults with no listeners.
     */
    final void initData() {
        MD_UserInfo user = XUserMannager.getInstance().getUserInfo();
        if (user != null && !StrUtil.isEmpty(user.getUid())) {
            // Phone state comes from the bdmobile string, while the other three read a bind
            // object's site. A non-empty number is wrapped in an MD_Bind and stored on the user.
            if (!StrUtil.isEmpty(user.getBdmobile())) {
                MD_Bind phoneBind = new MD_Bind();
                phoneBind.setSite("手机");
                phoneBind.setCode(user.getBdmobile());
                phone_bind_btn.setText("解绑");
                //更新用户信息
                user.setPhoneBind(phoneBind);
                // In the bound state the click goes to an unbind listener tagged with the kind;
                // that tag later decides between the phone page and a server unbind.
                phone_bind_btn.setOnClickListener(new OnUnBindOnclickListener(this, "phone"));
                phone_bind_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_complete_btn_background));
            } else {
                phone_bind_btn.setText("绑定");
                phone_bind_btn.setOnClickListener(new BindBtnOnclickListener(this));
                phone_bind_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_canclick_background));
            }
            // A third-party binding counts as present only when the object exists and its site is
            // non-empty; QQ, WeChat and Weibo all follow this same three-way pattern.
            if (user.getQqBind() != null && !StrUtil.isEmpty(user.getQqBind().getSite())) {
                qq_bind_btn.setText("解绑");
                qq_bind_btn.setOnClickListener(new OnUnBindOnclickListener(this, "qq"));
                qq_bind_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_complete_btn_background));
            } else {
                qq_bind_btn.setText("绑定");
                qq_bind_btn.setOnClickListener(new BindBtnOnclickListener(this));
                qq_bind_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_canclick_background));
            }
            if (user.getWeixinBind() != null && !StrUtil.isEmpty(user.getWeixinBind().getSite())) {
                weixin_bind_btn.setText("解绑");
                weixin_bind_btn.setOnClickListener(new OnUnBindOnclickListener(this, "weixin"));
                weixin_bind_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_complete_btn_background));
            } else {
                weixin_bind_btn.setText("绑定");
                weixin_bind_btn.setOnClickListener(new BindBtnOnclickListener(this));
                weixin_bind_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_canclick_background));
            }
            if (user.getWeiboBind() != null && !StrUtil.isEmpty(user.getWeiboBind().getSite())) {
                weibo_bind_btn.setText("解绑");
                weibo_bind_btn.setOnClickListener(new OnUnBindOnclickListener(this, "weibo"));
                weibo_bind_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_complete_btn_background));
            } else {
                weibo_bind_btn.setText("绑定");
                weibo_bind_btn.setOnClickListener(new BindBtnOnclickListener(this));
                weibo_bind_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_canclick_background));
            }
        }
    }

    /**
     * Request code 0 is the one onActivityResult checks before refreshing.
     */
    final void goBindPage(String phoneStatus) {
        Intent intent = new Intent(this, BindMobilePhoneActivity.class);
        intent.putExtra("phone_status", phoneStatus);
        startActivityForResult(intent, 0);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the phone page refreshes the buttons; a cancel or any other
        // request code leaves them as they were.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }
}
