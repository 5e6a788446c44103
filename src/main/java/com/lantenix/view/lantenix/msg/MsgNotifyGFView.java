/*
 * Binds a notification card with a 200x200 picture, a title, parsed content, a time and an
 * optional coloured status line; this card does not handle a button-dependent background or
 * padding. The picture URL is logged before it is loaded. Clicking the content opens info's
 * target, and clicking the picture opens its user target; both go through IntentUtil.starIntent.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_NotifyInfo;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

public class MsgNotifyGFView extends RelativeLayout implements AdapterItem<MD_NotifyInfo> {

    public Context mContext = null;
    public SimpleDraweeView img;
    /**
     * These public view fields are reassigned from the holder on every binding.
     */
    public TextView title,des,time,show_text;

    public MsgNotifyGFView(Context context) {
        super(context);
        initView(context);
    }

    public MsgNotifyGFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgNotifyGFView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_notify_gf_nbtn;
    }

    protected void initView(Context context) {
        mContext = context;
        //初始化layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.cell_notify_gf_nbtn, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NotifyInfo info, int position) {
        img = holder.getView(R.id.img_heand);
        title = holder.getView(R.id.tv_title);
        des = holder.getView(R.id.tv_des);
        time = holder.getView(R.id.time);
        show_text = holder.getView(R.id.tv_show_msg);
        // Logs the same sized URL that is loaded on the next line, so the logged value matches the
        // request.
        AppLogUtil.log_i(MsgNotifyGFView.class.getSimpleName(),ImageUtil.getImageUrlBySize(200, 200, info.getPic()));
        img.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, info.getPic())));
        title.setText(info.getTitle());
        // ContentParseUtil is given both the raw content and the des view, and its result is set
        // as the text.
        des.setText(ContentParseUtil.getIntence(mContext).parse(info.getContent(), des));
        time.setText(info.getTime());
        String msg = info.getShow_text();
        if(StrUtil.isEmpty(msg)){
            show_text.setVisibility(View.GONE);
        }else{
            show_text.setVisibility(View.VISIBLE);
            show_text.setText(msg);
            // A missing colour string, or one that parseColor cannot parse, keeps the current text
            // colour; this runs only when the status text is non-empty.
            try {
                // The broad catch also covers a null colour string, because Color.parseColor
                // dereferences its argument.
                show_text.setTextColor(Color.parseColor(info.getShow_text_color()));
            } catch (RuntimeException e) {
                // The raw colour value is logged instead of applied, which leaves a trace of what
                // the server sent.
                AppLogUtil.log_i(MsgNotifyGFView.class.getSimpleName(), "show_text_color: " + info.getShow_text_color());
            }
        }

        // Listeners are set again on every binding, replacing those of the previous notification
        // shown in this row.
        des.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.starIntent(getContext(), info.getTarget());
            }
        });
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.starIntent(getContext(), info.getUser_target());
            }
        });
    }
}
