/*
 * Builds the row for a channel member list and fills its avatar and nickname from one
 * MD_ChannelFans entry. The adapter gets the row from getLayout and its layout id from
 * getLayoutResId, then calls initViews on each bind. initViews rebinds the annotated fields to the
 * holder's convert view before writing to them. A tap on img_side posts a ChanneOnItemClickEvent
 * on the shared bus, although initViews hides that view on every bind.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_ChannelFans;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.ChanneOnItemClickEvent;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class ChannelMemberItemView extends RelativeLayout implements AdapterItem<MD_ChannelFans> {
    @Bind(R.id.img_gender)
    ImageView img_gender;
    @Bind(R.id.view_person_head)
    PersonHeadView view_person_head;
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.img_side)
    TextView img_side;

    /**
     * Set by initView from whichever constructor ran.
     */
    Context mContext = null;

    public ChannelMemberItemView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.channel_fans_item;
    }

    protected void initView(Context context) {
        this.mContext = context;
        // getLayoutResId returns this same layout id, so the inflated layout and the adapter's layout
        // id change together.
        LayoutInflater.from(context).inflate(R.layout.channel_fans_item, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_ChannelFans info, final int position) {
        // Binding must come before the writes below, because the fields stay null until it runs.
        // It points them at the views inside the holder's convert view, which the adapter
        // displays.
        ButterKnife.bind(this, holder.getConvertView());
        view_person_head.initData(info.getAvatar(), info.getUid(), 1);
        txt_name.setText(info.getNickname());

        img_side.setVisibility(GONE);
        img_side.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position passed to this bind. The event carries 0 as
                // its first value and that position as its second.
                BusProvider.getInstance().post(new ChanneOnItemClickEvent(0, position));
            }
        });
    }
}
