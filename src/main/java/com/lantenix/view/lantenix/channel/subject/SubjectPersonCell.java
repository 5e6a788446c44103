/*
 * Binds an MD_UserInfo to a person row: nickname, address, time, a gender icon and a head view
 * built from the avatar and uid.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class SubjectPersonCell extends RelativeLayout implements AdapterItem<MD_UserInfo> {

    PersonHeadView view_person_head;
    TextView txt_name;
    TextView txt_address;
    TextView btn_msg;
    ImageView img_gender;
    TextView txt_time;

    public SubjectPersonCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectPersonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectPersonCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_subject_person_list_item,this,true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_subject_person_list_item;
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_UserInfo data, final int position) {
        // Each bind looks the views up again through the holder, so the fields always refer to the
        // row bound most recently.
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_name = (TextView) holder.getView(R.id.txt_name);
        txt_address = (TextView) holder.getView(R.id.txt_address);
        btn_msg = (TextView) holder.getView(R.id.btn_msg);
        img_gender = (ImageView) holder.getView(R.id.img_gender);
        txt_time = (TextView) holder.getView(R.id.txt_time);

        txt_name.setText(data.getNickname());

        txt_address.setText(data.getAddress());

        // The head view receives the avatar, the uid and the fixed value 1.
        view_person_head.initData(data.getAvatar(), data.getUid(), 1);

        // A gender of exactly "1" selects the male icon, and any other value selects the female
        // icon. The comparison calls equals on getGender(), so that value must not be null.
        img_gender.setImageResource(data.getGender().equals("1") ? R.mipmap.icon_male : R.mipmap.icon_female);

        txt_time.setText(data.getAdd_time());

    }
    @Override
    public View getLayout() {
        return this;
    }


}
