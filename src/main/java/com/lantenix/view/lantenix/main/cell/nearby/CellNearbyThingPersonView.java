/*
 * Shows one nearby user: avatar, nickname, address, gender icon and a signature line. The view
 * inflates cell_nearby_person when constructed. The adapter's initViews call looks up the children
 * through the ViewHolder and fills them from an MD_NearbyUserInfo.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.MD_NearbyUserInfo;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class CellNearbyThingPersonView extends RelativeLayout implements AdapterItem<MD_NearbyUserInfo> {
    PersonHeadView view_person_head;
    TextView txt_name;
    TextView txt_address;
    TextView btn_msg;
    ImageView img_gender;
    TextView photo_des;

    public CellNearbyThingPersonView(Context context) {
        super(context);
        initView(context);
    }

    public CellNearbyThingPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellNearbyThingPersonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_person;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_person, this, true);
    }


    @Override
    public void initViews(ViewHolder holder, MD_NearbyUserInfo item, int position) {
        view_person_head = holder.getView(R.id.view_person_head);
        txt_name=holder.getView(R.id.txt_name);
        txt_address=holder.getView(R.id.txt_address);
        btn_msg=holder.getView(R.id.btn_msg);
        img_gender=holder.getView(R.id.img_gender);
        photo_des=holder.getView(R.id.photo_des);

        // The distance is written into btn_msg, but the view is hidden first, so that text only
        // appears if this visibility is changed.
        btn_msg.setVisibility(GONE);
        btn_msg.setText(item.getDistance());
        txt_name.setText(item.getNickname());
        txt_address.setText(item.getAddress());
        // The head view receives the avatar and the uid; the third argument is always the constant
        // 1.
        view_person_head.initData(item.getAvatar(), item.getUid(), 1);//头像
        // Any gender other than "1", null included, gets the second icon.
        img_gender.setImageResource("1".equals(item.getGender()) ? R.mipmap.icon_male : R.mipmap.icon_female);//性别
        // The signature is run through ContentParseUtil together with the item's content format.
        // photo_des shows the parsed result, not the raw signature string.
        photo_des.setText(ContentParseUtil.getIntence(getContext()).parse(item.getSign_content(),photo_des,item.getContent_format()));  //宣言


    }



}
