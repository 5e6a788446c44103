/*
 * Shows a two-button bottom bar for the nearby plans screens, where each button's action depends
 * on an organiser record's status. Each constructor inflates the layout into this view and binds
 * the fields. initData then stores the record and may relabel the left button, and onClick sends
 * each tap to a web page or an activity. Taps do nothing until initData has supplied a record, and
 * setLeftStatus depends on that record as well.
 */
package com.lantenix.view.lantenix.nearby.plans;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.bean.nearby.plans.inner.MD_PlansOrganiser;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

public class BottomFunctionView extends RelativeLayout implements View.OnClickListener {
    @Bind(R.id.right_layout)
    View right_layout;
    @Bind(R.id.right_bottom_icon)
    ImageView right_bottom_icon;
    @Bind(R.id.right_bottom_text)
    TextView right_bottom_text;
    @Bind(R.id.left_layout)
    View left_layout;
    @Bind(R.id.left_bottom_icon)
    ImageView left_bottom_icon;
    @Bind(R.id.left_bottom_text)
    TextView left_bottom_text;
    /**
     * Context from the constructor, used by onClick to start screens and show toasts.
     */
    Context context = null;
    /**
     * Set only by initData; while it is null, onClick ignores both buttons.
     */
    MD_PlansOrganiser mdPlansOrganiser = null;

    public BottomFunctionView(Context context) {
        super(context);
        initView(context);
    }

    public BottomFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void initData(MD_PlansOrganiser mdPlansOrganiser) {
        this.mdPlansOrganiser = mdPlansOrganiser;
        // Only status "1" changes the label; any other status keeps the text from the layout. The
        // record must not be null because getStatus is called on it directly.
        if ("1".equals(mdPlansOrganiser.getStatus())) {
            left_bottom_text.setText("认证审核中");
        }
    }

    protected void initView(Context context) {
        this.context = context;
        // Inflating with this view as root and attachToRoot true puts the layout's children inside
        // this RelativeLayout. That has to happen before ButterKnife.bind, which looks the ids up
        // in this view.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_function_view, this, true);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.edit_bottom);
    }

    @OnClick({R.id.right_layout, R.id.left_layout})
    @Override
    public void onClick(View view) {

        // A tap that comes before initData falls through without any action.
        if (mdPlansOrganiser != null) {
            switch (view.getId()) {
                case R.id.left_layout:
                    // 已认证
                    if (mdPlansOrganiser != null && "2".equals(mdPlansOrganiser.getStatus())) {
                        IntentUtil.starIntent(context, "{    \"msg_type\": \"push\",    \"cmd\": \"web\",    \"params\": {        \"url\": \"https://api.app.example/v3/webpage.html?do=index&site=party_app_entrance\",        \"need_login\": 1    }}");
                    } else {
                        ToastUtil.getInstance().showToast(context, "您还不是发布者");
                        IntentPushUtil.pushToWebView(context, 1, "https://api.app.example/v3/webpage.html?do=index&site=party_addorganiser");
                    }
                    break;
                case R.id.right_layout:

                    // 进入“我的”
                    IntentPushUtil.pushToNearbyMyPlansMainActivity(context, "", mdPlansOrganiser.getStatus());
                    break;

            }
        }
    }

    /**
     * Throws if initData was never called. Sets status "1", matching the "认证审核中" label that
     * initData shows for that status.
     */
    public void setLeftStatus() {
        mdPlansOrganiser.setStatus("1");
        left_bottom_text.setText("认证审核中");
    }
}
