/*
 * Binds one text comment as a single line naming the sender, the reply target and the message,
 * parsed by ContentParseUtil. A tap posts the row position on the shared event bus, so a
 * subscriber elsewhere can act on that comment.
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
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.widget.TextView;

/**
 * 事评论_文字
 */
public class CellThingCommentTxtView extends RelativeLayout implements AdapterItem<MD_Reply> {
    TextView txt_content;
    View layout_parent_commentxt;

    public CellThingCommentTxtView(Context context) {
        super(context);
        initView(context);
    }

    public CellThingCommentTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellThingCommentTxtView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The reply target is appended unconditionally, unlike in the voice cell. From A to B with
     * content hi gives ♠A♠ 回复 ♠B♠:hi, and StringBuffer writes a null nickname or content as the
     * text null.
     */
    protected String buidContent(MD_Reply md) {
        StringBuffer stringBuffer = new StringBuffer("");
        stringBuffer.append("♠").append(md.getFrom_nickname()).append("♠").append(" ").append("回复").append(" ").append("♠").append(md.getTo_nickname()).append("♠").append(":").append(md.getContent());
        return stringBuffer.toString();
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.thing_comment_txt_cell_layout;
    }

    protected void initView(Context context) {
        View rootview = LayoutInflater.from(context).inflate(
                R.layout.thing_comment_txt_cell_layout, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_Reply md, final int position) {
        txt_content = (TextView) holder.getView(R.id.txt_content);
        layout_parent_commentxt = holder.getView(R.id.layout_parent_commentxt);
        String content = buidContent(md);
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(content, txt_content));
        // A new listener is set on each bind, replacing the one from the view's previous row, so
        // the posted position matches the current binding.
        txt_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position travels in the event; the receiver must map it back to its own
                // comment list.
                BusProvider.getInstance().post(new CommentOnItemClickEvent(position));
            }
        });
    }


}
