/*
 * Shows one MD_AboutUserInfo entry as a list row with a 200-pixel-sized avatar, the name, parsed
 * content text and, when present, a colored channel label. Each constructor inflates
 * cell_channel_new_fork into this layout, and getLayoutResId reports the same id. initViews runs
 * on every bind and looks the child views up through the ViewHolder rather than this instance. It
 * wires taps on the row and on layout_zans to open the entry's target, and taps on the label to
 * open its channel, all through the context saved by initView.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_AboutUserInfo;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

public class MsgeUserInfoView extends RelativeLayout implements AdapterItem<MD_AboutUserInfo>{
    /**
     * Set by initView from every constructor, and read by the click listeners when they fire.
     */
    Context context = null ;

    SimpleDraweeView content_head_sdv ;
    TextView content_name_text ;
    TextView content_text ;

    TextView content_type_text ;

    View layout_zans ;

    public MsgeUserInfoView(Context context) {
        super(context);
        initView(context);
    }

    public MsgeUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgeUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_channel_new_fork;
    }


    protected void initView(Context context) {
        this.context = context ;
        LayoutInflater.from(context).inflate(R.layout.cell_channel_new_fork , this , true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_AboutUserInfo info, int positon) {
        // The view fields are looked up again from the holder on each bind, so they point into the
        // row being bound.
        content_head_sdv =(SimpleDraweeView) holder.getView(R.id.content_head_sdv);
        content_name_text=(TextView) holder.getView(R.id.content_name_text);
        content_text=(TextView) holder.getView(R.id.content_text);
        content_type_text=(TextView) holder.getView(R.id.content_type_text);
        layout_zans = holder.getView(R.id.layout_zans);

        // The avatar URL is rewritten by ImageUtil for a 200 by 200 size before it is parsed.
        content_head_sdv.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200,200,info.getAvatar())));
        content_name_text.setText(info.getPetname());
        content_text.setText(ContentParseUtil.getIntence(getContext()).parse(info.getContent(), content_text));

        // A null or empty channel name shows no label, and the else branch clears the text so a
        // recycled row does not keep an earlier entry's channel.
        if (info.getChannel_info() != null && !info.getChannel_info().isEmpty()) {
            SpannableString spannableString = new SpannableString("来至#"+info.getChannel_info()+"#");
            // Coloring starts at index 2, past the two-character prefix, and runs to the end. For
            // a channel named abc the string has 2 + 1 + 3 + 1 = 7 characters, and the span covers
            // indexes 2 to 7, which is the whole #abc#.
            spannableString.setSpan(new ForegroundColorSpan(ColorUtil.getColor(context, R.color.blue_5d9ce7)), 2,spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            content_type_text.setText(spannableString);

            content_type_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentPushUtil.pushToChannelMainActivity(context , info.getChannel_id());
                }
            });
        } else {
            content_type_text.setText("");
        }


        layout_zans.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.starIntent(context,info.getTarget());
            }
        });
        // The whole row opens the same target as layout_zans.
        holder.getConvertView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.starIntent(context,info.getTarget());
            }
        });

    }
}
