/*
 * Placeholder row for a comment list with nothing in it. The constructors inflate the shared
 * empty-list layout into this view. On each bind the parent is resized to a square as wide as the
 * screen, the logo is set to the comment-specific empty image, and the second image is hidden.
 * Neither the bound BaseBean nor the position is read.
 */
package com.lantenix.view.lantenix.main.cell.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

public class CommentNoPinlunView  extends RelativeLayout implements AdapterItem<BaseBean> {

    ImageView img_zi;
    ImageView img_logo ;
    View layout_parent;


    public CommentNoPinlunView(Context context) {
        super(context);
        initView(context);
    }

    public CommentNoPinlunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentNoPinlunView(Context context, AttributeSet attrs, int defStyle) {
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
        LayoutInflater.from(context).inflate(R.layout.view_list_empty, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, BaseBean obj, int position) {

        img_logo = (ImageView) holder.getView(R.id.img_logo);
        img_zi = (ImageView) holder.getView(R.id.img_zi);
        layout_parent = holder.getView(R.id.layout_parent);

        // Width and height are both the screen width, so the placeholder fills a square matching
        // the screen's width.
        ViewUtil.setViewSize(layout_parent,ScreenUtil.defaultCenter().getWidth(),ScreenUtil.defaultCenter().getWidth());
        img_logo.setImageDrawable(getResources().getDrawable(R.mipmap.comment_empty_logo));
        // GONE rather than INVISIBLE, so the hidden image takes no space in the square.
        img_zi.setVisibility(View.GONE);
    }
}
