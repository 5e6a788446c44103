/*
 * Renders one text row of the main list. The cell layout is inflated into this view once, at
 * construction. On each bind, the item's description and its format go through ContentParseUtil,
 * and the result is shown in the txt_content view taken from the holder.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Content;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.widget.TextView;

public class MainContentView extends RelativeLayout implements AdapterItem<MD_Content> {
    TextView txt_content;

    public MainContentView(Context context) {
        super(context);
        initView(context);
    }

    public MainContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public MainContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_content;
    }

    protected void initView(Context context) {
        // attachToRoot is true, so the cell layout becomes a child of this view, which is why
        // getLayout can return this.
        View view = LayoutInflater.from(context).inflate(R.layout.cell_main_content, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void initViews(ViewHolder holder, MD_Content data, int position) {
        // parse receives the target text view along with the description and its format, and its
        // return value is what gets displayed.
        txt_content = holder.getView(R.id.txt_content);
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(data.getPhoto_des(), txt_content, data.getPhoto_des_format()));
    }
}
