/*
 * Binds one pet to a reusable row in a pet picker. The row's content comes from views looked up
 * through the holder, not from this view's own inflated copy. A normal pet shows its name in
 * black, a remote photo, and a check mark that depends on isSelected(). An entry whose type is
 * "add" shows a fixed icon and red text instead.
 */
package com.lantenix.view.lantenix.nearby.plans.baozou;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

/**
 * Row view for one MD_PetInfo. getLayoutResId and initView name the same layout, so the adapter
 * and direct construction produce matching children.
 */
public class CellBZBaoMinIPetView extends RelativeLayout implements AdapterItem<MD_PetInfo>{

    public CellBZBaoMinIPetView(Context context) {
        super(context);
        initView(context);
    }

    public CellBZBaoMinIPetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellBZBaoMinIPetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_bz_baomin_pet;
    }

    protected void initView(Context context){

        // Attaches the layout to this view, so each constructor builds the same child tree.
        LayoutInflater.from(context).inflate(R.layout.cell_bz_baomin_pet, this, true);
    }

    SimpleDraweeView img_pet_head = null;
    ImageView image_selected = null;
    TextView txt_pet_name = null;

    @Override
    public void initViews(ViewHolder holder, MD_PetInfo petInfo, int position) {
        // The views are fetched from the holder on every bind, and the fields hold whatever row
        // was bound last.
        img_pet_head = holder.getView(R.id.img_pet_head);
        image_selected = holder.getView(R.id.image_selected);
        txt_pet_name = holder.getView(R.id.txt_pet_name);
        txt_pet_name.setText(petInfo.getPetname());

        // The "add" entry shows a fixed drawable and is never marked chosen, even in a row that a
        // chosen pet held before.
        if ("add".equals(petInfo.getType())){
            txt_pet_name.setTextColor(getResources().getColor(R.color.font_important_red));
            img_pet_head.setImageDrawable(getResources().getDrawable(R.mipmap.msg_group_add_person));
            image_selected.setVisibility(View.GONE);
        }else {
            // The color is set in both branches so that a reused row never keeps the red "add"
            // color.
            txt_pet_name.setTextColor(getResources().getColor(R.color.BLACK));
            // Converts 74dp to pixels, passes that width and the photo value to
            // ImageUtil.getImageByWidth, and loads the returned string as a URI into the Fresco
            // view.
            img_pet_head.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(getContext(),74),petInfo.getPhoto())));
            // The check mark is shown or hidden explicitly on each bind, because a reused row may
            // still show the previous pet's state.
            if (petInfo.isSelected()){
                image_selected.setVisibility(View.VISIBLE);
            }else {
                image_selected.setVisibility(View.GONE);
            }
        }
    }


}
