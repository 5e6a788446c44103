/*
 * Shows a phone-number field, an SMS-code field and a get-code button inside a dialog layout, and
 * runs the button's resend countdown. A tap with a non-empty number sends a bind-code request. On
 * success, a CountDownRunnable is posted on this view's handler once a second; each tick lowers
 * downTime and redraws the button through setTxtCodeState until the count reaches zero, when the
 * button is restored and the count reset. The isClick flag is shared by the click handler, the
 * request callbacks and setTxtCodeState, and it blocks new requests while one is pending or a
 * countdown is running. Callers read the entered values through getPhone and getCode.
 */
package com.lantenix.view.lantenix.nearby;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.bean.nearby.MD_NearbySelectInfo;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

/**
 * 输入手机号并获取短信验证码
 */
public class MobilePhoneDialogView extends RelativeLayout{

    /**
     * Kept for the toast, colour lookups and the dp-to-px conversion in setTxtCodeState.
     */
    Context context = null;

    @Bind(R.id.phone_text)
    EditText phone_text;

    @Bind(R.id.code_text)
    EditText code_text;

    @Bind(R.id.get_code_text)
    TextView get_code_text;

    /**
     * 倒计时秒数
     */
    int downTime = 59;
    /**
     * False while a code request is pending or a countdown is running; getSendCode ignores taps
     * then.
     */
    boolean isClick = true;
    /**
     * setTxtCodeState does nothing until this is true, which first happens when a send succeeds.
     */
    boolean isLoop = false;
    /**
     * A new runnable is created for each successful send; it keeps itself going by calling
     * executeDownTime.
     */
    CountDownRunnable countDownRunnable;

    public MobilePhoneDialogView(Context context) {
        super(context);
        initView(context);
    }

    public MobilePhoneDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MobilePhoneDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is attached to this view, so ButterKnife.bind(this) can find the bound ids
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.mobile_phone_dialog_view,this,true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.get_code_text)
    public void getSendCode(View v){
        if(isClick){
            // Only checks that the field is non-empty; the number's format is not validated here.
            if(!checkPhone()){
                ToastUtil.getInstance().showToast(context,"请输入手机号");
            }else{
                // isClick is cleared before the request so repeated taps cannot send a second code
                // while the first is pending; it is set true again when the request fails or the
                // countdown reaches zero.
                isClick = false;
                sendCode();
            }
        }
    }

    private void sendCode() {
        String phone = phone_text.getText().toString();
        RegisterRequests.sendBindCode(context, phone, new JsonResponseListener() {
            @Override
            public void didSuccess(String ref, JSONObject response) {
                // isLoop must be set before setTxtCodeState(1), or that call does nothing. The
                // button shows the full count, e.g. 59, at once, and the first decrement comes one
                // second later.
                countDownRunnable = new CountDownRunnable(MobilePhoneDialogView.this);
                isLoop = true;
                setTxtCodeState(1);
                executeDownTime();
            }

            // On failure the button is clickable again, so another code can be requested.
            @Override
            public void didFail(String ref, String errorMessage) {
                isClick = true;
            }
        }).execute();
    }

    public boolean checkPhone() {
        // Any character counts, including spaces.
        return phone_text.getText().length() > 0;
    }

    /**
     * 设置短信验证码的显示
     */
    final void setTxtCodeState(int state){
        // Before the first successful send, every call returns without changing the button.
        if (isLoop) {
            // State 0 restores the idle style and re-enables taps; any other state shows the sent
            // style with the current downTime appended.
            if(state == 0){
                isClick = true;
                get_code_text.setText("获取动态密码");
                get_code_text.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corners_stroke_msg));
                get_code_text.setTextColor(ColorUtil.getColor(context,R.color.font_important_red));
            }else{
                get_code_text.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corners_stroke_side_sel));
                get_code_text.setTextColor(ColorUtil.getColor(context,R.color.WHITE));
                get_code_text.setText("短信已发送"+downTime);
                isClick = false;
            }
            // The 5 dp side padding is set after the background swap, since a new background
            // drawable can replace the view's padding.
            int padding = ViewUtil.dip2px(context, 5);
            get_code_text.setPadding(padding,0,padding,0);
        }
    }

    /**
     * 执行倒计时
     */
    public void executeDownTime() {
        // Schedules a single tick one second from now; the runnable calls this again to continue
        // the loop.
        handler.postDelayed(countDownRunnable, 1000);
    }

    public void initData(ArrayList<MD_NearbySelectInfo> list) {

    }

    /**
     * Created with no Looper argument, so it is bound to the thread that builds the view, and the
     * countdown runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };


    public String getPhone() {
        return phone_text.getText().toString();
    }

    public String getCode() {
        return code_text.getText().toString();
    }

    /**
     * Static, and holds the view through an explicit field rather than an implicit outer
     * reference.
     */
    static class CountDownRunnable implements Runnable {
        final MobilePhoneDialogView dialogView;

        CountDownRunnable(MobilePhoneDialogView dialogView) {
            this.dialogView = dialogView;
        }

        @Override
        public void run() {
            // Trace: at 1 the tick lowers the count to 0, shows 0 and schedules once more; the
            // next tick sees 0, restores the button, resets to 59 and does not reschedule.
            // Starting from 59, the button therefore shows 59 down to 0.
            if (dialogView.downTime <= 0) {
                dialogView.setTxtCodeState(0);
                dialogView.downTime = 59;
            } else {
                dialogView.downTime--;
                dialogView.setTxtCodeState(1);
                dialogView.executeDownTime();
            }
        }
    }
}
