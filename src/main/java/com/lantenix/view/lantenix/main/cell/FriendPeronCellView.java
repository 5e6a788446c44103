/*
 * Builds the row for a recommended user in the friend list from one MD_RmdUserInfo. It shows
 * avatar, nickname, address, description, gender icon, level icon, a divider and a friend
 * add/remove button. initViews fetches each view from the holder into the fields, fills them,
 * loads the level icon with Picasso, and passes the relation status and uid to BtnSideView. The
 * button's add and delete callbacks write the new status back into the info object, so the next
 * bind of that entry starts from it.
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
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_RmdUserInfo;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FriendPeronCellView extends LinearLayout implements AdapterItem<MD_RmdUserInfo> {
    PersonHeadView view_person_head;
    TextView txt_name;
    ImageView img_gender;
    ImageView img_lv;
    TextView txt_des;
    View view_driver;
    BtnSideView btn_side;
    TextView txt_address;

    public FriendPeronCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public FriendPeronCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The adapter and data list are kept only when this constructor is used; the AttributeSet
     * constructors leave both null.
     */
    public FriendPeronCellView(Context context, ArrayList<BaseBean> beans, ExCommonRcvAdapter adapter) {
        super(context);
        this.adapter = adapter;
        mDatas = beans;
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_friend_person_item;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_friend_person_item, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_RmdUserInfo info, int position) {
        // Views are fetched from the holder on every bind, so the fields track whichever holder
        // this bind is filling.
        this.view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        this.txt_name = (TextView) holder.getView(R.id.txt_name);
        this.txt_address = (TextView) holder.getView(R.id.txt_address);
        this.btn_side = (BtnSideView) holder.getView(R.id.btn_side);
        this.img_gender = (ImageView) holder.getView(R.id.img_gender);
        this.txt_des = (TextView) holder.getView(R.id.txt_des);
        this.view_driver = holder.getView(R.id.view_driver);
        this.img_lv = (ImageView) holder.getView(R.id.img_lv);
        txt_name.setText(info.getNickname());
        txt_address.setText(info.getAddress());
        view_person_head.initData(info.getAvatar(), info.getUid(), 1);
        txt_des.setText(info.getDes());
        // male / female icon
        if (info.getGender().equals("1")) {
            // Only the exact string "1" picks the male icon; every other value shows the female
            // icon.
            img_gender.setImageResource(R.mipmap.icon_male);
        } else {
            img_gender.setImageResource(R.mipmap.icon_female);
        }
        // The divider uses GONE rather than INVISIBLE, so a hidden divider leaves no gap.
        view_driver.setVisibility(info.isShowDriver() ? View.VISIBLE : View.GONE);
        // Integer.parseInt throws NumberFormatException unless getRlstatus is a decimal integer
        // string such as "1".
        btn_side.initData(Integer.parseInt(info.getRlstatus()), info.getUid());
        // With no icon the image is cleared and any pending load cancelled, so a recycled row
        // shows no level icon.
        if (!StrUtil.isEmpty(info.getLevel_icon())) {
            // Picasso loads the icon asynchronously into img_lv and replaces any earlier request
            // aimed at that same view, which matters when the row is reused.
            Picasso.with(getContext()).load(Uri.parse(info.getLevel_icon())).into(img_lv);
        } else {
            Picasso.with(getContext()).cancelRequest(img_lv);
            img_lv.setImageDrawable(null);
        }
        btn_side.initData(Integer.parseInt(info.getRlstatus()), info.getUid());
        btn_side.setOnAddOrDelFriendListener(new BtnSideView.onAddOrDelfriendListener() {
            @Override
            public void onAddFriendComplete(int rlStatus) {
                // The int status is stored as its decimal string, so 1 becomes "1", the form
                // parseInt reads back on the next bind.
                info.setRlstatus("" + rlStatus);
            }

            @Override
            public void onDelFriendComplete(int rlStatus) {
                info.setRlstatus("" + rlStatus);
            }
        });
    }

    ExCommonRcvAdapter adapter;
    ArrayList<BaseBean> mDatas;
}
