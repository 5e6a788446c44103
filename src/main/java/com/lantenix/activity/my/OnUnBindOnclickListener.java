/*
 * Click handler for buttons in the bound state, created with a kind string. For "phone" it opens
 * the phone page in change mode ("1") instead of unbinding. For any other kind it asks for
 * confirmation in a two-button dialog. On choice -1 it shows the load dialog and sends
 * LoginApi.unbind with the kind. On success it stores the returned bind data on the user, rebuilds
 * the activity's buttons and posts BindRefreshEvent.
 */
package com.lantenix.activity.my;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.LoginApi;
import com.lantenix.ottoevent.BindRefreshEvent;

class OnUnBindOnclickListener implements View.OnClickListener {

    final BindAccountActivity bindActivity;
    /**
     * Kind passed by BindAccountActivity: "phone", "qq", "weixin" or "weibo"; non-phone values are
     * sent to the server unchanged.
     */
    String type;

    public OnUnBindOnclickListener(BindAccountActivity bindActivity, String type) {
        this.bindActivity = bindActivity;
        this.type = type;
    }

    @Override public void onClick(View view) {
        if ("phone".equals(type)) {
            //更换绑定手机,跳转绑定界面
            bindActivity.goBindPage("1");
        } else {
            IocContainer.getShare()
                    .get(DialogFactory.class)
                    .showTwoButtonDialog(bindActivity, "解绑提示", "是否要解绑第三方", "确定", "取消",
                            new DialogClickListener() {
                                @Override public void onClick(int which) {
                                    switch (which) {
                                        // Only -1 proceeds to the request; every other value falls
                                        // to default and returns without a network call.
                                        case -1:
                                            bindActivity.loadDialog.show();
                                            LoginApi.unbind(bindActivity, type,
                                                    new JsonResponseListener() {
                                                        @Override
                                                        public void didFail(String error,
                                                                String message) {
                                                            // On failure only the dialog is dismissed; buttons
                                                            // and user data stay unchanged, and no message is
                                                            // shown here.
                                                            bindActivity.loadDialog.dismiss();
                                                        }

                                                        @Override public void didSuccess(
                                                                String object, JSONObject response) {
                                                            bindActivity.loadDialog.dismiss();
                                                            // The data.bind string from the response is stored
                                                            // under the key "bind" before initData rereads the
                                                            // user to rebuild the buttons.
                                                            String temp = response.getJSONObject(
                                                                    "data")
                                                                    .getString("bind");
                                                            XUserMannager.getInstance()
                                                                    .updateUserData("bind", temp);
                                                            //更新本地绑定数据
                                                            bindActivity.initData();
                                                            BusProvider.getInstance()
                                                                    .post(new BindRefreshEvent());
                                                        }
                                                    })
                                                    .execute();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
        }
    }
}
