/*
 * Renders one text reply as a single parsed line: the sender's nickname, 回复, the recipient's
 * nickname, then the reply content. The constructors inflate the row layout into the view. Each
 * bind builds the marked-up string with buidContent and the nickname-to-action map with
 * buidContentFormat, then passes both to ContentParseUtil for display. Tapping the text posts a
 * CommentOnItemClickEvent with 0 and the row position on the shared bus.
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
import com.lantenix.view.widget.TextView;

public class CommentTxtView  extends RelativeLayout implements AdapterItem<MD_Reply> {


    TextView txt_content;

    View layout_parent_commentxt;

    public CommentTxtView(Context context) {
        super(context);
        initView(context);
    }

    public CommentTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentTxtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_comment_txt;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_main_comment_txt, this, true);
    }

    // Nicknames are wrapped in ♠ so the parser can turn them into links
    protected  String buidContent(MD_Reply obj){
        // Example: from "A" to "B" with content "hi" gives "♠A♠ 回复 ♠B♠:hi". The content is
        // appended after the colon without a separating space.
        StringBuffer sb = new StringBuffer("");

        sb.append("♠").append(obj.getFrom_nickname()).append("♠").append(" ").append("回复").append(" ")
               .append("♠").append(obj.getTo_nickname()).append("♠").append(":").append(obj.getContent());

        return  sb.toString();
    }

    // Maps each nickname to the action that opens that user's home page
    protected  JSONObject buidContentFormat(MD_Reply obj){
        // Entries are keyed by nickname, so when sender and recipient share a nickname, the second
        // put replaces the first and both names open the recipient's page.
        JSONObject format = new JSONObject();

        String from = String.format("{\"msg_type\":\"push\",\"cmd\":\"my_userhome\",\"params\":{\"id\":\"%s\"}}",obj.getFrom_uid());
        format.put(obj.getFrom_nickname(),from);

        String to = String.format("{\"msg_type\":\"push\",\"cmd\":\"my_userhome\",\"params\":{\"id\":\"%s\"}}",obj.getTo_uid());
        format.put(obj.getTo_nickname(),to);

        return  format;
    }


    @Override
    public void initViews(ViewHolder holder, MD_Reply obj, final int position) {


        txt_content =(TextView)holder.getView(R.id.txt_content);
        layout_parent_commentxt =holder.getView(R.id.layout_parent_commentxt);

        String showContent = buidContent(obj);

        // The map goes in as a JSON string; parse uses it to attach an action to each ♠-wrapped
        // nickname in showContent.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(showContent
                ,txt_content,buidContentFormat(obj).toString()));

        // The click is bound to the text view rather than the whole row. A tap on the row's
        // padding outside the text posts nothing.
        txt_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new CommentOnItemClickEvent(0,position));
            }
        });
    }

}
