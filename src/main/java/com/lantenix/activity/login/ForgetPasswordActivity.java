/*
 * Runs the password-reset screen: the user enters a phone number, requests an SMS code, then
 * submits that code with a new password typed twice. A tap on txt_code passes
 * SendCodeClickListener's checks and calls sendCode. On success, SendCodeListener stores uid,
 * creates countDownRunnable, sets isLoop and calls executeDownTime, which posts that runnable on
 * handler one second later. The right title button runs ResetClickListener, which validates the
 * form and calls resetpass; ResetPasswordListener then stops the countdown and finishes. isClick,
 * isLoop, downTime, uid, handler and countDownRunnable are all shared with these listeners.
 */
package com.lantenix.activity.login;

import android.os.Bundle;
import android.os.Handler;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.net.request.LoginApi;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.edt_phone)
    EditText edt_phone;

    @Bind(R.id.edt_code)
    EditText edt_code;

    @Bind(R.id.edt_pwd)
    EditText edt_pwd;

    @Bind(R.id.edt_pwd_two)
    EditText edt_pwd_two;

    @Bind(R.id.txt_code)
    TextView txt_code;

    /**
     * Stays null until a code request succeeds; SendCodeListener fills it from the response and
     * resetpass sends it back.
     */
    String uid;

    /**
     * Appended to the sent label by setTxtCodeState, so 59 shows as 短信已发送59.
     */
    int downTime = 59;
    boolean isClick = true;//是否可以重新点击获取验证码
    /**
     * SendCodeListener sets it on success and ResetPasswordListener clears it; setTxtCodeState
     * changes nothing while it is false.
     */
    boolean isLoop = false;

    /**
     * Countdown ticks are posted here, so they run on the thread that created this activity.
     */
    Handler handler = new DownTimeHandler(this);
    /**
     * Null until a code request succeeds; ResetPasswordListener removes it from handler before
     * finishing.
     */
    CountDownRunnable countDownRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_forget_pwd);
        setTabTitleTxt("找回密码");

        // The base activity's right title button acts as the submit button, and initEvent attaches
        // the reset handler to it.
        getBtn_right().setText("完成");

        // Runs after the content layout is set, since it attaches listeners to txt_code and the
        // right button.
        initEvent();
    }

    /**
     * 执行倒计时
     */
    public void executeDownTime() {
        // Each tick schedules the next one second later; CountDownRunnable keeps the chain going
        // until downTime reaches 0.
        handler.postDelayed(countDownRunnable, 1000);
    }

    /**
     * 获取验证码
     */
    final void sendCode() {
        // SendCodeListener calls hideLoadingProgress on both success and failure. The phone number
        // is sent exactly as typed.
        showLoadingDialog();
        String phone = edt_phone.getText().toString();
        LoginApi.getCode(getActivity(), phone, new SendCodeListener(this)).execute();
    }

    /**
     * 重置密码
     */
    public void resetpass() {
        // ResetClickListener calls this only after its checks pass. No loading dialog is shown for
        // this request.
        LoginApi.resetPassword(getActivity(), edt_code.getText().toString(), edt_pwd.getText().toString(), edt_pwd_two.getText().toString(), uid, new ResetPasswordListener(this)).execute();
    }

    /**
     * 设置验证码样式
     *
     * @param type 0 获取验证码 1 短信已发送
     */
    final void setTxtCodeState(int type) {
        // A failed first request calls this with type 0 while isLoop is still false, so the label
        // is left as laid out; SendCodeListener restores isClick itself.
        if (isLoop) {
            if (type == 0) {
                txt_code.setText("获取验证码");
                txt_code.setBackgroundResource(R.drawable.shape_corners_stroke_msg);
                txt_code.setTextColor(ColorUtil.getColor(getActivity(), R.color.font_important_red));
            } else {
                txt_code.setBackgroundResource(R.drawable.shape_corners_stroke_side_sel);
                txt_code.setTextColor(ColorUtil.getColor(getActivity(), R.color.WHITE));
                txt_code.setText("短信已发送" + downTime);
            }
            // Clickable again only at the idle label, so a tap during the countdown sends no
            // second code.
            isClick = (type == 0);

            // Padding is set after the background, because setBackgroundResource can replace
            // padding with the drawable's own. Only left and right get the 5 dp value.
            int padding = ViewUtil.dip2px(getActivity(), 5.0F);
            txt_code.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * 检查EditText输入框是否为空
     *
     * @param editText 要校验的EditText
     * @return true 不为空  false 为空
     */
    public boolean checkEdtIsEmpty(EditText editText) {
        // Checks only the character count, so a field holding just spaces counts as filled.
        return editText.getText().length() > 0;
    }

    /**
     * 检查账号是否空
     *
     * @return true 不为空  false 为空
     */
    public boolean checkPhone() {
        // Only emptiness is checked; the phone number's format and length are not.
        String account = edt_phone.getText().toString();
        return account.length() > 0;
    }

    /**
     * 初始化各种事件
     */
    public void initEvent() {
        txt_code.setOnClickListener(new SendCodeClickListener(this));

        //完成按钮点击事件
        getBtn_right().setOnClickListener(new ResetClickListener(this));
    }
}
