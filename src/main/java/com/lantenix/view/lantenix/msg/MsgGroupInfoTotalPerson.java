/*
 * Renders a single header row showing the group's member count, bound from a
 * MD_MsgGroupInfoTotalPerson through the adapter's ViewHolder.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgGroupInfoTotalPerson;
import com.lantenix.util.ColorUtil;
import com.lantenix.view.widget.TextView;

public class MsgGroupInfoTotalPerson extends RelativeLayout implements AdapterItem<MD_MsgGroupInfoTotalPerson> {
    Context mContext = null;
    TextView txt_title;

    public MsgGroupInfoTotalPerson(Context context) {
        super(context);
        initView(context);
    }

    public MsgGroupInfoTotalPerson(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MsgGroupInfoTotalPerson(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_group_info_totalperson;
    }

    /**
     * Every constructor runs this: it inflates the layout into this view and paints it white, and
     * getLayout returns this same view to the adapter.
     */
    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.cell_msg_group_info_totalperson, this, true);
        setBackgroundColor(ColorUtil.getColor(getContext(), R.color.WHITE));
    }

    @Override
    public void initViews(ViewHolder holder, MD_MsgGroupInfoTotalPerson list, int position) {
        txt_title = (TextView) holder.getView(R.id.txt_title);
        // The count from getTotalperson fills the %d placeholder, so a total of 5 puts 5 between
        // the full-width parentheses. The whole label is rebuilt on each bind.
        txt_title.setText(String.format("讨论组成员（%d）人", list.getTotalperson()));
    }

    @Override
    public View getLayout() {
        return this;
    }
}
