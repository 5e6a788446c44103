/*
 * A grid cell that shows a story item's content text in a square of the shared story cell size and
 * reports taps to an optional listener with the bound position.
 */
package com.lantenix.view.lantenix.channel.story;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class CellStoryText extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    public CellStoryText(Context context) {
        super(context);
        initView(context);
    }

    public CellStoryText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellStoryText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    TextView story_text;
    RelativeLayout layout;
    LayoutParams params = null;
    OnItemClickListener onItemClickListener;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_story_text, this, true);
        // Side = (screen width - 40dp - 30dp) / 3. If the dp terms come to 80 and 60 px on a 720
        // px screen, 580 / 3 gives 193 px, and the remainder is dropped.
        int luxianWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context,40) - ViewUtil.dip2px(context,30))/3;
        params = new RelativeLayout.LayoutParams(luxianWidth,luxianWidth);

    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_story_text;
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_StoryItem model, final int position) {
        story_text = holder.getView(R.id.story_text);
        layout = holder.getView(R.id.layout);
        
        String content = model.getContent();
        story_text.setText(content);
        // The shared params object sets the inner layout's size on every bind, replacing whatever
        // the layout file gave it.
        layout.setLayoutParams(params);

        // Reassigned on each bind so the tap reports this bind's position; a null listener makes
        // the tap do nothing.
        holder.getConvertView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getConvertView(), position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
