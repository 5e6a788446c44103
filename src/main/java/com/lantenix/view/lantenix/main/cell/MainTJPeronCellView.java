/*
 * Binds an MD_RmdUserInfo into a recommended-user row showing the avatar, name, address,
 * description, gender icon, relation button and level icon. A divider under the row is shown only
 * when the item asks for it. initViews looks up the children from the holder on each bind and
 * fills them directly from the item. No click handling is set here beyond what the child widgets
 * carry.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_RmdUserInfo;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

/**
 * 推荐用户的Item显示
 */
public class MainTJPeronCellView extends LinearLayout implements AdapterItem<MD_RmdUserInfo> {
    PersonHeadView view_person_head;
    TextView txt_name;
    ImageView img_gender;
    TextView txt_address;
    BtnSideView btn_side;
    TextView txt_des;
    View view_driver;

    ImageView img_lv;
    public MainTJPeronCellView(Context context) {
        super(context);
        initView(context);
    }

    public MainTJPeronCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainTJPeronCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context){
        // Inflates into this LinearLayout with attachToRoot true; getLayoutResId reports the same
        // layout.
        LayoutInflater.from(context).inflate(R.layout.view_main_personnearby_cell, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_main_personnearby_cell;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_RmdUserInfo info, int position) {
        // Views are re-fetched through the holder on every bind, so the fields match the row being
        // bound.
        view_person_head=(PersonHeadView)holder.getView(R.id.view_person_head);
        txt_name=(TextView)holder.getView(R.id.txt_name);
        txt_address=(TextView)holder.getView(R.id.txt_address);
        btn_side=(BtnSideView)holder.getView(R.id.btn_side);
        img_gender=(ImageView)holder.getView(R.id.img_gender);
        txt_des=(TextView)holder.getView(R.id.txt_des);
        view_driver=holder.getView(R.id.view_driver);
        img_lv=(ImageView)holder.getView(R.id.img_lv);

        txt_name.setText(info.getNickname());
        txt_address.setText(info.getAddress());
        // The avatar URL and uid go to PersonHeadView together, so the head widget can both show
        // the picture and know which user it belongs to.
        view_person_head.initData(info.getAvatar(),info.getUid(),1);
        txt_des.setText(info.getDes());
        // equals is called on the gender itself, so it must be non-null; "1" gives the male icon,
        // any other value the female one.
        img_gender.setImageResource(info.getGender().equals("1")?R.mipmap.male:R.mipmap.female);
        // The divider is collapsed with GONE rather than INVISIBLE, so a row without it takes no
        // space for it.
        view_driver.setVisibility(info.isShowDriver()?View.VISIBLE:View.GONE);
        // The relation status is parsed with no empty check here, so every item must carry an
        // integer string, such as "0".
        btn_side.initData(Integer.parseInt(info.getRlstatus()),info.getUid());
        // With no level icon, img_lv is cleared so a recycled row does not keep the icon it showed
        // before.
        if(!StrUtil.isEmpty(info.getLevel_icon())) {
            Picasso.with(getContext()).load(Uri.parse(info.getLevel_icon())).into(img_lv);
        } else {
            Picasso.with(getContext()).cancelRequest(img_lv);
            img_lv.setImageDrawable(null);
        }
    }
}
