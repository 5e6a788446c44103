/*
 * Login screen that signs in with a phone number and a one-time code sent by SMS. Tapping txt_code
 * checks the name field and requests the code. On success, a Runnable posted on a Handler once a
 * second counts downTime from 59 to 0 and redraws the button through setTxtCodeState, while
 * isClick and isLoop block repeat taps and stray redraws. doLogin, an override of the base-class
 * hook, sends the name and code; on success it stores the user, posts a refresh event, closes the
 * activity and stops the countdown. Bus events can prefill the phone number.
 */
package com.lantenix.fragment.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.request.LoginApi;
import com.lantenix.ottoevent.OrdinaryRegistVerificationEvent;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.ottoevent.ZfbAuthorizeCallBackEvent;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;

public class LoginCodeFragment extends BaseLoginFragment {
    @Bind(R.id.txt_code)TextView txt_code;

    @Override
    protected void doLogin() {
        // edt_pwd holds the SMS code on this screen, so the same base-class fields serve both
        // login screens.
        LoginApi.dynamicLogin(getActivity(), edt_name.getText().toString(),
                edt_pwd.getText().toString(), "0", "1", "",
                "", "", "", new UploadCallback() {
            @Override
            public void uploadProgress(String tag, CookieRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void uploadSucess(CookieRequest request, JSONObject json) {
                ((BaseActivity) getActivity()).hideLoadingProgress();
                // The user data is stored before RefreshUserDataEvent is posted, so the event
                // follows the stored login.
                XUserMannager.getInstance().doLogin(json);
                BusProvider.getInstance().post(new RefreshUserDataEvent());
                getActivity().finish();
                // Removing the callback and clearing isLoop stops the countdown and turns any
                // later setTxtCodeState call into a no-op, because that method only draws while
                // isLoop is true.
                handler.removeCallbacks(countDownRunnable);
                isLoop = false;
                TabActivity.getInstanse().doLoginIn();
            }
            // On failure only the progress indicator is hidden; the entered values and any running
            // countdown stay as they are.
            @Override
            public void uploadFail(CookieRequest request, JSONObject jsonObject) {
                ((BaseActivity) getActivity()).hideLoadingProgress();
            }
            @Override
            public void allUploadComplate(int taskSize) {
            }
        }).execute();
    }

    /**
     * Seconds left in the resend countdown. The runnable counts it down to 0 and then resets it to
     * 59, so a full cycle takes 60 one-second ticks.
     */
    int downTime = 59;
    /**
     * Guards against double sends: cleared on click, set again on failure or when the countdown
     * ends.
     */
    boolean isClick = true;
    /**
     * 发送动态密码
     */
    final void sendCode(){
        // The dialog is dismissed in both callbacks below.
        loadDialog.show();
        LoginApi.sendDynamicCode(getActivity(), edt_name.getText().toString(), new JsonResponseListener() {
            @Override
            public void didFail(String errorCode, String errorMsg) {
                loadDialog.dismiss();
                // isClick is restored directly because setTxtCodeState(0) does nothing while
                // isLoop is still false, which is the case before any successful send.
                isClick = true;
                setTxtCodeState(0);
            }
            @Override
            public void didSuccess(String rawMsg, JSONObject jsonObject) {
                loadDialog.dismiss();
                // A new runnable is made for each successful send. isLoop is set before drawing
                // because setTxtCodeState ignores calls while it is false; the button then shows
                // 短信已发送59, and the first tick is posted one second later.
                countDownRunnable = new CountDownRunnable();
                isLoop = true;
                setTxtCodeState(1);
                executeDownTime();
            }
        }).execute();
    }
    /***
     * 设置动态密码按钮
     * @param type
     */
    final void setTxtCodeState(int type){
        // All drawing and the isClick update happen only inside this check, so calls made before a
        // successful send or after login leave the button untouched.
        if(isLoop){
            if(type == 0){
                txt_code.setText("获取动态密码");
                txt_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_blue_bg_round));
                txt_code.setTextColor(ColorUtil.getColor(getActivity(),R.color.white));
            }else {
                txt_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_stroke_blue));
                txt_code.setTextColor(ColorUtil.getColor(getActivity(),R.color.blue_text));
                txt_code.setText("短信已发送"+downTime);
            }
            // Sets isClick back only when the button returns to the request state, so it cannot
            // be pressed again while the countdown is still running.
            isClick = type == 0;
            // 5dp of horizontal padding is reapplied after each background swap, because setting a
            // drawable can replace the view's padding with the drawable's own.
            int padd = ViewUtil.dip2px(getActivity(),5);
            txt_code.setPadding(padd,0,padd,0);
        }
    };
    /**
     * Schedules a single tick. Each tick that still has time left calls this again, so the
     * countdown is a chain of one-shot delayed posts rather than a repeating timer.
     */
    public void executeDownTime(){
        handler.postDelayed(countDownRunnable, 1000);
    }
    /**
     * Holds the runnable currently chained on handler, so it can be removed on login success and
     * in onDestroy.
     */
    CountDownRunnable countDownRunnable = null;
    /**
     * While false, setTxtCodeState draws nothing. It becomes true on a successful send and false
     * again after login.
     */
    boolean isLoop = false;
    /**
     * Created along with the fragment, so it posts to the looper of the thread that built it; its
     * dispatchMessage only defers to the default.
     */
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };
    class CountDownRunnable implements Runnable {
        @Override
        public void run() {
             // Example: after the send shows 59, the ticks show 58 down to 0. The next tick finds
             // 0, restores the request button (which also re-enables clicks) and resets downTime
             // without posting again.
             if (downTime <= 0) {
                setTxtCodeState(0);
                downTime = 59;
            }else {
                 downTime--;
                 setTxtCodeState(1);
                 executeDownTime();
            }
        }
    }


    @Override
    public void initEvent() {
        super.initEvent();
       /* textview验证码监听*/
        txt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a request is pending or the countdown runs. If
                // checkLoginName fails, alert_no_name is shown and isClick stays true.
                if(isClick){
                    if(!checkLoginName()){
                        ToastUtil.getInstance().showToast(getActivity(),alert_no_name);
                    }else {
                        isClick = false;
                        sendCode();
                    }
                }
            }
        });
    }
    @Subscribe
    public void isFindUser(OrdinaryRegistVerificationEvent event){
        if(event==null)
            return;
        // Prefills the name field with the event's phone number, since this screen logs in by
        // phone.
        edt_name.setText(event.getPhone());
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
        // Expects "code:<code> access_token:<token>". indexOf returns -1 if a marker is missing,
        // which makes substring throw. The separator before access_token is skipped by
        // tokenIndex-1.
        int codeIndex = url.indexOf("code:");
        int tokenIndex = url.indexOf("access_token:");

        String code = url.substring(codeIndex+5,tokenIndex-1);
        String accessToken = url.substring(tokenIndex+13);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated, bound and registered only once, and later calls reuse rootView, so
        // this bus registration pairs with the single unregister in onDestroy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_login_code, null);
            ButterKnife.bind(this, rootView);
            alert_no_name = "请输入手机号";
            alert_no_pwd = "请输入动态密码";
            BusProvider.getInstance().register(this);
            loadDialog = new CCLoadDialog(getActivity(), "正在请求...");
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
        // Drops any pending countdown tick so it cannot touch txt_code after the fragment is
        // destroyed.
        handler.removeCallbacks(countDownRunnable);
        BusProvider.getInstance().unregister(this);
    }
}
