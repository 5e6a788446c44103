/*
 * Renders a row of up to four member slots on a group-info screen, binding a MD_MsgGroupInfoPerson
 * whose entries are members, an invite slot or a delete-mode toggle, chosen by each entry's type.
 * initViews takes the four sets of slot views from the holder, hides every slot, then calls
 * setValue once per entry up to four. setValue fills one slot and installs its avatar click
 * action: removing a member over IMConnection, opening that member's home, starting
 * NewChatActivity with the current members, or asking the hosting GroupInfoActivity to toggle
 * close mode and refresh. The last two require the view's context to be a GroupInfoActivity.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.activity.msg.GroupInfoActivity;
import com.lantenix.activity.msg.NewChatActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.msg.MD_MsgGroupInfoPerson;
import com.lantenix.im.IMConnection;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class MsgGroupInfoPerson extends RelativeLayout implements AdapterItem<MD_MsgGroupInfoPerson> {
    Context mContext = null;
    //-----------------------------------------------------------------------
    //layout_person_1
    View layout_person_1;
    /**
     * Each slot's views are reassigned from the holder on every initViews call, so they always
     * point at the views of the row currently being bound.
     */
    SimpleDraweeView head_image_1;
    TextView txt_name_1;
    ImageView img_close_1;
    //-----------------------------------------------------------------------
    //layout_person_2
    View layout_person_2;
    SimpleDraweeView head_image_2;
    TextView txt_name_2;
    ImageView img_close_2;
    //-----------------------------------------------------------------------
    //layout_person_3
    View layout_person_3;
    SimpleDraweeView head_image_3;
    TextView txt_name_3;
    ImageView img_close_3;
    //-----------------------------------------------------------------------
    //layout_person_4
    View layout_person_4;
    SimpleDraweeView head_image_4;
    TextView txt_name_4;
    ImageView img_close_4;
    public MsgGroupInfoPerson(Context context) {
        super(context);
        initView(context);
    }

    public MsgGroupInfoPerson(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MsgGroupInfoPerson(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_group_info_person;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.cell_msg_group_info_person, this, true);
        setBackgroundColor(ColorUtil.getColor(getContext(), R.color.WHITE));
    }

    @Override
    public void initViews(ViewHolder holder, MD_MsgGroupInfoPerson list, int position) {
        //-----------------------------------------------------------------------
        head_image_1 = (SimpleDraweeView) holder.getView(R.id.head_image_1);
        head_image_2 = (SimpleDraweeView) holder.getView(R.id.head_image_2);
        head_image_3 = (SimpleDraweeView) holder.getView(R.id.head_image_3);
        head_image_4 = (SimpleDraweeView) holder.getView(R.id.head_image_4);
        //-----------------------------------------------------------------------
        txt_name_1 = (TextView) holder.getView(R.id.txt_name_1);
        txt_name_2 = (TextView) holder.getView(R.id.txt_name_2);
        txt_name_3 = (TextView) holder.getView(R.id.txt_name_3);
        txt_name_4 = (TextView) holder.getView(R.id.txt_name_4);
        //-----------------------------------------------------------------------
        layout_person_1 = holder.getView(R.id.layout_person_1);
        layout_person_2 = holder.getView(R.id.layout_person_2);
        layout_person_3 = holder.getView(R.id.layout_person_3);
        layout_person_4 = holder.getView(R.id.layout_person_4);
        //-----------------------------------------------------------------------
        img_close_1 = (ImageView) holder.getView(R.id.img_close_1);
        img_close_2 = (ImageView) holder.getView(R.id.img_close_2);
        img_close_3 = (ImageView) holder.getView(R.id.img_close_3);
        img_close_4 = (ImageView) holder.getView(R.id.img_close_4);
        //-----------------------------------------------------------------------
        layout_person_1.setVisibility(View.INVISIBLE);
        layout_person_2.setVisibility(View.INVISIBLE);
        layout_person_3.setVisibility(View.INVISIBLE);
        layout_person_4.setVisibility(View.INVISIBLE);
        //-----------------------------------------------------------------------
        img_close_1.setVisibility(View.INVISIBLE);
        img_close_2.setVisibility(View.INVISIBLE);
        img_close_3.setVisibility(View.INVISIBLE);
        img_close_4.setVisibility(View.INVISIBLE);
        // Slots are reset to INVISIBLE first because a recycled row may have shown more entries
        // before; INVISIBLE rather than GONE keeps empty slots taking their space. Only the first
        // four entries are displayed, so a size of 2 fills slots one and two and leaves three and
        // four blank.
        int size = list.getUserInfos().size();
        if (size >= 1)
            setValue(layout_person_1, head_image_1, txt_name_1, img_close_1, 0, list, holder);
        if (size >= 2)
            setValue(layout_person_2, head_image_2, txt_name_2, img_close_2, 1, list, holder);
        if (size >= 3)
            setValue(layout_person_3, head_image_3, txt_name_3, img_close_3, 2, list, holder);
        if (size >= 4)
            setValue(layout_person_4, head_image_4, txt_name_4, img_close_4, 3, list, holder);
    }


    /**
     * Shows one slot and fills it from entry i. The avatar view s, not img_close, receives the
     * click listener, and setting a listener on each bind replaces the one left by a recycled row.
     */
    private void setValue(View layout, SimpleDraweeView s,
                          TextView t, final ImageView img_close, final int i, final MD_MsgGroupInfoPerson list, ViewHolder holder) {
        layout.setVisibility(View.VISIBLE);
        // Type 1 is a member: it shows the nickname, the avatar requested at 500 by 500, and
        // either a remove action or a profile link depending on isShowClose.
        if (list.getUserInfos().get(i).getType() == 1) {
            t.setText(list.getUserInfos().get(i).getUserInfo().getNickname());
            t.setTextColor(ColorUtil.getColor(getContext(), R.color.font_important_black));
            s.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, list.getUserInfos().get(i).getUserInfo().getAvatar())));
            // In close mode the close icon is only a marker. Tapping the avatar sends a
            // group_deluser request with this user's uid and the group id taken from the second
            // "_"-separated piece of the session id.
            if (list.getUserInfos().get(i).isShowClose()) {
                img_close.setVisibility(View.VISIBLE);
                s.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> values = new HashMap<>();
                        values.put("users", list.getUserInfos().get(i).getUserInfo().getUid());
                        values.put("group_id", list.getSession_id().split("_")[1]);
                        IMConnection.getInstance().send("group_deluser", values);
                    }
                });
            } else {
                // Outside close mode, the avatar opens the member's home page by uid.
                s.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentPushUtil.pushToUserHome(getContext(), list.getUserInfos().get(i).getUserInfo().getUid());
                    }
                });
            }
        } else if (list.getUserInfos().get(i).getType() == 2) {
            s.setImageURI(Uri.parse("res://com.allavio.bonesocial.activity/" + R.mipmap.msg_group_add_person));
            t.setText("邀请");
            t.setTextColor(ColorUtil.getColor(getContext(), R.color.font_important_red));
            s.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires this row to live in a GroupInfoActivity, which supplies
                    // the full member list; NewChatActivity receives those uids as one
                    // comma-joined string along with the session id.
                    GroupInfoActivity g = (GroupInfoActivity) getContext();
                    Intent intent = new Intent(getContext(), NewChatActivity.class);
                    intent.putExtra("intent_type", NewChatActivity.INTENT_TYPE_YAOQIN);
                    intent.putExtra("user_ids", getGroupInfoIds(g.getGroupInfo().getUser_list()));
                    intent.putExtra("session_id", list.getSession_id());
                    getContext().startActivity(intent);
                }
            });
        } else {
            s.setImageURI(Uri.parse("res://com.allavio.bonesocial.activity/" + R.mipmap.msg_group_del_person));
            // Any type other than 1 or 2 becomes the delete toggle. Its label depends on whether
            // the activity's group info is already in close mode, and a tap calls
            // recordIsShowCloseAndRefresh on the activity.
            final GroupInfoActivity g = (GroupInfoActivity) getContext();
            if (g.getGroupInfo().isShowClose())
                t.setText("取消");
            else
                t.setText("删除");
            t.setTextColor(ColorUtil.getColor(getContext(), R.color.font_important_red));
            s.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    g.recordIsShowCloseAndRefresh();

                }
            });
        }

    }

    /**
     * Joins the uids in the list with commas and then drops the trailing comma, so uids a and b
     * give "a,b". An empty list returns an empty string without touching the builder.
     */
    final String getGroupInfoIds(ArrayList<MD_UserInfo> user_list) {
        String s = "";
        if (!user_list.isEmpty()) {
            StringBuilder builder = new StringBuilder(s);
            for (BaseBean b : user_list) {
                if (b instanceof MD_UserInfo) {
                    builder.append(((MD_UserInfo) b).getUid()).append(",");
                }
            }
            s = builder.deleteCharAt(builder.length() - 1).toString();
        }
        return s;
    }

    @Override
    public View getLayout() {
        return this;
    }
}
