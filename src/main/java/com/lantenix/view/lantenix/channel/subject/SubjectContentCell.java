/*
 * A list cell for the subject's text body. On bind it fetches the text view from the holder and
 * sets it to the item's photo description, run through ContentParseUtil together with that item's
 * format data.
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
import com.lantenix.bean.MD_Content;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.widget.TextView;

public class SubjectContentCell extends RelativeLayout implements AdapterItem<MD_Content> {
    TextView txt_content;

    public SubjectContentCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectContentCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectContentCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout
                .subject_content_txt_view, this, true);


    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.subject_content_txt_view;
    }

    @Override
    public void initViews(ViewHolder holder, MD_Content content, int position) {
        txt_content = holder.getView(R.id.txt_content);
        // The description and its format both come from the same MD_Content, so the format is read
        // against that same text; position is not used.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(content.getPhoto_des(), txt_content, content.getPhoto_des_format()));
    }
}
