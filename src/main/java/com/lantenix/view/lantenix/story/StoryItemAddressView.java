/*
 * Displays one story item's content as plain text in the item_story_address layout. Each
 * constructor inflates that layout into the view itself, and getLayoutResId reports the same
 * layout. On every bind, initViews looks the text view up through the holder and fills it with the
 * content.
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
import com.lantenix.view.widget.TextView;

public class StoryItemAddressView extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    TextView txt_address;

    public StoryItemAddressView(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_story_address;
    }

    /**
     * The inflated children are attached to this view because attachToRoot is true, so getLayout
     * can return this rather than a separate root.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_story_address, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_StoryItem data, int position) {
        txt_address = holder.getView(R.id.txt_address);
        txt_address.setText(data.getContent());
    }
}
