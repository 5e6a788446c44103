/*
 * Login screen that signs in with a user name or phone number and a password. doLogin sends both
 * fields; on success it shows the server's errorMsg text, stores the user, posts
 * RefreshUserDataEvent, closes the activity and notifies TabActivity. Bus events can prefill the
 * name, and the view is built once and reused across onCreateView calls.
 */
package com.lantenix.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.LoginApi;
import com.lantenix.ottoevent.OrdinaryRegistVerificationEvent;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.ottoevent.ZfbAuthorizeCallBackEvent;
import com.lantenix.util.ToastUtil;
import com.squareup.otto.Subscribe;

public class LoginNormalFragment extends BaseLoginFragment {

    @Override
    protected void doLogin() {
        // Unlike on the code screen, edt_pwd holds the account password here; the fixed arguments
        // match those of the dynamic-code login.
        LoginApi.normalLogin(getActivity(), edt_name.getText().toString(),
                edt_pwd.getText().toString(), "0", "1", "",
                "", "", "", new UploadCallback() {
            @Override
            public void uploadProgress(String tag, CookieRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void uploadSucess(CookieRequest request, JSONObject json) {
                ((BaseActivity) getActivity()).hideLoadingProgress();
                // The errorMsg field is shown even on success, so the user sees the server's
                // message as confirmation.
                ToastUtil.getInstance().showToast(getActivity(),json.getString("errorMsg"));
                XUserMannager.getInstance().doLogin(json);
                BusProvider.getInstance().post(new RefreshUserDataEvent());
                getActivity().finish();
                TabActivity.getInstanse().doLoginIn();
            }
            @Override
            public void uploadFail(CookieRequest request, JSONObject jsonObject) {

                ((BaseActivity) getActivity()).hideLoadingProgress();
            }
            @Override
            public void allUploadComplate(int taskSize) {
            }
        }).execute();
    }

    @Subscribe
    public void isFindUser(OrdinaryRegistVerificationEvent event){
        if(event==null)
            return;
        // Prefills the name field with the event's user name, whereas the code screen uses the
        // phone number.
        edt_name.setText(event.getUsername());
    }

    /***
     * 支付宝返回 会 code和accessToke
     * @param event
     */
    @Subscribe
    public void zfbAuthorizeCallBack(ZfbAuthorizeCallBackEvent event) {
        if(event==null)
            return;
        String url = event.getUrl();
        int codeIndex = url.indexOf("code:");
        int tokenIndex = url.indexOf("access_token:");

        // Example: for "code:abc access_token:xyz", codeIndex is 0 and tokenIndex is 9. That gives
        // code "abc" (indexes 5 to 8, skipping the separator at 8) and accessToken "xyz" (from
        // index 22, after the 13-character marker).
        String code = url.substring(codeIndex+5,tokenIndex-1);
        String accessToken = url.substring(tokenIndex+13);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, binding and bus registration run only on the first call. Unlike the code
        // screen, no load dialog is created here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_login_normal, null);
            ButterKnife.bind(this, rootView);
            alert_no_name = "请输入用户名/密码/手机号";
            alert_no_pwd = "请输入登录密码";
            BusProvider.getInstance().register(this);
            initEvent();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made when rootView was first built.
        BusProvider.getInstance().unregister(this);
    }
}
