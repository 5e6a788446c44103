/*
 * Renders one organiser row in a recycler list and offers call and message actions for it. The
 * constructors inflate cell_friend_view into the view, and getLayoutResId reports the same layout
 * so holders built from it contain the expected ids. initViews fills the row from an
 * MD_ApplyOrganizer and looks up subviews through the holder, not through this view. The call and
 * message buttons get new listeners on every bind, and each listener captures that position's
 * organiser.
 */
package com.lantenix.view.lantenix.nearby.plans;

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
import com.lantenix.bean.nearby.plans.MD_ApplyOrganizer;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class CellApplyOrganizerView extends RelativeLayout implements View.OnClickListener, AdapterItem<MD_ApplyOrganizer> {
    /**
     * Each of these fields is reassigned on every initViews call from the holder, so they refer to
     * the row bound last.
     */
    PersonHeadView view_person_head = null;
    TextView txt_name = null;//名字
    TextView txt_des = null;//标签
    TextView text_location = null;//地址
    Context context = null;
    ImageView gender_image = null;//性别
    ImageView phone_btn = null;//电话
    ImageView im_btn = null;//私信

    public CellApplyOrganizerView(Context context) {
        super(context);
        initView(context);
    }

    public CellApplyOrganizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellApplyOrganizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        // Must match the layout inflated in initView, since holder lookups by id depend on it.
        return R.layout.cell_friend_view;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_friend_view, this, true);
        // Kept for onClick below; the per-row listeners use getContext() instead.
        this.context = context;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_ApplyOrganizer organizer, int position) {
        // The views come from the holder, so a recycled row reuses them, and this bind overwrites
        // the name, head, gender icon and listeners left by the previous item.
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_name = (TextView) holder.getView(R.id.txt_name);
        txt_des = (TextView) holder.getView(R.id.txt_des);
        text_location = (TextView) holder.getView(R.id.text_location);
        gender_image = (ImageView) holder.getView(R.id.gender_image);
        phone_btn = (ImageView) holder.getView(R.id.phone_btn);
        im_btn = (ImageView) holder.getView(R.id.im_btn);


        // 基本数据设置
        view_person_head.initData(organizer.getAvatar(), organizer.getUid(), 1);
        txt_name.setText(organizer.getNickname());
        // 男为1
        gender_image.setImageResource(organizer.getGender().equals("1") ? R.mipmap.male : R.mipmap.female);


        // 电话按钮点击
        phone_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone shows a toast instead of opening the dialer. ACTION_DIAL only
                // fills the number into the dialer and does not place the call.
                if(StrUtil.isEmpty(organizer.getPhone()))
                {
                    ToastUtil.getInstance().showToast(getContext(), "组织者没有留电话号码！");
                }
                else
                {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + organizer.getPhone()));
                    getContext().startActivity(intent);
                }
            }
        });
        // 私信
        im_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_chat;
                intent_chat = new Intent(getContext(), ChatActivity.class);
                // The session id is "1_" followed by the uid, so uid 42 gives "1_42". Nickname and
                // avatar travel as extra intent fields.
                intent_chat.putExtra("session_id", "1_" + organizer.getUid());
                intent_chat.putExtra("name", organizer.getNickname());
                intent_chat.putExtra("avatar", organizer.getAvatar());
                getContext().startActivity(intent_chat);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only cell_btn_id is handled: it dials the number stored as the tapped view's tag, so
        // that tag must be set. Other ids are ignored.
        switch (v.getId()) {
            case R.id.cell_btn_id:
                context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + v.getTag().toString())));

        }
    }
}
