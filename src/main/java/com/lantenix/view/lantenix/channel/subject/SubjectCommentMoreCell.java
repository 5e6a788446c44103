/*
 * A row at the end of a comment group. Depending on the item's open flag, it offers either to show
 * all comments with their total count or to collapse them. Tapping it posts a
 * CommentOnItemClickEvent with the row's position on the shared bus, and subscribers handle the
 * expand or collapse.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectMore;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.view.widget.TextView;

public class SubjectCommentMoreCell extends RelativeLayout implements AdapterItem<MD_ChannelSubjectMore> {
    TextView txt_content;

    public SubjectCommentMoreCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectCommentMoreCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectCommentMoreCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout
                .subject_comment_more_view, this, true);

    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.subject_comment_more_view;
    }

    @Override
    public void initViews(ViewHolder holder, MD_ChannelSubjectMore baseBean, final int position) {
        txt_content = holder.getView(R.id.txt_content);
        // The listener is set again on every bind, so the posted position always matches the row
        // now shown; the first event argument is always 1, the same as in the comment text cell.
        txt_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new CommentOnItemClickEvent(1, position));
            }
        });

        // While closed, getNum is inserted through %s, so its string form appears in the label.
        if (!baseBean.isOpen()) {
            txt_content.setText(String.format("\u67e5\u770b\u5168\u90e8(%s)\u6761\u8bc4\u8bba", baseBean.getNum()));
        } else {
            txt_content.setText(String.format("\u70b9\u51fb\u6536\u8d77"));

        }
    }
}
