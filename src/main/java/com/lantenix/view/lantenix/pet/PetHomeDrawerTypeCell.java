/*
 * A drawer list cell for one type entry; each bind writes the type name and styles the row by
 * whether the type is selected. Selected rows get green text, a green background and a visible red
 * marker view. Unselected rows get black text, a white background and the marker removed from
 * layout with GONE. A type name of "-1" hides the text with INVISIBLE so the row keeps its space.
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
import com.lantenix.bean.pet.MD_PetHomeType;
import com.lantenix.util.ColorUtil;
import com.lantenix.view.widget.TextView;

/**
 * layout_pet_home_drawer_content_cell
 */
public class PetHomeDrawerTypeCell extends RelativeLayout implements AdapterItem<MD_PetHomeType> {

    TextView txt_type;
    AdapterView.OnItemClickListener clickListener;
    View  layout_content;
    View  view_red;

    public PetHomeDrawerTypeCell(Context context) {
        super(context);
        initView(context);
    }

    public PetHomeDrawerTypeCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PetHomeDrawerTypeCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the content-cell layout and attaches it to this view, since a root is given.
        LayoutInflater.from(context).inflate(R.layout.layout_pet_home_drawer_content_cell,this);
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
    public void initViews(ViewHolder holder, MD_PetHomeType type, int position) {
        // The three views are fetched through the holder on each bind, not kept from construction.
        txt_type = (TextView) holder.getView(R.id.txt_type);
        layout_content = holder.getView(R.id.layout_content);
        view_red = holder.getView(R.id.view_red);


        // The comparison calls equals on the name, so a null type name throws before any styling
        // is applied.
        if(type.getType_name().equals("-1")){
            txt_type.setVisibility(View.INVISIBLE);
        }else{
            txt_type.setVisibility(View.VISIBLE);
            txt_type.setText(String.format(type.getType_name()));
        }
        if(!type.isSelected()){
            //未被选择
            txt_type.setTextColor(ColorUtil.getColor(getContext(),R.color.font_black_3));
            // Every styled property is set in both branches, so a bind never keeps colours or
            // marker visibility left from a previous type.
            layout_content.setBackgroundColor(getResources().getColor(R.color.white));
            view_red.setVisibility(View.GONE);
        }else{
            txt_type.setTextColor(ColorUtil.getColor(getContext(),R.color.font_green_0));
            layout_content.setBackgroundColor(ColorUtil.getColor(getContext(),R.color.bg_green_0));
            view_red.setVisibility(View.VISIBLE);
        }
    }
}
