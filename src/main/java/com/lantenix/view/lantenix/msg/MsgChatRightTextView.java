/*
 * Shows an outgoing text message in a chat list. It inflates its layout into itself, and on each
 * bind shows the avatar from XUserMannager's user info. It shows the error icon only when the send
 * state is 0, and sets the text to what ContentParseUtil returns for the raw message content.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgRecive;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class MsgChatRightTextView extends RelativeLayout implements com.lantenix.adapter.view.recyclerview.AdapterItem<MD_MsgRecive> {

    Context mContext = null;

    public MsgChatRightTextView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MsgChatRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgChatRightTextView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_gu_gu_msg_chat_right_text;
    }

    protected void initView(Context context) {
        this.mContext = context;
        // With attachToRoot true the layout becomes this view's child, so getLayout returns this.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
    }

    PersonHeadView view_person_head;

    TextView txt_content;

    ImageView img_error;

    @Override
    public void initViews(ViewHolder holder, MD_MsgRecive data, int position) {
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_content = (TextView) holder.getView(R.id.txt_content);
        img_error = (ImageView) holder.getView(R.id.img_error);

        view_person_head.initData(XUserMannager.getInstance().getUserInfo().getAvatar(), "" + XUserMannager.getInstance().getUserInfo().getUid(), 1);
        // The icon is hidden first so a reused item that once showed a failed message does not
        // keep the icon for a sent one.
        img_error.setVisibility(View.GONE);
        if(data.getSendState()==0){
            img_error.setVisibility(View.VISIBLE);
        }
        // The TextView is passed along with the content, so the parser gets the target view as
        // well as the string.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(data.getMessage_content(),txt_content));
    }
}
