/*
 * Displays one story entry as a time row. It inflates the address-cell layout, and each bind
 * fetches the title, icon and text views from the holder, sets a fixed title and icon, and shows
 * the item's content as the text.
 */
package com.lantenix.view.lantenix.story;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.view.widget.TextView;

public class StoryItemTimeView extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    TextView txt_address, txt_title;
    ImageView img;

    /**
     * Each constructor inflates cell_story_address into this view, the same id that getLayoutResId
     * reports.
     */
    public StoryItemTimeView(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_story_address;
    }

    protected void initView(final Context context) {
        LayoutInflater.from(getContext()).inflate(
                R.layout.cell_story_address, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_StoryItem data, int position) {
        txt_address = (TextView) holder.getView(R.id.txt_address);
        txt_title = (TextView) holder.getView(R.id.txt_title);
        img = (ImageView) holder.getView(R.id.img);

        // The title and icon are constants, not read from data, so getContent is the only thing
        // that differs between rows bound here.
        txt_title.setText("time");
        img.setImageDrawable(getResources().getDrawable(R.mipmap.story_item_time));
        txt_address.setText(data.getContent());
    }
}
