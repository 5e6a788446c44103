/*
 * A cell whose layout_parent opens MyFollowChannelActivity when tapped. The BaseBean passed to
 * initViews is not read. Binding only looks up the text and parent views and installs the click
 * listener. When XUserMannager has user info at tap time, the intent carries that user's uid and
 * CHANNEL_TYPE_FOLLOW as the type. Otherwise the activity starts with no extras.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.activity.my.MyFollowChannelActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.manager.XUserMannager;
import com.lantenix.view.widget.TextView;

public class ChannelItemMoreView extends RelativeLayout implements AdapterItem<BaseBean> {

    TextView txt_channel_more;
    /**
     * Captured in initView for inflation. The click handler uses getContext() instead.
     */
    Context mContext = null;

    View layout_parent;

    public ChannelItemMoreView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelItemMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelItemMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_channel_more;
    }

    protected void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.cell_channel_more, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, BaseBean info, int position) {
        txt_channel_more = (TextView) holder.getView(R.id.txt_channel_more);

        layout_parent = holder.getView(R.id.layout_parent);
        layout_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built at click time, so the user info is read when the tap
                // happens, not when the cell was bound.
                Intent intent = new Intent(getContext(), MyFollowChannelActivity.class);
                // Both extras are added together or not at all. With no user info the intent has
                // neither uid nor type.
                if(XUserMannager.getInstance().getUserInfo()!=null){
                    intent.putExtra("uid", XUserMannager.getInstance().getUserInfo().getUid());
                    intent.putExtra("type", MyFollowChannelActivity.CHANNEL_TYPE_FOLLOW);
                }
                getContext().startActivity(intent);
            }
        });
    }
}
