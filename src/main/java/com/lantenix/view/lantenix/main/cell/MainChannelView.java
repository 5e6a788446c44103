/*
 * Builds the row for a channel entry on the main screen, showing a title, a time and an icon for
 * one MD_ChannelInfo. initViews fetches its views from the holder and hides each part first. It
 * reveals a part only when the matching field is non-empty, so a recycled row never shows the
 * previous entry's text or icon. Tapping the title area hands the entry's target to IntentUtil to
 * open it.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

public class MainChannelView extends RelativeLayout implements AdapterItem<MD_ChannelInfo> {

    TextView txt_channel;
    View layout_channel;
    ImageView img_icon;
    TextView txt_time;
    public MainChannelView(Context context) {
        super(context);
        initView(context);
    }

    public MainChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_channel;
    }

    protected void initView(Context context) {
        // With attachToRoot set to true, inflate returns this view itself, so the bind call below
        // receives the whole row as its source.
        View view = LayoutInflater.from(context).inflate(R.layout.cell_main_channel, this, true);
        ButterKnife.bind(this,view);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_ChannelInfo info, int position) {
        this.txt_channel = (TextView) holder.getView(R.id.txt_channel);
        this.layout_channel = holder.getView(R.id.layout_channel);
        this.txt_time = (TextView) holder.getView(R.id.txt_time);
        this.img_icon = (ImageView) holder.getView(R.id.img_icon);
        // INVISIBLE keeps the space of the hidden parts, so each row keeps its layout whether or
        // not a title or time is present.
        layout_channel.setVisibility(View.INVISIBLE);
        txt_time.setVisibility(View.INVISIBLE);
        if (!StrUtil.isEmpty(info.getTitle())) {
            txt_channel.setText(info.getTitle());
            layout_channel.setVisibility(View.VISIBLE);
        }
        // The time is checked separately from the title. For example, an entry with an empty title
        // but an addtime shows the time while the title area stays hidden.
        if (!StrUtil.isEmpty(info.getAddtime())) {
            txt_time.setText(info.getAddtime());
            txt_time.setVisibility(View.VISIBLE);
        }

        layout_channel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures info at bind time and is replaced on every bind, so a
                // click opens the target of the entry last bound to this row.
                IntentUtil.starIntent(getContext(), info.getTarget());
            }
        });
        // The icon is hidden before the check so that an entry without an s_icon never shows the
        // previous entry's image.
        img_icon.setVisibility(View.INVISIBLE);
        if (!StrUtil.isEmpty(info.getS_icon())) {
            img_icon.setVisibility(View.VISIBLE);
            Picasso.with(getContext()).load(Uri.parse(info.getS_icon())).into(img_icon);
        }
    }
}
