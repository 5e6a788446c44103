/*
 * A comment row that shows one reply as rich text. buidContent joins the sender's nickname, an
 * optional fixed phrase with the receiver's nickname, and the message body, wrapping each nickname
 * in a marker character. ContentParseUtil then turns that string into the displayed text. Tapping
 * the row posts a CommentOnItemClickEvent with the row position on the shared bus.
 */
package com.lantenix.view.lantenix.channel.subject;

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
import com.lantenix.view.widget.TextView;

public class SubjectCommentTxtCell extends RelativeLayout implements AdapterItem<MD_Reply> {
    TextView txt_content;

    public SubjectCommentTxtCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectCommentTxtCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectCommentTxtCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout
                .subject_comment_txt_view, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.subject_comment_txt_view;
    }

    /**
     * 拼装评论内容
     *
     * @param reply
     * @return
     */
    protected String buidContent(MD_Reply reply) {
        // Example with sender A, receiver B and content hi, writing M for the marker: MA, M,
        // space, phrase, space, MB, M, colon, hi. Without a receiver it becomes MA, M, colon, hi.
        StringBuffer sbContent = new StringBuffer("");
        sbContent.append("\u2660");
        sbContent.append(reply.getFrom_nickname());
        if (reply.getTo_nickname() != null) {
            sbContent.append("\u2660");
            sbContent.append(" ");
            sbContent.append("\u56de\u590d");
            sbContent.append(" ");
            sbContent.append("\u2660");
            sbContent.append(reply.getTo_nickname());
        }
        sbContent.append("\u2660").append(":").append(reply.getContent());
        return sbContent.toString();
    }

    /**
     * 拼装评论跳转格式
     *
     * @param reply
     * @return
     */
    protected JSONObject buidContentFormat(MD_Reply reply) {
        // Keys are nicknames and values are push command JSON strings carrying that user's uid. If
        // sender and receiver share a nickname they share one key, and the receiver's entry, put
        // second, wins.
        JSONObject objContent = new JSONObject();
        objContent.put(reply.getFrom_nickname(), String.format("{\"msg_type\":\"push\",\"cmd\":\"my_userhome\",\"params\":{\"id\":\"%s\"}}", reply.getFrom_uid()));
        objContent.put(reply.getTo_nickname(), String.format("{\"msg_type\":\"push\",\"cmd\":\"my_userhome\",\"params\":{\"id\":\"%s\"}}", reply.getTo_uid()));
        return objContent;
    }

    @Override
    public void initViews(ViewHolder holder, MD_Reply reply, final int position) {
        txt_content = holder.getView(R.id.txt_content);
        String pinlun = buidContent(reply);

        // An empty format string is passed, so the parser works only from the marked-up text.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(pinlun, txt_content, ""));
        txt_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the bound position so the subscriber can tell which comment row was
                // tapped.
                BusProvider.getInstance().post(new CommentOnItemClickEvent(1, position));
            }
        });
    }
}
