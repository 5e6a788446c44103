/*
 * Click handler for buttons in the unbound state, shared by all four buttons and told apart by
 * view id. The phone button opens the phone binding page. QQ, WeChat and Weibo start ShareSDK
 * authorization through ThreeAuthoriseManager with a kind string. When the authorize callback
 * fires, it rebuilds the activity's buttons and posts BindRefreshEvent on the Otto bus.
 */
package com.lantenix.activity.my;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lantenix.R;
import com.lantenix.interfase.OnAuthorizeListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.ThreeAuthoriseManager;
import com.lantenix.ottoevent.BindRefreshEvent;

class BindBtnOnclickListener implements View.OnClickListener {

    final BindAccountActivity bindActivity;

    BindBtnOnclickListener(BindAccountActivity bindActivity) {
        this.bindActivity = bindActivity;
    }

    @Override public void onClick(View view) {
        Platform platform = null;
        String ltoken = "";
        // An id outside these four cases leaves platform null, so the click does nothing.
        switch (view.getId()) {
            case R.id.phone_bind_btn:
                bindActivity.goBindPage("0");
                break;
            case R.id.qq_bind_btn:
                platform = ShareSDK.getPlatform(QQ.NAME);
                ltoken = "qq";
                break;
            case R.id.weixin_bind_btn:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                ltoken = "weixin";
                break;
            case R.id.weibo_bind_btn:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                ltoken = "weibo";
                break;
        }
        // The phone case leaves platform null, so only third-party buttons reach authorization.
        if (platform != null) {
            ThreeAuthoriseManager.getInstance().authorize(platform, ltoken, bindActivity);
            // The listener is stored on the shared manager, so a later setOnAuthorizeListener call
            // elsewhere replaces it. It ignores its arguments, rereads the user through initData,
            // and then tells other subscribers to refresh.
            ThreeAuthoriseManager.getInstance().setOnAuthorizeListener(new OnAuthorizeListener() {
                @Override public void callBack(int loginType, String ltoken, PlatformDb db) {
                    //更新本地绑定数据
                    bindActivity.initData();
                    BusProvider.getInstance().post(new BindRefreshEvent());
                }
            });
        }
    }
}
