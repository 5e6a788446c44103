/*
 * Shows a pet-side entry on the side map: one head view, name, description, distance and a gender
 * icon. The constructor inflates cell_side_map_pet, binds it and sizes the card like the other
 * side-map cells. initData writes the MD_SideList values into the views.
 */
package com.lantenix.view.lantenix.sidemap;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;

public class Cell_SideMap_Pet extends LinearLayout {
    @Bind(R.id.view_person_head)
    PersonHeadView view_person_head;
    @Bind(R.id.txt_name)
    com.lantenix.view.widget.TextView txt_name;
    @Bind(R.id.txt_des)
    com.lantenix.view.widget.TextView txt_des;
    @Bind(R.id.img_sex)
    ImageView img_sex;
    @Bind(R.id.txt_juli)
    com.lantenix.view.widget.TextView txt_juli;
    public Cell_SideMap_Pet(Context context) {
        super(context);
        initView(context);
    }
    public Cell_SideMap_Pet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Cell_SideMap_Pet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    /**
     * The card is the screen width minus 70 dp wide and 100 dp high. The params are applied to the
     * root, which was inflated without a parent.
     */
    private void initView(Context context){
        View view=LayoutInflater.from(context).inflate(R.layout.cell_side_map_pet,null);
        ButterKnife.bind(this, view);
        int width=ScreenUtil.defaultCenter().getWidth()-ViewUtil.dip2px(context,70);
        int height=ViewUtil.dip2px(context,100);
        view.setLayoutParams(new LayoutParams(width, height));
        addView(view);
    }
    /**
     * Every call overwrites all five views, so the card can be refilled with another entry.
     */
    public void initData(MD_SideList mD_SideList){
        txt_name.setText(mD_SideList.getNickname());
        // The head view gets the avatar, uid and the value 1, the same triple the friend cell uses
        // for its person head.
        view_person_head.initData(mD_SideList.getAvatar(), mD_SideList.getUid(), 1);
        txt_juli.setText(mD_SideList.getDistance());
        // Null content yields an empty description, and any other content is rendered as HTML.
        txt_des.setText(mD_SideList.getContent() == null ? "" : Html.fromHtml(mD_SideList.getContent()));
        // The gender is turned into text by concatenation. "1" or 1 shows icon_male, and anything
        // else, null included, shows icon_female.
        img_sex.setImageResource(("1".equals(""+mD_SideList.getGender())?R.mipmap.icon_male:R.mipmap.icon_female));
    }
}
