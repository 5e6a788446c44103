/*
 * Binds a "more" row: it puts the item's title on txt_channel_more and makes the text clickable
 * toward the item's base target. The layout is inflated into this view at construction, and the
 * text view is fetched from the holder on each bind.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_GZ_More;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

public class MainGZMoreView extends RelativeLayout implements AdapterItem<MD_GZ_More> {

    TextView txt_channel_more;

    public MainGZMoreView(Context context) {
        super(context);
        initView(context);
    }

    public MainGZMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainGZMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_gz_more;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_main_gz_more, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_GZ_More data, int position) {
        txt_channel_more = holder.getView(R.id.txt_channel_more);
        txt_channel_more.setText(data.getTitle());
        // Each bind replaces the previous listener. The captured item's base_target is checked at
        // click time, so with an empty target the text still takes clicks but nothing opens.
        txt_channel_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StrUtil.isEmpty(data.getBase_target())) {
                    IntentUtil.starIntent(getContext(), data.getBase_target());
                }
            }
        });
    }
}
