/*
 * Shows a signature line, and on the owner's own page lets the user edit it through a dialog.
 * newInstance puts the text and a type into the arguments bundle, and onCreateView reads them back
 * on every call, so the placeholder and the enabled state are applied again each time the view is
 * returned. A tap on the enabled label opens the dialog and checks the input. A valid entry is
 * sent with UserRequests.updateSign, and only a successful reply writes it to the label.
 */
package com.lantenix.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.UserRequests;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.EditText;

public class MyFragmentTwo extends BaseFragment {

    View rootView;
    /**
     * 上面字
     */
    public TextView label;
    /**
     * Fields hold the arguments from newInstance, which are kept in this instance's arguments
     * bundle.
     */
    String mSignContent;

    int mType;

    /**
     * Values travel in the arguments bundle under "signContent" and "type", which the fragment
     * framework keeps with the instance.
     */
    public static MyFragmentTwo newInstance(String signContent, int type) {
        MyFragmentTwo myFragmentTwo = new MyFragmentTwo();
        Bundle args = new Bundle();
        args.putString("signContent", signContent);
        args.putInt("type", type);
        myFragmentTwo.setArguments(args);
        return myFragmentTwo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_two, container, false);
            label = (TextView) rootView.findViewById(R.id.label);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog factory is fetched from the shared IoC container on each tap
                    // instead of being held in a field.
                    DialogFactory mDialogFactory = IocContainer.getShare().get(DialogFactory.class);

                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_set_sign, null);
                    final EditText et_content = (EditText) contentView.findViewById(R.id.et_content);


                    com.lantenix.view.widget.TextView tv_content = (com.lantenix.view.widget.TextView) contentView.findViewById(R.id.tv_content);
                    tv_content.setText("签名:");

                    ((NiftyDialog) mDialogFactory.showCustomViewDialog(getActivity(), "更新签名", contentView, new DialogClickListener() {

                        @Override
                        public void onClick(int which) {

                            // Checks run in order: an empty entry is rejected first, then anything
                            // over 40 characters, so 40 characters pass and 41 are refused.
                            final String signContent = et_content.getText().toString();
                            if (StrUtil.isEmpty(signContent)) {
                                ToastUtil.getInstance().showToast(getActivity(), "请输入个性签名！");
                            } else if (signContent.length() > 40) {
                                ToastUtil.getInstance().showToast(getActivity(), "签名字数在40个以内！");
                            } else {
                                UserRequests.updateSign(getActivity(), signContent, new JsonResponseListener() {
                                    @Override
                                    public void didFail(String requestTag, String errorMsg) {

                                        ToastUtil.getInstance().showToast(getActivity(), errorMsg);

                                    }

                                    @Override
                                    public void didSuccess(String requestTag, JSONObject json) {
                                        // The label changes only after the server confirms, and it
                                        // shows the exact text that was sent.
                                        label.setText(signContent);
                                        ToastUtil.getInstance().showToast(getActivity(), "签名修改成功");

                                    }
                                }).send();
                            }
                        }
                    })).setContentHeight(ViewUtil.dip2px(getActivity(), 150.0F));
                }
            });
        }
        // With no arguments the fields keep their previous values, and mType starts at 0, which
        // takes the other-user branch.
        if (getArguments() != null) {
            mSignContent = getArguments().getString("signContent");
            mType = getArguments().getInt("type");
        }
        // 1 表示自己的主页
        if (mType == 1) {
            // Only type 1 enables the label, and a disabled view does not deliver clicks, so other
            // types never open the edit dialog.
            label.setEnabled(true);
            label.setText("您还没有设置个性签名");
        } else {
            label.setEnabled(false);
            label.setText("她/他还没有设置个性签名");
        }


        // The placeholder written just above stays in place unless the stored signature is
        // non-empty, in which case it replaces it.
        setSignContent(mSignContent);

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * Needs onCreateView to have run, since label is created there; an empty value leaves the
     * current text as it is.
     */
    public void setSignContent(String signContent) {
        if (!StrUtil.isEmpty(signContent)) {
            label.setText(signContent);
        }
    }
}
