/*
 * A grid cell that shows one story item's content text inside a square and reports taps to an
 * optional listener with the bound position. The square's side is a third of the screen width
 * after two dp amounts are taken off.
 */
package com.lantenix.view.lantenix.channel.story;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class CellStoryAddress extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    public CellStoryAddress(Context context) {
        super(context);
        initView(context);
    }

    public CellStoryAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellStoryAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    TextView story_address;
    LinearLayout layout;
    LayoutParams params = null;
    OnItemClickListener onItemClickListener;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_story_address, this, true);
        // Side = (screen width - 40dp - 30dp) / 3 in pixels. If the dp terms come to 120 and 90 px
        // on a 1080 px screen, the side is (1080 - 210) / 3 = 290. It is computed once per cell
        // and reused on every bind.
        int luxianWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context,40) - ViewUtil.dip2px(context,30))/3;
        params = new RelativeLayout.LayoutParams(luxianWidth,luxianWidth);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_story_address;
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_StoryItem model, final int position) {
        story_address = holder.getView(R.id.story_address);
        layout = holder.getView(R.id.layout);

        story_address.setText(model.getContent());
        // The same params object is applied on each bind, so the size stays fixed for the cell's
        // life.
        layout.setLayoutParams(params);

        // A new click handler replaces the old one on each bind, so a recycled view reports the
        // position from its latest bind. The listener field is read at tap time, so it may be set
        // after binding.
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
