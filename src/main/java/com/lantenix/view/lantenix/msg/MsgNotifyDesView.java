/*
 * Binds a notification card that shows a 200x200 picture, a title, parsed content text, a time, an
 * optional status line, and a card background chosen by whether the notification has buttons.
 * Clicking the content opens info's target, and clicking the picture opens its user target; both
 * go through IntentUtil.starIntent. The card padding is converted from 10dp once, when the view is
 * built, and is reapplied at the end of every binding.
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
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

public class MsgNotifyDesView extends RelativeLayout implements AdapterItem<MD_NotifyInfo> {

    public Context mContext = null;
    /**
     * These public view fields are reassigned from the holder on every binding.
     */
    public SimpleDraweeView img;
    public TextView title,des,time,show_text;
    public RelativeLayout layout;
    /**
     * Padding in pixels, computed once in initView from 10dp via ViewUtil.dip2px and reused for
     * all four sides.
     */
    private int padding;

    public MsgNotifyDesView(Context context) {
        super(context);
        initView(context);
    }

    public MsgNotifyDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgNotifyDesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_notify_gz_btn;
    }

    protected void initView(Context context) {
        mContext = context;
        //初始化layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.cell_notify_gz_btn, this, true);
        padding = ViewUtil.dip2px(mContext, 10);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NotifyInfo info, int position) {
        img = holder.getView(R.id.img_heand);
        title = holder.getView(R.id.tv_title);
        des = holder.getView(R.id.tv_des);
        time = holder.getView(R.id.time);
        layout = holder.getView(R.id.layout);
        show_text = holder.getView(R.id.tv_show_msg);
        img.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, info.getPic())));
        title.setText(info.getTitle());
        // ContentParseUtil is given the des view as well as the raw content, and whatever it
        // returns is set as the text.
        des.setText(ContentParseUtil.getIntence(mContext).parse(info.getContent(), des));
        // Listeners are set again on every binding, so they replace those of the row's previous
        // notification and close over this info.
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
        time.setText(info.getTime());

        // A non-null, non-empty button list selects the top-variant background; a null or empty
        // list selects the plain one.
        if (info.getButton() != null && !info.getButton().isEmpty()) {
            layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.notify_item_background_top));
        } else {
            layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.notify_item_background));
        }

        String msg = info.getShow_text();
        // StrUtil.isEmpty decides whether the status line is shown; an empty status text hides it
        // completely.
        if(StrUtil.isEmpty(msg)){
            show_text.setVisibility(View.GONE);
        }else{
            show_text.setVisibility(View.VISIBLE);
            // A missing colour string, or one that parseColor cannot parse, keeps the current text
            // colour; this runs only when the status text is non-empty.
            String color = info.getShow_text_color();
            if (!StrUtil.isEmpty(color)) {
                try {
                    show_text.setTextColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    // keep the current text colour
                }
            }
            show_text.setText(msg);
        }

        // setBackgroundDrawable can replace a view's padding with the padding of the new drawable,
        // so padding is set last to keep 10dp on every side whichever background was chosen.
        layout.setPadding(padding, padding, padding, padding);
    }
}
