/*
 * Shows a location message as a recycler adapter item, using the current user's avatar rather than
 * the message's sender. The constructors inflate view_msgchat_right_location into the view itself,
 * and getLayoutResId names the same layout. initViews fills the avatar from XUserMannager and the
 * name field parsed from the JSON message_content. It shows an error icon when the message's send
 * state is 0.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgRecive;
import com.lantenix.manager.XUserMannager;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class MsgChatRightLocationView extends RelativeLayout implements AdapterItem<MD_MsgRecive> {
    Context mContext = null;
    PersonHeadView view_person_head;
    ImageView img_error;
    TextView txt_content;

    public MsgChatRightLocationView(Context context) {
        super(context);
        initView(context);
    }

    public MsgChatRightLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgChatRightLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_msgchat_right_location;
    }

    protected void initView(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_msgchat_right_location, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_MsgRecive data, int position) {
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_content = (TextView) holder.getView(R.id.txt_content);
        img_error = (ImageView) holder.getView(R.id.img_error);

        // The avatar and id come from the user held by XUserMannager, so every row of this type
        // shows that user, whatever the message's sender fields hold.
        view_person_head.initData(XUserMannager.getInstance().getUserInfo().getAvatar(), XUserMannager.getInstance().getUserInfo().getUid() + "", 1);
        JSONObject showData = JSON.parseObject(data.getMessage_content());
        txt_content.setText(showData.getString("name"));

        // Hiding the icon first and then showing it only for state 0 means a reused row never
        // keeps the icon from an earlier message. Every state other than 0 leaves it hidden.
        img_error.setVisibility(GONE);
        if (data.getSendState() == 0) {
            img_error.setVisibility(VISIBLE);
        }
    }
}
