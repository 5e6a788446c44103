/*
 * A drawer list cell for one month entry. It inflates its layout into itself, and each bind shows
 * the month's title and colours it by selection state. A title of "-1" hides the text but keeps
 * its space, so the row still takes up room.
 */
package com.lantenix.view.lantenix.pet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.pet.MD_PetHomeMonth;
import com.lantenix.util.ColorUtil;
import com.lantenix.view.widget.TextView;

public class PetHomeDrawerMonthCell extends RelativeLayout implements AdapterItem<MD_PetHomeMonth> {


    TextView txt_month;
    View layout_parent;

    AdapterView.OnItemClickListener clickListener;


    public PetHomeDrawerMonthCell(Context context) {
        super(context);
        initView(context);
    }

    public PetHomeDrawerMonthCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PetHomeDrawerMonthCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The two-argument inflate attaches the layout to this view because the root is non-null.
        LayoutInflater.from(context).inflate(R.layout.layout_pet_home_drawer_month_cell,this);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_pet_home_drawer_month_cell;
    }

    @Override
    public void initViews(ViewHolder holder, MD_PetHomeMonth month, int position) {
        txt_month = (TextView) holder.getView(R.id.txt_month);
        layout_parent = holder.getView(R.id.layout_right_parent);

        // equals is called on the title, so a null title throws here; "-1" sets INVISIBLE rather
        // than GONE, so the text keeps its layout space.
        if(month.getTitle().equals("-1")){
            txt_month.setVisibility(View.INVISIBLE);
        }else{
            txt_month.setVisibility(View.VISIBLE);
            txt_month.setText(String.format(month.getTitle()));
        }

        //被选中状态
        if(!month.isSelected()){
            // The colour is set in both branches, so a view rebound from a selected month to an
            // unselected one drops the green.
            txt_month.setTextColor(ColorUtil.getColor(getContext(),R.color.font_black_3));
        }else{
            txt_month.setTextColor(ColorUtil.getColor(getContext(),R.color.font_green_0));
        }

    }
}
