/*
 * Binds an MD_RmdUsersHead into a one-line title row shown above the recommended users; the row
 * opens the header's base_target when tapped.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_RmdUsersHead;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

/**
 * 推荐人的文字Item显示
 */
public class MainTJPeronHeadView extends LinearLayout implements AdapterItem<MD_RmdUsersHead>{

    TextView txt_title;
    public MainTJPeronHeadView(Context context) {
        super(context);
        initView(context);
    }

    public MainTJPeronHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainTJPeronHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context){
        // Inflates into this view with attachToRoot true, matching the layout that getLayoutResId
        // reports.
        LayoutInflater.from(context).inflate(R.layout.view_taj_head_cell, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_taj_head_cell;
    }

    @Override
    public View getLayout() {
        return this;
    }

    /**
     * Shows a section title above the recommended users; a tap opens its target (all the recommended
     * people). The position is not used.
     */
    @Override
    public void initViews(ViewHolder holder, final MD_RmdUsersHead model, int position) {
        txt_title=(TextView)holder.getView(R.id.txt_title);

        txt_title.setText(model.getTitle());
        // The listener is set on this view itself, and each bind replaces it, so the tap always
        // uses the model from the latest bind.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.starIntent(getContext(), model.getBase_target());
            }
        });
    }
}
