/*
 * Lets a user apply to manage a channel: they enter a reason, tick the manual checkbox and submit.
 * The channel id comes from the "channelid" intent extra, the manual link opens a web page through
 * IntentUtil, and sendNet posts the id and reason through ChannelApi, closing the screen on
 * success.
 */
package com.lantenix.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.main.view.TakeCareView;

/**
 * 频道管理员申请
 */
public class ChannelApplyManagerActivity extends BaseActivity {

    Context context = this;

    @Bind(R.id.channdl_notes_editText)
    EditText channdl_notes_editText; //申请理由

    @Bind(R.id.takecare_view)
    TakeCareView takecare_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_channelapplymanager);
        setTabTitleTxt("申请管理员", true);

        // Replaces the "" initial value of channelID; the field initialiser runs when the activity
        // is constructed, before onCreate.
        channelID = getIntent().getStringExtra("channelid");
        init();
    }

    private void init(){
        // 申请手冊
        takecare_view.setTextTake("我已阅读", "《管理员手册》");
        takecare_view.setOnClickTakeCare(new TakeCareView.ClickTakeCare() {
            @Override
            public void OnClickTakeCare() {
                // The page is requested as a JSON "web" command with need_login set to 1.
                IntentUtil.starIntent(context,
                        "{    \"msg_type\": \"push\",    \"cmd\": \"web\",    \"params\": {        \"url\": \"" + "https://api.channelsite.example/v3/webpage.html?do=index&site=channel_admin_manual" + "\",        \"need_login\": 1    }}");
            }
        });

    }

    String channelID = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @OnClick(R.id.submit)
    public void sendNet(View v) {
        // Only empty text is rejected here; a reason made of spaces passes.
        if (channdl_notes_editText.getText().toString() == null ||
                channdl_notes_editText.getText().toString().isEmpty()) {
            ToastUtil.getInstance().showToast(context, "请输入申请理由");
        } else {
            // The manual must be ticked before anything is sent.
            if (!takecare_view.getCheck()){
                ToastUtil.getInstance().showToast(context, "请阅读管理员手册");
                return;
            }
            ChannelApi.manageChannel(this, channelID, channdl_notes_editText.getText().toString(),
                new JsonResponseListener() {
                    @Override
                    public void didFail(String errorCode, String msg) {

                    }

                    @Override
                    public void didSuccess(String method, JSONObject body) {
                        ToastUtil.getInstance().showToast(context, "申请成功，等待通过。");
                        // On success the screen closes after the toast, so the same request is not
                        // sent again from it.
                        finish();
                    }
                }).execute();
        }
    }

}
