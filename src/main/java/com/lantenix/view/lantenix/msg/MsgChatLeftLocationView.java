/*
 * Shows a received location message as one item type of the recycler adapter. Each constructor
 * inflates view_msgchat_left_location into the view itself. getLayout returns this view, and
 * getLayoutResId names the same layout. initViews fetches the avatar, name and content children
 * through the holder and fills them from an MD_MsgRecive.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgRecive;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class MsgChatLeftLocationView extends RelativeLayout implements AdapterItem<MD_MsgRecive> {
    Context mContext = null;
    PersonHeadView view_person_head;
    TextView txt_name;
    TextView txt_content;

    public MsgChatLeftLocationView(Context context) {
        super(context);
        initView(context);
    }

    public MsgChatLeftLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgChatLeftLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_msgchat_left_location;
    }

    protected void initView(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_msgchat_left_location, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_MsgRecive data, int position) {
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_name = (TextView) holder.getView(R.id.txt_name);
        txt_content = (TextView) holder.getView(R.id.txt_content);
        // String concatenation turns the sender id into the text form that initData takes.
        view_person_head.initData(data.getAvatar(), "" + data.getFrom_uid(), 1);
        txt_name.setText(data.getNickname());
        // message_content is parsed as JSON text, and only its name field is shown. If the key is
        // absent, getString returns null.
        JSONObject showData = JSON.parseObject(data.getMessage_content());
        txt_content.setText(showData.getString("name"));
    }
}
