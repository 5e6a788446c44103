/*
 * Turns a JSON description into a dialog body. showDialog parses the text with fastjson.
 * getCustomView fills this vertical layout with a message line and one labelled input row per
 * entry. The dialog factory from the IoC container then shows it under the bean's title. The
 * inputs are not kept in fields, so their text is reached through this view's children.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.lantenix.R;
import com.lantenix.bean.IntentDialogBean;
import com.lantenix.bean.IntentDialogEditsBean;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class IntentDialogView extends LinearLayout{
    private LayoutInflater inflater;
    private Context mContext;

    public IntentDialogView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public IntentDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IntentDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Appends without clearing, so calling it twice on one instance shows every row twice; an
     * empty message or a null or empty edits list adds nothing.
     */
    public void getCustomView(IntentDialogBean dialogBean){
        TextView disablePreviewGift = null;
        String msg_content = dialogBean.getMsg_content();
        if(!StrUtil.isEmpty(msg_content)){
            disablePreviewGift = (TextView)inflater.inflate(R.layout.layout_textview, null);
            disablePreviewGift.setText(msg_content);
            this.addView(disablePreviewGift);
        }

        ArrayList<IntentDialogEditsBean> edits = dialogBean.getEdits();
        if(edits!=null && !edits.isEmpty()){
            View view = null;
            TextView reason = null;
            EditText disablePreviewGiftReason;
            for (IntentDialogEditsBean isDialogEditsBean : edits){
                // Inflated without a parent, so attributes on the layout root are ignored and the
                // row gets this LinearLayout's default params.
                view = inflater.inflate(R.layout.layout_dialog_input_view, null);
                reason = (TextView)view.findViewById(R.id.reason);
                disablePreviewGiftReason = (EditText)view.findViewById(R.id.edit);
                reason.setText(isDialogEditsBean.getEdit_name());
                disablePreviewGiftReason.setHint(isDialogEditsBean.getEdit_hint());
                this.addView(view);
            }
        }
    }

    public void showDialog(String content){
        // The raw JSON is logged only after parsing and building, and the dialog's click listener
        // ignores the chosen index.
        IntentDialogBean dialogBean = com.alibaba.fastjson.JSON.parseObject(content, IntentDialogBean.class);
        getCustomView(dialogBean);
        DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);
        AppLogUtil.log_i(IntentDialogView.class.getSimpleName(), content);
        dialogFactory.showIntentDialog(getContext(), dialogBean.getMsg_title(), this, dialogBean, new DialogClickListener() {
            @Override
            public void onClick(int index) {
                
            }
        });
    }
}
