/*
 * Checks the password-reset form before calling resetpass. Each of the four fields must be
 * non-empty, the new password must be at least six characters, and the confirmation must equal it.
 * The first check that fails shows a toast and stops.
 */
package com.lantenix.activity.login;

import android.view.View;

import com.lantenix.util.ToastUtil;

class ResetClickListener implements View.OnClickListener{
    final ForgetPasswordActivity activity;

    ResetClickListener(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field's hint becomes the toast text, so each field needs a hint in the layout.
        if (!activity.checkEdtIsEmpty(activity.edt_phone)) {
            ToastUtil.getInstance().showToast(activity.getActivity(), activity.edt_phone.getHint().toString());
            return;
        }
        if (!activity.checkEdtIsEmpty(activity.edt_code)) {
            ToastUtil.getInstance().showToast(activity.getActivity(), activity.edt_code.getHint().toString());
            return;
        }
        if (!activity.checkEdtIsEmpty(activity.edt_pwd)) {
            ToastUtil.getInstance().showToast(activity.getActivity(), activity.edt_pwd.getHint().toString());
            return;
        }
        if (!activity.checkEdtIsEmpty(activity.edt_pwd_two)) {
            ToastUtil.getInstance().showToast(activity.getActivity(), activity.edt_pwd_two.getHint().toString());
            return;
        }
        // Length counts characters: "abc12" (5) fails and "abc123" (6) passes. Only the first
        // entry is measured, and the match check below covers the second.
        if(activity.edt_pwd.getText().length()<6){
            ToastUtil.getInstance().showToast(activity.getActivity(), "密码长度不能少于6位");
            return;
        }
        // Strings are compared exactly, so a difference in case or a trailing space counts as a
        // mismatch.
        if(!activity.edt_pwd_two.getText().toString().equals(activity.edt_pwd.getText().toString())){
            ToastUtil.getInstance().showToast(activity.getActivity(), "密码和确认密码不一样");
            return;
        }
        // Reached only when every check above passed.
        activity.resetpass();
    }
}
