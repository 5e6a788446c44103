/*
 * One row of the issue drawer: a "第N期" label and a circle marker, styled by the entry's selected
 * flag. On each bind, initViews fetches the label, circle and parent views through the ViewHolder
 * and stores them in fields. It then hides the label and circle for placeholder entries numbered
 * -1. Styling is applied to every row, placeholder or not, so no row keeps the look of the entry
 * it showed before.
 */
package com.lantenix.view.lantenix.channel.mcb;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.mcb.MD_McbQishu;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class McbDrawerQishuCell extends RelativeLayout implements AdapterItem<MD_McbQishu> {

    public McbDrawerQishuCell(Context context) {
        super(context);
        initView(context);
    }

    public McbDrawerQishuCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public McbDrawerQishuCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /************************************************** 公用变量 **************************************************/
    TextView   txt_qishu;
    /**
     * These fields are reassigned on every bind and hold the views from the most recent call to
     * initViews.
     */
    View       view_quan;
    View layout_parent;

    /************************************************** 内部方法 **************************************************/
    private void initView(Context context)
    {
        // The views styled in initViews come from the ViewHolder, not from this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_act_default, this, true);
    }


    /************************************************** 接口 **************************************************/
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        // The layout that supplies txt_qishu, view_quan and layout_parent, which initViews looks
        // up.
        return R.layout.item_mcb_drawer;
    }

    @Override
    public void initViews(final ViewHolder viewHolder, MD_McbQishu mcbQishu, final int position)
    {
        txt_qishu        = (TextView)viewHolder.getView(R.id.txt_qishu);
        view_quan        = viewHolder.getView(R.id.view_quan);

        layout_parent    = viewHolder.getView(R.id.layout_parent);

        // INVISIBLE keeps each placeholder's space, so the padded list still shows 15 evenly
        // spaced slots.
        if(mcbQishu.getQishu() == -1)
        {
            txt_qishu.setVisibility(View.INVISIBLE);
            view_quan.setVisibility(View.INVISIBLE);
        }
        else
        {
            txt_qishu.setVisibility(View.VISIBLE);
            view_quan.setVisibility(View.VISIBLE);
            // For example, qishu 12 gives the label "第12期".
            txt_qishu.setText(String.format("第%d期", mcbQishu.getQishu()));
        }


        // Every style property is set in both branches. Unselected rows get 16 sp grey text and a
        // 10 dp circle; the selected row gets 19 sp blue text and a 12 dp circle.
        if(!mcbQishu.isSelected())
        {
            txt_qishu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            txt_qishu.setTextColor(ColorUtil.getColor(getContext(), R.color.color_747474));
            view_quan.setBackgroundDrawable(getResources().getDrawable(R.drawable.mcb_drawer_circle_no));
            ViewUtil.setViewSize(view_quan, ViewUtil.dip2px(getContext(), 10), ViewUtil.dip2px(getContext(), 10));
        }
        else
        {
            txt_qishu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            txt_qishu.setTextColor(ColorUtil.getColor(getContext(), R.color.color_269bf1));
            view_quan.setBackgroundDrawable(getResources().getDrawable(R.drawable.mcb_drawer_circle_select));
            // The selected circle is larger, 12 dp against 10 dp, converted to pixels by dip2px.
            ViewUtil.setViewSize(view_quan, ViewUtil.dip2px(getContext(), 12), ViewUtil.dip2px(getContext(), 12));
        }


    }

}
