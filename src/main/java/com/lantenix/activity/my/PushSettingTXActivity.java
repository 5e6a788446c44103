/*
 * Lets the user pick one of three reminder levels (all, friends only, none) for the reminder type
 * given in the intent's "type" extra. initViews fills checkViews in row order, picks the title
 * from the type, marks the current choice from the "tag" extra, and binds row clicks. A click maps
 * the row to a tag string and an index, then sends an update keyed by the type, with a callback
 * that gets the position, type and tag.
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

import java.util.ArrayList;

public class PushSettingTXActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.layout_1)
    View firstOptionLayout;// 所有都提醒
    @ViewInject(R.id.layout_2)
    View secondOptionLayout;// 仅限我的好友
    @ViewInject(R.id.layout_3)
    View thirdOptionLayout;// 不提醒

    /**
     * Index 0, 1 and 2 match rows layout_1 to layout_3 and tags "open", "only_friend" and "close".
     * The list is created in onCreate before initViews fills it.
     */
    ArrayList<ImageView> checkViews;

    private static final String[] optionTitles = { "所有都提醒", "仅限我的好友", "不提醒" };

    // 更新通知设置
    private void updateSetting(String tag, int position) {
        // The type extra is read again on each update and used as the setting key.
        final String t = getIntent().getStringExtra("type");

        // The check mark is not moved here; the position, type and tag go to the callback.
        AccountApi.getInstance()
                .updatePushSetting(t, tag, new TypeUpdateCallback(this, position, t, tag), this)
                .send();
    }

    private void initViews() {
        ((TextView) firstOptionLayout.findViewById(R.id.txt_title)).setText(optionTitles[0]);
        ImageView firstImg = (ImageView) firstOptionLayout.findViewById(R.id.img_rown);
        checkViews.add(firstImg);
        ((TextView) secondOptionLayout.findViewById(R.id.txt_title)).setText(optionTitles[1]);
        ImageView secondImg = (ImageView) secondOptionLayout.findViewById(R.id.img_rown);
        checkViews.add(secondImg);
        ((TextView) thirdOptionLayout.findViewById(R.id.txt_title)).setText(optionTitles[2]);
        ImageView thirdImg = (ImageView) thirdOptionLayout.findViewById(R.id.img_rown);
        checkViews.add(thirdImg);

        String titleText = "提醒设置";
        Intent intent = getIntent();

        // The type is compared with PUSH_KEYS 4-7. Calling equals on the key side tolerates a null
        // type, which keeps the default title.
        String type = intent.getStringExtra("type");
        String[] keys = PushSettingActivity.PUSH_KEYS;
        if (keys[4].equals(type)) {
            titleText = "评论提醒";
        }
        if (keys[5].equals(type)) {
            titleText = "私信提醒";
        }
        if (keys[6].equals(type)) {
            titleText = "\"@\" 提醒";
        }
        if (keys[7].equals(type)) {
            titleText = "\"赞\"提醒";
        }

        navBar.setTitleText(titleText);

        // The "tag" extra must be non-null. "open" selects index 0, "close" selects index 2, and
        // any other value, such as "only_friend", selects index 1.
        String tag = intent.getStringExtra("tag");
        if (tag.equals("open")) {
            selectCheck(checkViews.get(0));
        } else if (tag.equals("close")) {
            selectCheck(checkViews.get(2));
        } else {
            selectCheck(checkViews.get(1));
        }

        bindClicks();
    }

    private void bindClicks() {
        firstOptionLayout.setOnClickListener(this);
        secondOptionLayout.setOnClickListener(this);
        thirdOptionLayout.setOnClickListener(this);
    }

    /**
     * Gives the selected drawable to the image equal to view and the plain drawable to every other
     * image. A view not in the list leaves all three plain.
     */
    public void selectCheck(ImageView view) {
        for (ImageView v : checkViews) {
            if (v.equals(view)) {
                v.setImageDrawable(getResources().getDrawable(
                        R.drawable.logo_friend_check_selected));
            } else {
                v.setImageDrawable(getResources().getDrawable(
                        R.drawable.logo_friend_check));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The defaults ("open", index 0) stay in effect if the id matches none of the three rows.
        String tag = "open";
        int checkIndex = 0;

        switch (v.getId()) {
            case R.id.layout_1: {
                tag = "open";
                checkIndex = 0;
                break;
            }
            case R.id.layout_2: {
                tag = "only_friend";
                checkIndex = 1;
                break;
            }
            case R.id.layout_3: {
                tag = "close";
                checkIndex = 2;
                break;
            }
        }

        // 提交更新通知接口
        updateSetting(tag, checkIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_push_setting_tx);
        // navBar must exist before initViews, which sets its title.
        navBar = setupNavBar();
        navBar.setLogo(R.drawable.drop_back);

        // Created before initViews, which adds the three check images.
        checkViews = new ArrayList<ImageView>();

        initViews();
    }
}
