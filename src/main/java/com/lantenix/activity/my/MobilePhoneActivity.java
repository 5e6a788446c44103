/*
 * Binds a phone number to the user in two steps. The user taps txt_code to get an SMS code for the
 * typed number. Then button1 sends the code and phone for checking, and on success the phone is
 * stored, a toast is shown and the screen finishes with RESULT_OK. After a successful send, a
 * CountDownRunnable posted through the handler ticks once per second. It lowers downTime and
 * relabels txt_code, and at zero it restores the label and resets the counter. isClick blocks
 * repeated send requests, and isLoop gates every label change in setTxtCodeState.
 */
package com.lantenix.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.LoginApi;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.Button;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class MobilePhoneActivity extends BaseActivity {

    @Bind(R.id.edt_phone)
    EditText edt_phone;
    @Bind(R.id.edt_code)
    EditText edt_code;
    @Bind(R.id.txt_code)
    TextView txt_code;
    @Bind(R.id.button1)
    Button button1;

    Context context = this;
    /**
     * Seconds left on the countdown; the label shows 59 right after a send and is reset to 59 when
     * the countdown ends.
     */
    int downTime = 59;
    /**
     * False from the moment a send is requested until that send fails or the countdown ends, so
     * taps on txt_code are ignored meanwhile.
     */
    boolean isClick = true;
    /**
     * Set to true only after a successful send; until then setTxtCodeState changes nothing.
     */
    boolean isLoop = false;
    CountDownRunnable countDownRunnable;

    /**
     * Built with no looper argument, so it posts to the thread that created the activity, the main
     * thread; it is used only to schedule countdown ticks.
     */
    Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };

    private void init() {

    }

    private void initEvent() {
        txt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    if (!checkPhone()) {
                        ToastUtil.getInstance().showToast(getActivity(),
                                "请输入手机号");
                    } else {
                        // isClick is cleared before the request so a second tap cannot start
                        // another send while this one is pending.
                        isClick = false;
                        sendCode();
                    }
                }

            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = edt_phone.getText().toString();
                final String code = edt_code.getText().toString();
                // An empty code does nothing; only a non-empty code is sent for checking together
                // with the phone.
                if (code != null && !code.isEmpty()) {
                    // 验证验证码
                    RegisterRequests.verifyMobileCode(context, code, phone,
                            new JsonResponseListener() {

                                @Override
                                public void didSuccess(String code,
                                                       JSONObject obj) {
                                    // Stores the verified phone through the user manager under the
                                    // key "user" before the result is returned.
                                    XUserMannager.getInstance().updateUserData(
                                            "user", phone);
                                    ToastUtil.getInstance().showToast(context,
                                            "绑定成功");
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    MobilePhoneActivity.this.finish();
                                }

                                @Override
                                public void didFail(String code, String msg) {

                                }
                            }).execute();
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    final void sendCode() {
        LoginApi.sendDynamicCode(getActivity(), edt_phone.getText().toString(),
                new JsonResponseListener() {
                    @Override
                    public void didSuccess(String code, JSONObject obj) {
                        // Each successful send creates a new runnable bound to this activity.
                        countDownRunnable = new CountDownRunnable(MobilePhoneActivity.this);
                        isLoop = true;
                        setTxtCodeState(1);
                        // The first tick runs one second after the send succeeds.
                        executeDownTime();
                    }

                    @Override
                    public void didFail(String code, String msg) {
                        isClick = true;
                        setTxtCodeState(0);
                    }
                }).execute();
    }

    /**
     * 设置状态
     */
    final void setTxtCodeState(int value) {
        // Value 0 restores the clickable "get code" look; any other value shows the sent state
        // with the remaining seconds and keeps taps blocked.
        if (isLoop) {
            if (value == 0) {
                isClick = true;
                txt_code.setText("获取动态验证码");
                txt_code.setBackgroundResource(R.drawable.login_text_code_bg);
                txt_code.setTextColor(ColorUtil.getColor(getActivity(), R.color.app_C2));
            } else {
                txt_code.setBackgroundResource(R.drawable.login_text_code_bg1);
                txt_code.setTextColor(ColorUtil.getColor(getActivity(), R.color.app_bg_gray17));
                txt_code.setText("短信已发送" + downTime);
                isClick = false;
            }
            // Padding is set again after the background change, since a new background drawable
            // can replace the view's padding; it is 5dp on the left and right.
            int padding = ViewUtil.dip2px(getActivity(), 5f);
            txt_code.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * 验证EditText是不是空,如果为空返回false,不为空返回true;
     */
    public boolean checkEdtIsEmpty(EditText edt) {
        // Returns true when the field holds at least one character.
        int size = edt.getText().length();
        if (size > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证EditText是不是空,如果为空返回false,不为空返回true;
     */
    public boolean checkPhone() {
        // This only checks that the phone field is non-empty; the number's format is not checked.
        int size = edt_phone.getText().length();
        if (size > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void executeDownTime() {
        // Schedules a single tick; each tick that still has time left schedules the next one.
        handler.postDelayed(countDownRunnable, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.app_mobilephone_activity);
        setTabTitleTxt("绑定手机", true);
        init();
        initEvent();
    }

    /**
     * 执行倒计时
     */
    static class CountDownRunnable implements Runnable {

        /**
         * Holds the activity so each tick can read and update its counter and label.
         */
        final MobilePhoneActivity activity;

        CountDownRunnable(MobilePhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Trace: the label shows 59 at send, ticks 1 to 59 count it down to 0, and tick 60
            // restores the label, re-enables taps and stops reposting, about 60 seconds in all.
            if (activity.downTime <= 0) {
                activity.setTxtCodeState(0);
                activity.downTime = 59;
            } else {
                --activity.downTime;
                activity.setTxtCodeState(1);
                activity.executeDownTime();
            }
        }
    }
}
