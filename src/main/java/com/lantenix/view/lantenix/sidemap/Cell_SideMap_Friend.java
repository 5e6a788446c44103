/*
 * Shows a person entry on the side map as a fixed-size card. It has two head views, name, pet
 * name, description, distance, a gender icon and a BtnSideView. The constructor inflates
 * cell_side_map_friend, binds the views and sizes the card like the other side-map cells. initData
 * then writes each MD_SideList value straight into its view, with no empty checks.
 */
package com.lantenix.view.lantenix.sidemap;

import android.content.Context;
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
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.lantenix.widget.PersonHeadView;

public class Cell_SideMap_Friend extends LinearLayout {
    @Bind(R.id.view_person_head)
    PersonHeadView view_person_head;
    @Bind(R.id.view_pet_head)
    PersonHeadView view_pet_head;
    @Bind(R.id.txt_name)
    com.lantenix.view.widget.TextView txt_name;
    @Bind(R.id.txt_des)
    com.lantenix.view.widget.TextView txt_des;
    @Bind(R.id.img_sex)
    ImageView img_sex;
    @Bind(R.id.txt_pet_name)
    com.lantenix.view.widget.TextView txt_pet_name;
    @Bind(R.id.txt_juli)
    com.lantenix.view.widget.TextView txt_juli;
    @Bind(R.id.btn_side)
    BtnSideView btn_side;
    public Cell_SideMap_Friend(Context context) {
        super(context);
        initView(context);
    }
    public Cell_SideMap_Friend(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Cell_SideMap_Friend(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    /**
     * The width is the screen width minus 70 dp and the height is fixed at 100 dp. The params are
     * set on the inflated root before it is added, because inflation with a null parent gives it
     * none.
     */
    private void initView(Context context){
        View view=LayoutInflater.from(context).inflate(R.layout.cell_side_map_friend,null);
        ButterKnife.bind(this, view);
        int width=ScreenUtil.defaultCenter().getWidth()-ViewUtil.dip2px(context, 70);
        int height=ViewUtil.dip2px(context,100);
        view.setLayoutParams(new LayoutParams(width, height));
        addView(view);
    }
    /**
     * Every call overwrites all eight views, so one card can be refilled for a different entry.
     */
    public void initData(MD_SideList mD_SideList){
        txt_name.setText(mD_SideList.getNickname());
        // The person head receives the avatar and uid with 1, and the pet head receives the pet
        // avatar and pid with 2. PersonHeadView.initData gets these numbers as they stand.
        view_person_head.initData(mD_SideList.getAvatar(), mD_SideList.getUid(), 1);
        view_pet_head.initData(mD_SideList.getPetavatar(), mD_SideList.getPid(), 2);
        txt_juli.setText(mD_SideList.getDistance());
        txt_des.setText(mD_SideList.getContent());
        // The button is given the entry's rlstatus together with the uid of the same person.
        btn_side.initData(mD_SideList.getRlstatus(), mD_SideList.getUid());
        txt_pet_name.setText(mD_SideList.getPetname());
        // Concatenating with "" turns the gender into text whatever its type. So both "1" and 1
        // select icon_male, and every other value, including null, selects icon_female.
        img_sex.setImageResource(("1".equals(""+mD_SideList.getGender())?R.mipmap.icon_male:R.mipmap.icon_female));
    }
}
