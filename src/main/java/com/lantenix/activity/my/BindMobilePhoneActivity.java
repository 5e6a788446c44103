/*
 * Runs the screen that binds or unbinds a phone number: an intent extra picks the mode, a code
 * button requests an SMS code, and a confirm button sends phone, code and mode through
 * RegisterRequests. The code button is gated by isClick, and a successful code request starts a
 * 59-second countdown driven by handler reposting CountDownRunnable. setTxtCodeState redraws that
 * button, but only while isLoop is true. On a successful bind or unbind the stored user data is
 * updated, a BindRefreshEvent is posted on the bus, RESULT_OK is returned and the screen closes.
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
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.ottoevent.BindRefreshEvent;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.widget.Button;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class BindMobilePhoneActivity extends BaseActivity {

    @Bind(R.id.edt_phone)
    EditText edt_phone;
    @Bind(R.id.edt_code)
    EditText edt_code;
    @Bind(R.id.txt_code)
    TextView txt_code;
    @Bind(R.id.button1)
    Button button1;
    Context context = this;
    String phone_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this,R.layout.activity_bind_mobile_phone);
        // Any value other than "0", including a missing extra (null), falls into the unbind
        // branch.
        phone_status = getIntent().getStringExtra("phone_status");  //0：绑定手机  1：解绑
        loadDialog = new CCLoadDialog(this, "正在请求...");
        if("0".equals(phone_status)){
            setTabTitleTxt("绑定手机", true);
            button1.setText("绑定");
        }else{
            // In unbind mode the field is filled with the stored number and locked, so the request
            // sends that number.
            edt_phone.setText(XUserMannager.getInstance().getUserInfo().getBdmobile());
            edt_phone.setEnabled(false);
            setTabTitleTxt("解绑手机", true);
            button1.setText("解绑");
        }
        init();
        initEvent();
    }

    /**
     * 初始化
     */
    private void init() {

    }

    /**
     * 事件 begin-----------
     */
    private void initEvent() {
        txt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a code request or countdown is running, isClick is false and taps do
                // nothing.
                if(isClick){
                    if(!checkPhone()) {  //如果字符串为0就判空
                        ToastUtil.getInstance().showToast(getActivity(), "请输入手机号");
                    }else if(edt_phone.getText().toString().length()<11){
                        ToastUtil.getInstance().showToast(getActivity(), "请输入正确的手机号");
                    }else{
                        // Cleared before the request so a second tap cannot send another code
                        // while the first is pending.
                        isClick = false;
                        sendCode(); //发送验证码
                    }
                }
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String phone = edt_phone.getText().toString();
                String code = edt_code.getText().toString();
                // Only the code is checked here; the phone is sent as it stands, without the
                // checks the code button applies.
                if (code != null && !code.isEmpty()) {
                    loadDialog.show();
                    RegisterRequests.bindPhone(context, phone, code, phone_status, new JsonResponseListener() {
                        @Override
                        public void didFail(String stateCode, String message) {
                            loadDialog.dismiss();
                        }

                        @Override
                        public void didSuccess(String tag, JSONObject json) {
                            loadDialog.dismiss();
                            ToastUtil.getInstance().showToast(context, json.getString("errorMsg"));
                            if("0".equals(phone_status)){
                                // Binding stores the new number under "user"; unbinding stores an
                                // empty string.
                                XUserMannager.getInstance().updateUserData("user", phone);
                            }else {
                                XUserMannager.getInstance().updateUserData("user", "");
                            }
                            BusProvider.getInstance().post(new BindRefreshEvent());
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    }).execute();
                }

            }
        });

    }
    /**
     * 事件 end-----------
     */
    /**
     * 发送验证码
     */
    final void sendCode(){
        RegisterRequests.sendRegisterCode(getActivity(), edt_phone.getText().toString(), new JsonResponseListener() {
            @Override
            public void didFail(String stateCode, String message) {
                isLoop = false;
                isClick = true;
                setTxtCodeState(0);
            }

            @Override
            public void didSuccess(String tag, JSONObject json) {
                // A fresh runnable is made per successful request; downTime is not reset here,
                // only when a countdown ends.
                countDownRunnable = new CountDownRunnable();
                isLoop = true;
                setTxtCodeState(1);
                // Example: the button shows 59 now, 58 after one second and 0 after 59 seconds;
                // one second later the runnable restores the idle text and sets downTime back to
                // 59.
                executeDownTime();
            }
        }).execute();
    }

    /**
     * 设置获取验证码的按钮状态
     * @param type
     */
    final void setTxtCodeState(int type){
        // Does nothing unless a countdown has been started by a successful code request.
        if(isLoop){
            if(type==0){
                txt_code.setText("获取验证码");
                txt_code.setBackgroundResource(R.drawable.bg_round_line_gray_75dp);
                txt_code.setTextColor(ColorUtil.getColor(getActivity(), R.color.gray_d));
            }else{
                txt_code.setBackgroundResource(R.drawable.bg_border_gray_75dp);
                txt_code.setTextColor(ColorUtil.getColor(getActivity(), R.color.gray_5));
                // The text is the sent label followed by the remaining seconds, e.g. 58.
                txt_code.setText("短信已发送"+downTime);
            }
            // Taps are accepted only in the idle state 0.
            isClick = (type==0);
            // Padding is set again after each background change, since setting a background
            // resource can replace the view's padding.
            int pdd = ViewUtil.dip2px(getActivity(), 5);
            txt_code.setPadding(pdd,0,pdd,0);
        }
    }

    int downTime = 59;
    boolean isClick = true;
    /**
     * 验证控件是否为空
     * @param view
     * @return
     */
    public boolean checkEdtIsEmpty(EditText view){
        // Returns true when the field holds at least one character.
        return view.getText().length() > 0;
    }
    public boolean checkPhone(){
        return edt_phone.getText().length() > 0;
    }
    /**
     * Runs once per second through the handler. It counts 59 down to 0 and then restores the idle
     * button state. isLoop is never cleared, and taps are ignored until the countdown ends and
     * isClick is set again.
     */
    class CountDownRunnable implements Runnable{

        @Override
        public void run() {
            if(downTime<=0){
                setTxtCodeState(0);
                downTime = 59;
            }else{
                downTime--;
                setTxtCodeState(1);  //设置获取验证码的按钮状态
                executeDownTime();
            }
        }
    }
    CountDownRunnable countDownRunnable;
    /**
     * Gates setTxtCodeState; set true when a code is sent and false when the request fails.
     */
    boolean isLoop = false;
    public void executeDownTime(){
        handler.postDelayed(countDownRunnable, 1000);
    }
    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread and
     * may touch views.
     */
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };
}
