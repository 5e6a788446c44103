/*
 * Binds one MD_ReflectGroup to a row that shows its name followed by its shoulder-height text in
 * parentheses. The row is styled red when the group is selected and blue otherwise.
 */
package com.lantenix.view.lantenix.nearby.plans.baozou;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_ReflectGroup;
import com.lantenix.view.widget.TextView;

/**
 * Selectable row for a group choice. The holder supplies the views, and the layout matches the one
 * inflated in initView.
 */
public class CellBZBaoMinIShoulderView extends RelativeLayout implements AdapterItem<MD_ReflectGroup>{

    public CellBZBaoMinIShoulderView(Context context) {
        super(context);
        initView(context);
    }

    public CellBZBaoMinIShoulderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellBZBaoMinIShoulderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_bz_baomin_shoulder;
    }

    protected void initView(Context context){

        LayoutInflater.from(context).inflate(R.layout.cell_bz_baomin_shoulder, this, true);
    }

    View des_layout = null;
    TextView txt_des = null;

    @Override
    public void initViews(ViewHolder holder, MD_ReflectGroup reflectGroup, int position) {

        des_layout = holder.getView(R.id.des_layout);
        txt_des = holder.getView(R.id.txt_des);

        // Builds a label such as name "A" with height "30cm", which becomes "A(肩高30cm)".
        txt_des.setText(reflectGroup.getName() + "(肩高" +reflectGroup.getSheight_str() + ")");

        // Both backgrounds are replaced in each branch, so a reused row shows only the current
        // selection state.
        if (reflectGroup.isSelected()){
            des_layout.setBackgroundResource(R.drawable.fillet_frame_red);
            txt_des.setBackgroundResource(R.drawable.shape_corners_stroke_red);
        }else {
            des_layout.setBackgroundResource(R.drawable.fillet_frame_blue);
            txt_des.setBackgroundResource(R.drawable.fillet_frame_blue_bg);
        }
    }

}
