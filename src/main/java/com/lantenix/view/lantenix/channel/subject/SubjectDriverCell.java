/*
 * A static divider cell for the subject list. It only inflates its layout and binding does
 * nothing, so every instance looks the same whatever item it is given.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;

/**
 * 专题View
 */
public class SubjectDriverCell extends RelativeLayout implements AdapterItem<BaseBean> {

    public SubjectDriverCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectDriverCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectDriverCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout
                .subject_demo_view, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.subject_demo_view;
    }

    /**
     * Nothing is read from the item or the position; only what the layout draws at inflation
     * appears.
     */
    @Override
    public void initViews(ViewHolder holder, BaseBean baseBean, int position) {

    }
}
