/*
 * The "more comments" row under a comment list. It shows either a count prompt or a collapse
 * prompt, and it reports taps on the event bus; whoever handles that event does the actual
 * expanding or collapsing.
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
import com.lantenix.bean.enums.Enum_NearbyPetThing;
import com.lantenix.bean.nearby.MD_NearbyMoreComment;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.view.widget.TextView;

/**
 * 更多评论的内容布局
 */
public class CellThingCommentMoreView extends RelativeLayout implements AdapterItem<MD_NearbyMoreComment> {
    TextView txt_content = null;
     View txt_layout = null;

    public CellThingCommentMoreView(Context context) {
        super(context);
        initView(context);
    }

    public CellThingCommentMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellThingCommentMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_thing_comment_more, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_thing_comment_more;
    }

    @Override
    public void initViews(ViewHolder holder, MD_NearbyMoreComment item, final int position) {
        txt_content = holder.getView(R.id.txt_content);
        txt_layout = holder.getView(R.id.txt_layout);
        // When closed, the total is filled into "查看全部%s条评论", so a count of 12 gives 查看全部12条评论;
        // when open, the fixed "点击收起" is shown.
        if (!item.isOpen()) {
            txt_content.setText(String.format("查看全部%s条评论", item.getAllCommentNum()));
        } else {
            txt_content.setText(String.format("点击收起"));
        }
        // The listener is replaced on each bind so it carries this row's position. The event
        // carries the CELL_COMMENT_MORE ordinal, so reordering that enum changes the number that
        // receivers compare against.
        txt_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new CommentOnItemClickEvent(Enum_NearbyPetThing.CELL_COMMENT_MORE.ordinal(),position));
            }
        });

    }

}
