/*
 * Reuses the dynamic-code login screen of LoginCodeFragment and also sends the third-party profile
 * from the arguments, so the login binds that account. The phone argument fills the phone field
 * only while the field is empty. On success the user JSON is stored, a refresh event is posted and
 * the host activity finishes. The parent's countDownRunnable is then stopped and TabActivity is
 * told about the login.
 */
package com.lantenix.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.TabActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.LoginApi;
import com.lantenix.ottoevent.RefreshUserDataEvent;

/**
 * 第三方帐号绑定已有帐号（手机动态密码登录）；参数 type、nickname、gender、avatar、moid 来自 LoginBindActivity
 */
public class LoginCodeBindFragment extends LoginCodeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        String phone = getArguments().getString("phone");
        // The empty check keeps any text already in the field, such as text restored by the parent
        // view.
        if (phone != null && edt_name.getText().length() == 0) {
            edt_name.setText(phone);
        }
        return view;
    }

    @Override
    protected void doLogin() {
        Bundle args = getArguments();
        // The two bind fragments pass the same fixed "1" here. The four profile values come
        // straight from the arguments and are null when absent.
        LoginApi.dynamicLogin(getActivity(), edt_name.getText().toString(),
                edt_pwd.getText().toString(), args.getString("type"), "1", args.getString("nickname"),
                args.getString("gender"), args.getString("avatar"), args.getString("moid"), new UploadCallback() {
            @Override
            public void uploadProgress(String tag, CookieRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void uploadSucess(CookieRequest request, JSONObject json) {
                ((BaseActivity) getActivity()).hideLoadingProgress();
                XUserMannager.getInstance().doLogin(json);
                BusProvider.getInstance().post(new RefreshUserDataEvent());
                getActivity().finish();
                // Removing the pending callback and clearing isLoop stop the parent's repeating
                // countDownRunnable once the login has gone through.
                handler.removeCallbacks(countDownRunnable);
                isLoop = false;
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
}
