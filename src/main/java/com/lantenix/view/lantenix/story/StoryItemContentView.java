/*
 * Displays one story item's text in the item_story_comment layout, which the constructors inflate
 * into the view and getLayoutResId reports. On each bind, initViews runs the raw content through
 * ContentParseUtil and puts the parsed result in the text view.
 */
package com.lantenix.view.lantenix.story;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.widget.TextView;

public class StoryItemContentView extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    TextView txt_content;

    public StoryItemContentView(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_story_comment;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_story_comment, this, true);
    }

    /**
     * The text view is looked up again through the holder on every bind, so the field points at
     * this holder's view.
     */
    @Override
    public void initViews(ViewHolder holder, MD_StoryItem data, int position) {
        txt_content = holder.getView(R.id.txt_content);
        // The parser also receives the target text view and the item's photo description format,
        // and its result is what gets displayed, not the raw content.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(data.getContent(),txt_content,data.getPhoto_des_format()));
    }
}
