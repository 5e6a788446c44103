/*
 * Renders a countdown row as a RecyclerView adapter cell. Construction inflates
 * channel_mcb_countdown into the cell itself, and initViews then looks up its child views from the
 * ViewHolder and shows the model's data tag as the countdown text.
 */
package com.lantenix.view.lantenix.channel.mcb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.widget.TextView;

public class McbTimeDownCell extends RelativeLayout implements AdapterItem<BaseBean>{

    TextView txt_countdown;
    View layout_curryprizes,layout_countdown;
    public McbTimeDownCell(Context context) {
        super(context);
        initView(context);
    }

    public McbTimeDownCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public McbTimeDownCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Inflating with attachToRoot true puts the layout inside this cell, which is why getLayout
     * can return this as the item view.
     */
    private void initView(Context context){

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.channel_mcb_countdown,this,true);

    }
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.channel_mcb_item;
    }

    @Override
    public void initViews(ViewHolder holder, BaseBean model, int i) {

        txt_countdown = (TextView) holder.getView(R.id.txt_countdown);
        layout_curryprizes =  holder.getView(R.id.layout_curryprizes);
        layout_countdown =  holder.getView(R.id.layout_countdown);

        // Only txt_countdown gets content, and its text comes unchanged from the model's data tag.
        txt_countdown.setText(model.getDataTag());

    }
}
