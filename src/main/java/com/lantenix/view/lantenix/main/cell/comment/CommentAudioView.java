/*
 * Renders one reply in a comment list as a header line, the sender's nickname, the word 回复 and the
 * recipient's nickname, followed by an audio button. The constructors inflate the row layout into
 * the view itself. On every bind, initViews looks up the child views through the ViewHolder and
 * builds the header text with buidContent. It builds the nickname-to-action map with
 * buidContentFormat, hands both to ContentParseUtil, and passes the audio fields to
 * BtnComentAudioView. A tap anywhere on the cell posts a CommentOnItemClickEvent carrying 0 and
 * the row position on the shared bus.
 */
package com.lantenix.view.lantenix.main.cell.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.widget.BtnComentAudioView;
import com.lantenix.view.widget.TextView;

public class CommentAudioView  extends RelativeLayout implements AdapterItem<MD_Reply> {


    /**
     * These child references are replaced on every initViews call, so they always point at the
     * views of the row currently being bound.
     */
    TextView txt_content;

    BtnComentAudioView layout_audio;

    View layout_cell;

    public CommentAudioView(Context context) {
        super(context);
        initView(context);
    }

    public CommentAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentAudioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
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
        // Passing attachToRoot true makes the inflated layout a child of this RelativeLayout,
        // which getLayout then returns as the row.
        LayoutInflater.from(context).inflate(R.layout.cell_main_comment_audio, this, true);
    }

    // Nicknames are wrapped in ♠ so the parser can turn them into links
    protected  String buidContent(MD_Reply obj){
        // Example: from "A" to "B" gives "♠A♠ 回复 ♠B♠:". No reply text is appended here, unlike the
        // text cell, because this row shows the audio button instead.
        StringBuffer sb = new StringBuffer("");

        sb.append("♠").append(obj.getFrom_nickname()).append("♠").append(" ").append("回复").append(" ")
                .append("♠").append(obj.getTo_nickname()).append("♠").append(":");
        return  sb.toString();
    }

    // Maps each nickname to the action that opens that user's home page
    protected  JSONObject buidContentFormat(MD_Reply obj){
        JSONObject format = new JSONObject();

        // When both nicknames are equal, the second put overwrites this entry, so both marked
        // names map to the recipient's uid.
        String from = String.format("{\"msg_type\":\"push\",\"cmd\":\"my_userhome\",\"params\":{\"id\":\"%s\"}}",obj.getFrom_uid());
        format.put(obj.getFrom_nickname(),from);

        String to = String.format("{\"msg_type\":\"push\",\"cmd\":\"my_userhome\",\"params\":{\"id\":\"%s\"}}",obj.getTo_uid());
        format.put(obj.getTo_nickname(),to);

        return  format;
    }


    @Override
    public void initViews(ViewHolder holder, MD_Reply obj, final int position) {


        txt_content =(TextView)holder.getView(R.id.txt_content);

        layout_audio = (BtnComentAudioView)holder.getView(R.id.layout_audio);

        layout_cell = holder.getView(R.id.layout_cell);

        holder.getConvertView().setTag(position);

        String showContent = buidContent(obj);

        // The header's max width is the screen width minus 100dp. For example, if 100dp converts
        // to 300px, a 1080px-wide screen gives 780px.
        int padWide = ViewUtil.dip2px(getContext(),100);
        int textWide = ScreenUtil.defaultCenter().getWidth();

        txt_content.setMaxWidth(textWide - padWide);

        // The map is serialized to a JSON string because parse takes the format as text alongside
        // the marked-up content.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(showContent,txt_content,buidContentFormat(obj).toString()));

        layout_audio.initData(obj.getAudio_time(),obj.getAudio(),obj);

        // A new listener is set on each bind, so the posted position is the one captured for the
        // current row. That position has to be final for the anonymous class to read it.
        layout_cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new CommentOnItemClickEvent(0,position));
            }
        });

    }
}
