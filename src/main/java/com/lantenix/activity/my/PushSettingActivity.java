/*
 * Shows the notification settings screen, with four toggle switches (receive, sound, vibrate,
 * night mode) and four reminder rows (comments, messages, @, likes). onCreate first labels each
 * row from titles and finds the row images. It then sends the settings request and calls
 * initSwitches. initSwitches tags the first four images with PUSH_KEYS entries, which switchStates
 * then uses as keys. A switch click reads its state from that map and sends the opposite state to
 * the server, together with a callback that holds the image and the old state.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.net.api.AccountApi;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**
 * 通知设置界面
 * 
 */
public class PushSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Entries 0-3 become the tags of the four switches, and switchStates is keyed by those tags.
     * Entries 4-7 are the reminder keys matched in setKeyTag. PushSettingTXActivity also reads
     * them to choose its title.
     */
    public static final String[] PUSH_KEYS = new String[] { "all", "mvoice", "mzd", "mdr",
            "mpub", "mpms", "mat", "mzan" };

    /**
     * Labels in row order, index for index with PUSH_KEYS; onCreate sets titles[i] on the matching
     * row.
     */
    private String[] titles = { "接收通知", "声音提示", "震动提示", "夜间防骚扰模式", "评论提醒", "私信提醒",
            "\"@\" 提醒", "\"赞\" 提醒" };

    /**
     * Each one is the img_rown image of its row, assigned in onCreate. Only the first four get
     * tags and a click listener.
     */
    ImageView receiveSwitch, voiceSwitch, vibrateSwitch, nightSwitch, commentSwitch, atSwitch,
            zanSwitch, msgSwitch;

    @ViewInject(R.id.layout_recive_push)
    View receiveLayout;// 接收通知
    @ViewInject(R.id.layout_voice_alert)
    View voiceLayout;// 声音提示
    @ViewInject(R.id.layout_zendong_alert)
    View vibrateLayout;// 震动提示
    @ViewInject(R.id.layout_night_alert)
    View nightLayout;// 夜间防骚扰提示
    @ViewInject(R.id.layout_night_explain)
    View nightExplainLayout;// 夜间防骚扰提示说明
    @ViewInject(R.id.layout_pinlun)
    View commentLayout;// 评论提醒
    @ViewInject(R.id.layout_msg)
    View layoutMsg;// 私信提醒
    @ViewInject(R.id.layout_at)
    View atLayout;// @提醒
    @ViewInject(R.id.layout_zan)
    View layoutZan;// 赞提醒

    /**
     * Keyed by a switch's tag (a PUSH_KEYS entry). true means open.
     */
    HashMap<String, Boolean> switchStates = new HashMap<String, Boolean>();

    /**
     * Returns "open" only when the tag is present and mapped to true. A switch never set through
     * setSwitchState reads as "close". The tag must be non-null, because toString is called on it.
     */
    public String getSwitchState(ImageView imgView) {
        return switchStates.containsKey(imgView.getTag().toString())
                && switchStates.get(imgView.getTag().toString()) ? "open" : "close";
    }

    /**
     * false 表示关 true 表示开
     * 
     * @param imgView
     * @param state
     */
    public void setSwitchState(ImageView imgView, boolean state) {
        // Swaps the drawable first, then records the state under the image's tag, so the tag must
        // already be set.
        if (state) {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.switch_open));
        } else {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.switch_close));
        }
        switchStates.put(imgView.getTag().toString(), state);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the state string as the tag of the row layout, not of the switch image, and only for
     * keys 4-7; other keys are ignored. Example: setKeyTag("mat", "close") sets atLayout's tag to
     * "close".
     */
    public void setKeyTag(String key, String state) {
        if (key.equals(PUSH_KEYS[4])) {
            commentLayout.setTag(state);
        }
        if (key.equals(PUSH_KEYS[5])) {
            layoutMsg.setTag(state);
        }
        if (key.equals(PUSH_KEYS[6])) {
            atLayout.setTag(state);
        }
        if (key.equals(PUSH_KEYS[7])) {
            layoutZan.setTag(state);
        }
    }

    /**
     * Tags must be set before the setSwitchState calls below, because those calls key switchStates
     * by tag.
     */
    public void initSwitches() {
        receiveSwitch.setTag(PUSH_KEYS[0]);
        voiceSwitch.setTag(PUSH_KEYS[1]);
        vibrateSwitch.setTag(PUSH_KEYS[2]);
        nightSwitch.setTag(PUSH_KEYS[3]);

        receiveSwitch.setOnClickListener(this);
        voiceSwitch.setOnClickListener(this);
        vibrateSwitch.setOnClickListener(this);
        nightSwitch.setOnClickListener(this);

        // Each reminder row gets its own listener instance built with this activity.
        commentLayout.setOnClickListener(new PushSettingClickListener(this));
        layoutMsg.setOnClickListener(new PushSettingClickListener(this));
        layoutZan.setOnClickListener(new PushSettingClickListener(this));
        atLayout.setOnClickListener(new PushSettingClickListener(this));

        // All four switches start shown as open, whatever the server holds. Only a later
        // setSwitchState call changes that.
        setSwitchState(receiveSwitch, true);
        setSwitchState(voiceSwitch, true);
        setSwitchState(vibrateSwitch, true);
        setSwitchState(nightSwitch, true);
    }

    /**
     * Sends the request with a callback that holds this activity.
     */
    public void loadPushSettings() {
        AccountApi.getInstance()
                .getPushSettings(new PushSettingsLoadCallback(this), this)
                .send();
    }

    @Override
    public void onClick(View v) {
        // The cast is valid because this listener is registered only on the four switch images.
        ImageView imgView = (ImageView) v;
        final String currState = getSwitchState(imgView);
        // Example: if switchStates maps "mvoice" to true, currState is "open" and nextState is
        // "close".
        final String nextState = currState.equals("open") ? "close" : "open";

        // The switch image is not redrawn here. The tag key, the next state, and a callback
        // holding the image and the old state go to the server.
        AccountApi.getInstance()
                .updatePushSetting(v.getTag().toString(), nextState,
                        new SwitchUpdateCallback(this, imgView, currState),
                        this)
                .send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_push_setting);

        navBar = setupNavBar();
        navBar.setTitleText("通知设置");
        navBar.setLogo(R.drawable.drop_back);

        ((TextView) receiveLayout.findViewById(R.id.txt_title)).setText(titles[0]);
        // Hides the divider on the first row, as done for the explanation row and the last row.
        receiveLayout.findViewById(R.id.driver).setVisibility(View.GONE);

        ((TextView) voiceLayout.findViewById(R.id.txt_title)).setText(titles[1]);
        ((TextView) vibrateLayout.findViewById(R.id.txt_title)).setText(titles[2]);
        ((TextView) nightLayout.findViewById(R.id.txt_title)).setText(titles[3]);

        // The explanation row reuses the row layout: its title is restyled as body text, and its
        // image is made INVISIBLE, so the space stays but no switch shows.
        TextView txtView = (TextView) nightExplainLayout.findViewById(R.id.txt_title);
        txtView.setText("开启夜间防打扰模式后，骨头宠物将自动屏蔽23:00-08:00任何提醒。");
        txtView.setTextSize(14);
        txtView.setLineSpacing(0f, 1.1f);
        txtView.setTextColor(getResources().getColor(R.color.font_color));
        nightExplainLayout.findViewById(R.id.img_rown).setVisibility(View.INVISIBLE);
        nightExplainLayout.findViewById(R.id.driver).setVisibility(View.GONE);

        ((TextView) commentLayout.findViewById(R.id.txt_title)).setText(titles[4]);
        ((TextView) layoutMsg.findViewById(R.id.txt_title)).setText(titles[5]);
        ((TextView) atLayout.findViewById(R.id.txt_title)).setText(titles[6]);
        ((TextView) layoutZan.findViewById(R.id.txt_title)).setText(titles[7]);
        layoutZan.findViewById(R.id.driver).setVisibility(View.GONE);

        // These lookups must come before initSwitches, which tags these images and sets listeners
        // on them.
        receiveSwitch = (ImageView) receiveLayout.findViewById(R.id.img_rown);
        voiceSwitch = (ImageView) voiceLayout.findViewById(R.id.img_rown);
        vibrateSwitch = (ImageView) vibrateLayout.findViewById(R.id.img_rown);
        nightSwitch = (ImageView) nightLayout.findViewById(R.id.img_rown);
        commentSwitch = (ImageView) commentLayout.findViewById(R.id.img_rown);
        atSwitch = (ImageView) atLayout.findViewById(R.id.img_rown);
        zanSwitch = (ImageView) layoutZan.findViewById(R.id.img_rown);
        msgSwitch = (ImageView) layoutMsg.findViewById(R.id.img_rown);

        // The request is sent first. initSwitches then runs at once, tagging the switches and
        // showing them all open.
        loadPushSettings();
        initSwitches();
    }

}
