/*
 * Shows one voice reply in a comment list: a heading naming the writer and, for a reply, the
 * person answered, plus an audio button that receives the clip. buidContent builds the heading,
 * which is passed through ContentParseUtil before display. The audio view gets the clip length,
 * the clip and the whole reply object.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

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
 * 宠友圈评论体单元内容
 */
public class CellThingCommentAudioView extends RelativeLayout implements AdapterItem<MD_Reply> {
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

    public CellThingCommentAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each nickname is placed between two U+2660 characters. Writer "A" answering "B" gives "♠A♠
     * 回复 ♠B♠:", and with no addressee the result is just "♠A♠:". The reply's own text is not added
     * here.
     */
    protected String buidContent(MD_Reply nearbyNewComment) {
        StringBuffer sb = new StringBuffer("");
        sb.append("\u2660");
        sb.append(nearbyNewComment.getFrom_nickname());
        sb.append("\u2660");
        if (nearbyNewComment.getTo_nickname() != null) {
            sb.append(" ");
            sb.append("回复");
            sb.append(" ");
            sb.append("\u2660");
            sb.append(nearbyNewComment.getTo_nickname());
            sb.append("\u2660");
        }
        sb.append(":");
        return sb.toString();
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_comment_audio;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_main_comment_audio, this, true);
    }

    @Override
    public void initViews(final ViewHolder holder, MD_Reply nearbyNewComment, int position) {
        txt_content = holder.getView(R.id.txt_content);
        layout_audio = holder.getView(R.id.layout_audio);
        // Stores the adapter position as the row view's tag.
        holder.getConvertView().setTag(position);
        String content = buidContent(nearbyNewComment);
        // The text's maximum width is the screen width minus 100dp, whatever this local's name
        // suggests.
        int margin15 = ViewUtil.dip2px(getContext(), 100);
        txt_content.setMaxWidth(ScreenUtil.defaultCenter().getWidth() - margin15);
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(content,txt_content));
        // The audio button gets the duration and clip first, plus the full reply.
        layout_audio.initData(nearbyNewComment.getAudio_time(),nearbyNewComment.getAudio(),nearbyNewComment);
    }
}
