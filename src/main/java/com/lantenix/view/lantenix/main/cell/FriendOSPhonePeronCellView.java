/*
 * Builds the row for a user recommended through phone contacts, filling one MD_RmdUserInfo into
 * avatar, nickname, distance, description, a divider and a friend button. initViews looks up each
 * view from the holder, writes the data, and hands the relation status and uid to BtnSideView.
 * BtnSideView's add and delete callbacks store the new status back into the same info object. The
 * third constructor also keeps the adapter and the list it shows.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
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
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class FriendOSPhonePeronCellView extends LinearLayout implements AdapterItem<MD_RmdUserInfo> {
    PersonHeadView view_person_head;
    TextView txt_name;
    ImageView img_gender;
    TextView txt_des;
    View view_driver;
    BtnSideView btn_side;
    TextView txt_address;

    public FriendOSPhonePeronCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public FriendOSPhonePeronCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only this constructor sets adapter and mDatas; the two AttributeSet constructors leave both
     * null.
     */
    public FriendOSPhonePeronCellView(Context context, ArrayList<BaseBean> beans, ExCommonRcvAdapter adapter) {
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
        LayoutInflater.from(context).inflate(R.layout.cell_friend_phone_layout, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_RmdUserInfo info, int position) {
        this.view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        this.txt_name = (TextView) holder.getView(R.id.txt_name);
        this.txt_address = (TextView) holder.getView(R.id.txt_address);
        this.btn_side = (BtnSideView) holder.getView(R.id.btn_side);
        this.img_gender = (ImageView) holder.getView(R.id.img_gender);
        this.txt_des = (TextView) holder.getView(R.id.txt_des);
        this.view_driver = holder.getView(R.id.view_driver);

        txt_name.setText(info.getNickname());
        // The distance is wrapped in parentheses as given; for example, a distance of "1.2km"
        // shows as "(1.2km)".
        txt_address.setText("(" + info.getDistance() + ")");
        view_person_head.initData(info.getAvatar(), info.getUid(), 1);
        txt_des.setText(info.getDes());
        // The divider uses GONE, so it takes no space when isShowDriver is false.
        view_driver.setVisibility(info.isShowDriver() ? View.VISIBLE : View.GONE);
        // getRlstatus must hold a decimal integer string. Any other value makes Integer.parseInt
        // throw NumberFormatException and aborts the rest of the bind.
        btn_side.initData(Integer.parseInt(info.getRlstatus()), info.getUid());
        btn_side.setOnAddOrDelFriendListener(new BtnSideView.onAddOrDelfriendListener() {
            @Override
            public void onAddFriendComplete(int rlStatus) {
                // The new status is written back as a string, so 2 becomes "2". A later rebind of
                // this entry then passes the updated status to initData.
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
