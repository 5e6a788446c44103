/*
 * Binds one voice comment in a thing's comment list. The header line names the sender and, when
 * present, the reply target. The audio control gets the clip's duration, its source and the reply
 * object. Nicknames are wrapped in ♠ marks, and the whole string goes through ContentParseUtil
 * together with the text view.
 */
package com.lantenix.view.lantenix.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.widget.BtnComentAudioView;
import com.lantenix.view.widget.TextView;

/**
 * 事评论_语音
 */
public class CellThingCommentAudioView extends RelativeLayout implements
        AdapterItem<MD_Reply> {

    TextView txt_content;
    BtnComentAudioView layout_audio;

    public CellThingCommentAudioView(Context context) {
        super(context);
        initView(context);
    }

    public CellThingCommentAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellThingCommentAudioView(Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds only the header, with no message text: from A to B gives ♠A♠ 回复 ♠B♠:, and a null
     * to_nickname gives ♠A♠: alone.
     */
    protected String buidContent(MD_Reply md) {
        StringBuffer stringBuffer = new StringBuffer("");
        stringBuffer.append("♠").append(md.getFrom_nickname()).append("♠");
        if (md.getTo_nickname() != null) {
            stringBuffer.append(" ").append("回复").append(" ").append("♠").append(md.getTo_nickname()).append("♠");
        }
        stringBuffer.append(":");
        return stringBuffer.toString();
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.thing_comment_audio_cell_layout;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.thing_comment_audio_cell_layout, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_Reply md, int position) {
        txt_content = (TextView) holder.getView(R.id.txt_content);
        layout_audio = (BtnComentAudioView) holder.getView(R.id.layout_audio);
        View itemView = holder.getConvertView();
        // The convert view is tagged with the bound position, so code holding the view can recover
        // which reply it shows.
        itemView.setTag(position);
        String content = buidContent(md);
        // Caps the header's width at the screen width less 100dp, leaving that much room beside
        // it; at 1080 px and density 3 the cap is 780 px.
        int minWidth = ViewUtil.dip2px(getContext(), 100);
        int maxWidth = ScreenUtil.defaultCenter().getWidth() - minWidth;
        txt_content.setMaxWidth(maxWidth);

        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(content, txt_content));
        // The reply itself is passed along with its duration and source, so the audio control
        // receives the whole record.
        layout_audio.initData(md.getAudio_time(), md.getAudio(), md);
    }
}
