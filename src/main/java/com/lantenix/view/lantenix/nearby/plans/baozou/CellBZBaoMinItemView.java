/*
 * Binds one MD_BZBaoMinItem to a row that shows the item name as a header, its tips below, and a
 * wave strip. Selection picks pink or blue styling and toggles a check mark. A status of "0" is
 * applied afterwards and turns the row gray with no check mark, whatever its selection state was.
 */
package com.lantenix.view.lantenix.nearby.plans.baozou;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.MD_BZBaoMinItem;
import com.lantenix.view.widget.TextView;

/**
 * Row view for one selectable item. The holder supplies the views, and the layout matches the one
 * inflated in initView.
 */
public class CellBZBaoMinItemView extends RelativeLayout implements AdapterItem<MD_BZBaoMinItem>{

    View layout_parent_commentxt;
    TextView txt_time = null;
    TextView txt_content;

    public CellBZBaoMinItemView(Context context) {
        super(context);
        initView(context);
    }

    public CellBZBaoMinItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellBZBaoMinItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_bz_baomin_time;
    }

    protected void initView(Context context){

        LayoutInflater.from(context).inflate(R.layout.cell_bz_baomin_time, this, true);
    }

    View des_layout = null;
    View wave_view = null;
    TextView txt_des = null;
    ImageView image_selected = null;

    @Override
    public void initViews(ViewHolder holder, MD_BZBaoMinItem bzBaoMinItem, int position) {

        txt_time = holder.getView(R.id.txt_time);

        des_layout = holder.getView(R.id.des_layout);
        wave_view = holder.getView(R.id.wave_view);
        txt_des = holder.getView(R.id.txt_des);
        image_selected = holder.getView(R.id.image_selected);

        txt_time.setText(bzBaoMinItem.getName());
        txt_des.setText(bzBaoMinItem.getTips());

        // Every styled view is reset in both branches, because rows are reused across items.
        if (bzBaoMinItem.isSelected()){
            des_layout.setBackgroundResource(R.drawable.fillet_frame_pink);
            txt_time.setBackgroundResource(R.drawable.fillet_frame_pink_top_bg);
            wave_view.setBackgroundResource(R.mipmap.bz_wave_pink);
            image_selected.setVisibility(View.VISIBLE);
        }else {
            txt_time.setBackgroundResource(R.drawable.fillet_frame_blue_top_bg);
            wave_view.setBackgroundResource(R.mipmap.bz_wave_blue);

            des_layout.setBackgroundResource(R.drawable.fillet_frame_blue);
            image_selected.setVisibility(View.GONE);
        }

        // status "0": not joinable
        if ("0".equals(bzBaoMinItem.getStatus())){
            txt_time.setBackgroundResource(R.drawable.fillet_frame_gray_top_bg);
            wave_view.setBackgroundResource(R.mipmap.bz_wave_gray);

            des_layout.setBackgroundResource(R.drawable.fillet_frame_gray);
            image_selected.setVisibility(View.GONE);
        }
    }
}
