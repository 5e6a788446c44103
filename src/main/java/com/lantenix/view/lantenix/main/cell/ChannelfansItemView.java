/*
 * Builds the row for a channel's fan list, showing one MD_ChannelFans entry with its avatar,
 * nickname, a level icon and an action button. The button's label and style follow the fan's
 * level. initViews first rebinds the annotated fields to the holder's convert view, then fills
 * them and sets the layout_safe area's visibility from isShow. It also wires the button to post a
 * ChanneOnItemClickEvent with the row position on the shared bus. The adapter gets the row from
 * getLayout and its layout id from getLayoutResId.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_ChannelFans;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.ChanneOnItemClickEvent;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class ChannelfansItemView extends RelativeLayout implements AdapterItem<MD_ChannelFans> {
    @Bind(R.id.img_gender)
    ImageView img_gender;
    @Bind(R.id.view_person_head)
    PersonHeadView view_person_head;
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.img_side)
    TextView img_side;
    @Bind(R.id.level_imge)
    SimpleDraweeView level_imge;
    Context mContext = null;

    public ChannelfansItemView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelfansItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelfansItemView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        LayoutInflater.from(context).inflate(R.layout.channel_fans_item, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_ChannelFans info, final int position) {
        ButterKnife.bind(this, holder.getConvertView());
        view_person_head.initData(info.getAvatar(), info.getUid(), 1);
        txt_name.setText(info.getNickname());
        if (info.isShow()) {
            // layout_safe is fetched from the holder rather than from a bound field. Both branches
            // set its visibility, so a reused row never keeps the previous entry's state.
            holder.getView(R.id.layout_safe).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.layout_safe).setVisibility(GONE);
        }
        // The colour is reset before the level branch because only level "1" turns the text red.
        // Without this reset, a recycled row that once showed level "1" would keep the red text.
        img_side.setTextColor(getResources().getColor(R.color.text_color));
        // Calling equals on the literal makes a null level match nothing here, so null falls
        // through to the final "Fire" branch.
        if ("3".equals(info.getLevel())) {
            img_side.setText("");
            // Background resource 0 removes the background, so level "3" rows show neither a label
            // nor button styling.
            img_side.setBackgroundResource(0);
        } else {
            if ("0".equals(info.getLevel())) {
                img_side.setText("提拔");
                img_side.setBackgroundResource(R.drawable.btn_left_common_bg);
            } else if ("1".equals(info.getLevel())) {
                img_side.setText("设置");
                img_side.setTextColor(Color.parseColor("#E14A4B"));
                img_side.setBackgroundResource(R.drawable.btn_left_red_bg);
            } else {
                img_side.setText("Fire");
                img_side.setBackgroundResource(R.drawable.btn_fire_bg);
            }
        }

        // The icon URL comes from ImageUtil, sized for a width of 20dp converted to pixels for the
        // current screen.
        level_imge.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(getContext(), 20), info.getLevel_icon())));

        img_side.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new ChanneOnItemClickEvent(0, position));
            }
        });
    }
}
