/*
 * Binds one MD_UserInfo into a reusable user row that shows the avatar, name, address, gender
 * icon, level icon, a relation button (btn_side) and a message button. Each call to initViews
 * looks up the child views from the ViewHolder again, resets both buttons to visible, and then
 * hides them according to the item's flags and whether the user is the signed-in one. The relation
 * status is written back into the bound MD_UserInfo when an add or delete finishes, so a later
 * bind of the same item reads the new value. Tapping the message button opens ChatActivity, and
 * tapping the row opens the user's home page.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.activity.msg.ChatActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

public class MainPersonView extends RelativeLayout implements android.view.View.OnClickListener,AdapterItem<MD_UserInfo> {
    PersonHeadView view_person_head;
    TextView txt_name;
    ImageView img_gender;
    TextView txt_address;
    BtnSideView btn_side;
    TextView btn_msg;

    ImageView img_lv;
    public MainPersonView(Context context) {
        super(context);
        initView(context);
    }

    public MainPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainPersonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context){
        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.view_main_person_cell, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_main_person_cell;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View getLayout() {
        return this;
    }


    @Override
    public void initViews(ViewHolder holder, final MD_UserInfo info, final int position) {
        // The children are fetched through the holder on every bind rather than kept from
        // construction, so the fields always point at the row being bound.
        view_person_head=(PersonHeadView)holder.getView(R.id.view_person_head);
        txt_name=(TextView)holder.getView(R.id.txt_name);
        txt_address=(TextView)holder.getView(R.id.txt_address);
        btn_msg=(TextView)holder.getView(R.id.btn_msg);
        btn_side=(BtnSideView)holder.getView(R.id.btn_side);
        img_gender=(ImageView)holder.getView(R.id.img_gender);
        img_lv=(ImageView)holder.getView(R.id.img_lv);

        // Both buttons are made visible first because the steps below can only hide them; without
        // this a reused row would stay hidden after showing a user whose buttons were hidden.
        btn_msg.setVisibility(View.VISIBLE);
        btn_side.setVisibility(View.VISIBLE);
        txt_name.setText(info.getNickname());
        txt_address.setText(info.getAddress());
        view_person_head.initData(info.getAvatar(),info.getUid(),1);
        // Only the string "1" selects the male icon; any other value, including null, selects the
        // female one.
        img_gender.setImageResource("1".equals(info.getGender())? R.mipmap.male:R.mipmap.female);
        // An empty or null status falls back to 2. A non-empty value must be an integer string,
        // since Integer.parseInt throws on anything else.
        if(!StrUtil.isEmpty(info.getRlstatus())){
            btn_side.initData(Integer.parseInt(info.getRlstatus()),info.getUid());
        }else {
            btn_side.initData(2,info.getUid());
        }

        // The result code is stored back on the item as a string, for example 1 becomes "1", so
        // the status check above and the care check below see it on the next bind.
        btn_side.setOnAddOrDelFriendListener(new BtnSideView.onAddOrDelfriendListener() {
            @Override
            public void onAddFriendComplete(int resultStatus) {
                info.setRlstatus(resultStatus+"");
            }

            @Override
            public void onDelFriendComplete(int resultStatus) {
                info.setRlstatus(resultStatus+"");
            }
        });

        // With the message button gone, btn_side is pinned to the parent's right edge with a 10dp
        // right margin, so it takes the place the message button held.
        if(!info.isShowBtnMsg()){
            btn_msg.setVisibility(View.GONE);
            //配置布局
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_side.getLayoutParams();
            layoutParams.setMargins(0,0, ViewUtil.dip2px(getContext(),10),0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btn_side.setLayoutParams(layoutParams);
        }
        // When the care button is not wanted, btn_side is hidden unless the status is exactly "0";
        // an empty or null status also hides it.
        if(!info.isShowBtnCare()){
            if(!"0".equals(info.getRlstatus())){
                btn_side.setVisibility(GONE);
            }
        }

        btn_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), ChatActivity.class);
                // The session id is the uid with "1_" in front, for example uid 42 gives "1_42".
                intent.putExtra("session_id","1_"+info.getUid());
                intent.putExtra("name",info.getNickname());
                intent.putExtra("avatar",info.getAvatar());
                getContext().startActivity(intent);
            }
        });
        // This check runs after the other visibility steps, so on the current user's own row both
        // buttons end up hidden whatever the flags say.
        if (XUserMannager.getInstance().checkIsMe(info.getUid())) {
            btn_msg.setVisibility(View.GONE);
            btn_side.setVisibility(View.GONE);
        }
        // With no level icon, any pending load into img_lv is cancelled and its image is cleared,
        // so a recycled row does not keep the previous user's icon.
        if(!StrUtil.isEmpty(info.getLevel_icon())) {
            Picasso.with(getContext()).load(Uri.parse(info.getLevel_icon())).into(img_lv);
        } else {
            Picasso.with(getContext()).cancelRequest(img_lv);
            img_lv.setImageDrawable(null);
        }
        // The listener goes on the holder's convert view, so a tap anywhere on the row outside the
        // buttons opens the user's home page.
        holder.getConvertView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentPushUtil.pushToUserHome(getContext(), info.getUid());
            }
        });
    }
}
