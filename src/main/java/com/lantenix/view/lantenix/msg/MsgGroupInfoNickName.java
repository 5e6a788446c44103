/*
 * Renders one settings row of a group-info list that shows the group name, for an adapter that
 * supplies a ViewHolder. Each constructor inflates the same layout into this view, and initViews
 * later takes the child views from the holder and binds a MD_MsgGroupInfoNickName to them. When
 * the item is editable, the arrow is shown and tapping the row opens EditGroupNickName with a
 * group id cut from the session id. Otherwise the arrow is hidden.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.msg.EditGroupNickName;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgGroupInfoNickName;
import com.lantenix.util.ColorUtil;
import com.lantenix.view.widget.TextView;

public class MsgGroupInfoNickName extends RelativeLayout implements
        AdapterItem<MD_MsgGroupInfoNickName> {
    Context mContext = null;
    TextView txt_title;
    TextView txt_des;
    ImageView arrow_right;
    View layout_parent;

    public MsgGroupInfoNickName(Context context) {
        super(context);
        initView(context);
    }

    public MsgGroupInfoNickName(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MsgGroupInfoNickName(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_group_info_nickname;
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, which
     * getLayout then hands to the adapter as the row; the background is painted white for every
     * constructor path.
     */
    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.cell_msg_group_info_nickname, this, true);
        setBackgroundColor(ColorUtil.getColor(getContext(), R.color.WHITE));
    }

    @Override
    public void initViews(ViewHolder holder, final MD_MsgGroupInfoNickName name, int position) {
        this.txt_title = (TextView) holder.getView(R.id.txt_title);
        this.txt_des = (TextView) holder.getView(R.id.txt_des);
        this.arrow_right = (ImageView) holder.getView(R.id.arrow_right);
        this.layout_parent = holder.getView(R.id.layout_parent);
        this.txt_des.setText(name.getGroup_name());
        // Only editable items get a click listener here, and the arrow's visibility follows the
        // same choice.
        if (name.isEdit()) {
            arrow_right.setVisibility(View.VISIBLE);
            layout_parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), EditGroupNickName.class);
                    // The group id is the second "_"-separated piece of the session id, so "g_42"
                    // gives "42". The session id must contain an underscore for index 1 to exist.
                    intent.putExtra("group_id", name.getSession_id().split("_")[1]);
                    getContext().startActivity(intent);
                }
            });
        } else {
            arrow_right.setVisibility(View.GONE);
        }
    }

    @Override
    public View getLayout() {
        return this;
    }

}
