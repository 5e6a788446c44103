/*
 * Renders a notification's action row of up to three buttons, each showing the text of one
 * MD_NotifyButton and, when clicked, passing that button's target to IntentUtil.starIntent. Each
 * constructor inflates cell_notify_btn into the view, and getLayoutResId reports the same layout.
 * initViews looks the buttons up through the ViewHolder, sets their visibility and text from the
 * list size, and styles each one through setBtnDrawble from its colour string.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_NotifyButton;
import com.lantenix.bean.msg.MD_NotifyInfo;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.Button;

import java.util.ArrayList;

public class MsgNotifyBtnView extends RelativeLayout implements AdapterItem<MD_NotifyInfo>{

    public Context mContext = null;
    /**
     * The button fields are reassigned from the holder on every binding.
     */
    private Button button1,button2, button3;
    LayoutInflater layoutInflater;

    public MsgNotifyBtnView(Context context) {
        super(context);
        initView(context);
    }

    public MsgNotifyBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgNotifyBtnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Maps a colour string to a background selector by exact, case-sensitive match: "#fc6565" gets
     * btn_one_selector and "#7cc576" gets btn_two_selector. "#FC6565", null or any other value
     * leaves the button's current background in place, which on a recycled row is whatever the
     * previous binding set.
     */
    private void setBtnDrawble(String color,Button button){
        if("#fc6565".equals(color)){
            button.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.btn_one_selector));
        }else if("#7cc576".equals(color)){
            button.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.btn_two_selector));
        }
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_notify_btn;
    }

    protected void initView(Context context) {
        mContext = context;
        //初始化layout
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.cell_notify_btn, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NotifyInfo info, int position) {
        button1 = holder.getView(R.id.btn_1);
        button2 = holder.getView(R.id.btn_2);
        button3 = holder.getView(R.id.btn_3);
        // size() is called on this list directly, so initViews expects getButton to return a list
        // rather than null.
        final ArrayList<MD_NotifyButton> buttons = info.getButton();
        // An empty list hides all three buttons. A count above 3 changes no visibility, so the
        // buttons keep the state from their previous binding.
        if(buttons.size() == 1){
            button1.setVisibility(View.VISIBLE);
            setBtnDrawble(info.getButton().get(0).getColor(),button1);
            button1.setText(buttons.get(0).getText());
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
        }
        else if(buttons.size() == 2){
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            String color0 = info.getButton().get(0).getColor();
            String color1 = info.getButton().get(1).getColor();
            setBtnDrawble(color0,button1);
            setBtnDrawble(color1,button2);
            button1.setText(buttons.get(0).getText());
            button2.setText(buttons.get(1).getText());
            button3.setVisibility(View.GONE);
        }else if(buttons.size() == 3){
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            button3.setVisibility(View.VISIBLE);
            String color0 = info.getButton().get(0).getColor();
            String color1 = info.getButton().get(1).getColor();
            String color2 = info.getButton().get(2).getColor();
            setBtnDrawble(color0,button1);
            setBtnDrawble(color1,button2);
            setBtnDrawble(color2,button3);

            button1.setText(buttons.get(0).getText());
            button2.setText(buttons.get(1).getText());
            button3.setText(buttons.get(2).getText());
        }else if(buttons.isEmpty()){
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
        }
        // Listeners are attached to all three buttons whatever the count. Each one reads the entry
        // at its own index from this binding's list only at click time, so the visibility set
        // above decides which of them can fire.
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.starIntent(mContext, buttons.get(0).getTarget());
            }
        });
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.starIntent(mContext, buttons.get(1).getTarget());
            }
        });
        button3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.starIntent(mContext, buttons.get(2).getTarget());
            }
        });
    }
}
