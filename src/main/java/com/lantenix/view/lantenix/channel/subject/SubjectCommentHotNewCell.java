/*
 * A list header cell that shows one of two fixed labels, each with its own icon, chosen by the
 * type passed at construction. The layout is inflated into the cell itself, and initViews looks up
 * the title and image from the holder on every bind.
 */
package com.lantenix.view.lantenix.channel.subject;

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
import com.lantenix.view.widget.TextView;

/**
 * 专题热门，最新View
 */
public class SubjectCommentHotNewCell extends RelativeLayout implements AdapterItem<BaseBean> {

    /**
     * Type codes passed to the constructors; any other value leaves the title and icon as the
     * layout defines them.
     */
    public static final int HOT = 1;
    public static final int NEW = 2;


    private int type;
    TextView txtTitle;
    ImageView imageView;

    public SubjectCommentHotNewCell(Context context, int type) {
        super(context);
        initView(context, type);
    }

    /**
     * Each constructor needs an extra type argument, so none has the two-argument signature
     * Android uses to inflate a view from XML; the cell must be built in code.
     */
    public SubjectCommentHotNewCell(Context context, AttributeSet attrs, int type) {
        super(context, attrs);
        initView(context, type);

    }

    public SubjectCommentHotNewCell(Context context, AttributeSet attrs, int defStyleAttr, int type) {
        super(context, attrs, defStyleAttr);
        initView(context, type);
    }


    private void initView(Context context, int type) {
        this.type = type;
        LayoutInflater.from(context).inflate(R.layout
                .subject_comment_hot_new_view, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.subject_comment_hot_new_view;
    }

    @Override
    public void initViews(ViewHolder holder, BaseBean baseBean, int position) {
        txtTitle = holder.getView(R.id.txtTitle);
        imageView = holder.getView(R.id.imageView);

        // The item and position are not read; only the type chosen at construction decides the
        // label and icon.
        if (this.type == HOT) {
            txtTitle.setText("\u6700\u70ed");
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.common_news_hot));
        }

        if (this.type == NEW) {
            txtTitle.setText("\u6700\u65b0");
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.common_comment_new));
        }

    }
}
