/*
 * Partner button whose icon and label follow its type. initView inflates the layout and applies
 * type 0, and setType switches the icon and label for the other stages.
 */
package com.lantenix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;

public class CCBtnPartner extends LinearLayout{

    TextView titleView;
    public int type;

    public CCBtnPartner( Context context) {
        this(context, null);
    }

    public CCBtnPartner( Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 界面布局
     */
    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.ui_btn_partner, this, true);
        //获得成员变量
        titleView = (TextView) findViewById(R.id.txt_titie);
        setType(0);
    }

    public int getType() {
        return type;
    }


    public void setTextTitle(String text){
        if(text !=null){
            titleView.setText(text);
        }
    }

    /**
     * Type 0 keeps the initial btn_partner_logo_jia icon, types 1 and 2 switch icons, and type 2
     * leaves the label unchanged. All three enable the button. Any other value keeps the initial
     * icon and changes neither the label nor the enabled state.
     */
    public void setType( int type){
        int drawableRsId = R.drawable.btn_partner_logo_jia;

        switch (type) {
            case 0:
                setTextTitle("认伙伴");
                setEnabled(true);
                break;
            case 1:
                drawableRsId = R.drawable.btn_partner_logo_furen;
                setTextTitle("互认");
                setEnabled(true);
                break;
            case 2:
                drawableRsId = R.drawable.btn_partner_logo_woren;
                setEnabled(true);
                break;
        }
        this.type = type;
        Drawable drawable = getResources().getDrawable(drawableRsId);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(drawable,null, null, null);
    }
}
