package com.lantenix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;

/*
*语音操作的按钮.
*/

public class CCBtnAudio extends LinearLayout{

    TextView titleView;
    public int type;

    public CCBtnAudio( Context context) {
        this(context, null);
    }

    public CCBtnAudio( Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 界面布局
     */
    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.ui_btn_audio, this, true);
        //获得成员变量
        titleView = (TextView) findViewById(R.id.txt_titie);
        setType(0);
    }

    public int getType() {
        return type;
    }

    @SuppressWarnings("deprecation")
	public  void setBackgroundDrawble( int drawleId){
        setBackgroundDrawable(getResources().getDrawable(drawleId));
    }

    public void setTextTitle(String text){
        if(text !=null){
            titleView.setText(text);
        }
    }

    public void setType(final int type){
        // The partner icon stays as the fallback for any type other than 0, 1 or 2, and the title
        // is left unchanged.
        int drawableRsId = R.drawable.btn_partner_logo_jia;

        switch (type) {
            case 0:
            	drawableRsId = R.drawable.logo_laba1;
                setTextTitle("配语音");
                // Only type 0 re-enables the view; types 1 and 2 keep whatever enabled state was
                // set earlier.
                setEnabled(true);
                break;
            case 1:
            	drawableRsId = R.drawable.logo_audio_stop;
                setTextTitle("停止");
                break;
            case 2:
            	drawableRsId = R.drawable.logo_audio_st;
                setTextTitle("试听");
                break;
        }
        this.type = type;
        Drawable drawable = getResources().getDrawable(drawableRsId);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum size
        // is used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(drawable,null, null, null);
    }
}
