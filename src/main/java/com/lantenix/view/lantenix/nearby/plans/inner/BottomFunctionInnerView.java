/*
 * Shows a bottom bar with a left and a right button for a plan. Each button's action is an integer
 * type taken from MD_PlansButtom. initData stores the plan and shows the bar with a slide
 * animation. It also labels each button and stores its type as the layout's tag. onClick reads
 * that tag to choose an action: open the apply target, confirm and send a cancel request, open one
 * of two web pages for the party, or pass the party id to the group-chat delegate. A successful
 * cancel sets the left type to 1 and rebinds.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.bean.nearby.plans.inner.MD_PlansButtom;
import com.lantenix.bean.nearby.plans.inner.MD_PlansMain;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PartyRequests;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

/**
 * The bar starts invisible and appears only after initData receives a plan that has a button
 * block.
 */
public class BottomFunctionInnerView extends RelativeLayout implements View.OnClickListener {

    /**
     * 回调接口
     */
    public interface IDelegateGroupChat {
        /**
         * Receives the party id when a type-5 button is tapped.
         */
        void callBack(String partyId);
    }

    public BottomFunctionInnerView(Context context) {
        super(context);
        initView(context);
    }

    public BottomFunctionInnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomFunctionInnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Kept from construction for inflating the dialog and sending the cancel request.
     */
    Context context = null;

    /**
     * If no delegate is set, a type-5 tap does nothing.
     */
    private IDelegateGroupChat delegateGroupChat;

    protected void initView(Context context){
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_nearby_plans_bottom_function_inner_view, this, true);
        // Binds the fields and the OnClick handler to the inflated children, so both layouts route
        // taps to onClick.
        ButterKnife.bind(this,view);

        setBackgroundResource(R.color.WHITE);
        setVisibility(View.INVISIBLE);
    }

    @Bind(R.id.right_layout)
    View right_layout;
    @Bind(R.id.right_bottom_text)
    TextView right_bottom_text;

    @Bind(R.id.left_layout)
    View left_layout;
    @Bind(R.id.left_bottom_text)
    TextView left_bottom_text;


    /**
     * Sets the label for type 1 to 5 and stores the type as the tag on both the text and the
     * layout. Type 0 hides the layout. Any other value leaves the layout visible and keeps its
     * previous text.
     */
    private void changeButtom(TextView textView,View view,int type){
        textView.setTag(type);
        view.setTag(type);
        view.setVisibility(View.VISIBLE);
        switch (type){
            case 1:
                textView.setText("报名");
                break;
            case 2:
                textView.setText("取消报名");
                break;
            case 3:
                textView.setText("参赛顺序");
                break;
            case 4:
                textView.setText("获奖排名");
                break;
            case 5:
                textView.setText("群聊");
                break;
            // Type 0 hides the view; any other type shows it again, so a button hidden once
            // reappears when its type later changes.
            case 0:
                textView.setText("无按钮");
                view.setVisibility(View.GONE);
                break;
        }
    }

    MD_PlansMain nearbyPlansMain = null;

    /**
     * Stores the plan so that onClick and the cancel callback can read it. If getButton() returns
     * null, nothing changes, and the bar keeps its previous visibility and tags.
     */
    public void initData(MD_PlansMain nearbyPlansMain){
        this.nearbyPlansMain = nearbyPlansMain;
        MD_PlansButtom mnPlansButtom = nearbyPlansMain.getButton();

        if (mnPlansButtom != null){
            setVisibility(View.VISIBLE);
            ViewUtil.startAnimation(Effectstype.SlideBottom,this);

            // When both types are 0, the whole bar is hidden right after the animation starts. The
            // tags and labels are still updated below.
            if (0 == mnPlansButtom.getLeft() && 0 == mnPlansButtom.getRight()){
                setVisibility(View.GONE);
            }

            right_layout.setTag(mnPlansButtom.getRight());
            left_layout.setTag(mnPlansButtom.getLeft());

            changeButtom(left_bottom_text,left_layout,mnPlansButtom.getLeft());
            changeButtom(right_bottom_text,right_layout, mnPlansButtom.getRight());
        }
    }


    /**
     * On success, only the plan's left type is changed to 1, and the bar is rebuilt from local
     * data without a new fetch. A failure leaves the button at its current type.
     */
    JsonResponseListener cancelCallback = new JsonResponseListener() {
        @Override
        public void didSuccess(String tag, JSONObject json) {
            nearbyPlansMain.getButton().setLeft(1);
            initData(nearbyPlansMain);
        }

        @Override
        public void didFail(String tag, String msg) {
        }
    };

    @Override
    @OnClick({R.id.right_layout,R.id.left_layout})
    public void onClick(View v) {
        // Taps that arrive before initData are ignored.
        if (nearbyPlansMain == null) return;
        // The tag holds the boxed int set in initData, so it is converted to text and parsed back.
        switch (Integer.parseInt(v.getTag().toString())){
            case 1:
                if (!StrUtil.isEmpty(nearbyPlansMain.getApply_target())){
                    IntentUtil.starIntent(getContext(),nearbyPlansMain.getApply_target());
                }

                break;
            case 2:
                DialogFactory mDialogFactory = IocContainer.getShare().get(DialogFactory.class);
                View vCancel = LayoutInflater.from(this.context).inflate(R.layout.view_dialog_edittext, null);
                vCancel.findViewById(R.id.divider_view).setVisibility(View.GONE);
                TextView txt_title_cell = (TextView)vCancel.findViewById(R.id.txt_title_cell);
                txt_title_cell.setText("是否要取消报名？");

                NiftyDialog dialog = (NiftyDialog)mDialogFactory.showCustomViewWithTwoTextDialog(this.context, "提示", "确定", "取消", vCancel, new DialogClickListener() {
                    @Override
                    public void onClick(int buttonIndex) {
                        if (buttonIndex == DialogInterface.BUTTON_POSITIVE) {
                            // Only the positive button sends the request. It cancels by the apply
                            // id in the plan's apply info.
                            PartyRequests.cancelApply(context,nearbyPlansMain.getApply_info().getApply_id(),cancelCallback).send();
                        }
                    }
                });

                // The factory's result is cast to NiftyDialog so that a custom background can be
                // set.
                dialog.withBackground(R.drawable.shape_corners_stroke_side_sel);
                break;
            case 3:
                Intent intent3 = new Intent();
                intent3.setClass(getContext(), WebViewActivity.class);
                // Opens a fixed web page in WebViewActivity with the party id as its param value.
                // Type 4 differs only in the site value it passes.
                intent3.putExtra("url","http://api.petparty.example/v3/webpage.html?do=index&site=party_queue&param=" + nearbyPlansMain.getInfo().getParty_id());
                getContext().startActivity(intent3);
                break;
            case 4:
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("url","http://api.petparty.example/v3/webpage.html?do=index&site=party_baozou_score&param=" + nearbyPlansMain.getInfo().getParty_id());
                getContext().startActivity(intent);
                break;
            case 5:
                if (delegateGroupChat != null){
                    delegateGroupChat.callBack(nearbyPlansMain.getInfo().getParty_id());
                }
                break;
        }
    }

    public void setDelegateGroupChat(IDelegateGroupChat delegateGroupChat) {
        this.delegateGroupChat = delegateGroupChat;
    }
}
