/*
 * A grid cell that shows one story photo from a local path, plus an optional caption, in the same
 * square size as the other story cells. Taps go to an optional listener with the bound position.
 */
package com.lantenix.view.lantenix.channel.story;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class CellStoryImage extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    public CellStoryImage(Context context) {
        super(context);
        initView(context);
    }

    public CellStoryImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellStoryImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    SimpleDraweeView story_image;
    TextView img_des;
    LayoutParams params = null;
    OnItemClickListener onItemClickListener;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_story_image, this, true);
        // Same side as the other story cells: a third of what is left of the screen width after
        // 40dp and 30dp are taken off, computed once.
        int luxianWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context,40) - ViewUtil.dip2px(context,30))/3;
        params = new LayoutParams(luxianWidth,luxianWidth);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_story_image;
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_StoryItem model, final int position) {
        story_image = holder.getView(R.id.story_image);
        img_des = holder.getView(R.id.img_des);

        story_image.setImageURI(Uri.parse("file://" + model.getPhoto()));
        story_image.setLayoutParams(params);
        String des = model.getPhoto_des();

        // Visibility is set in both branches because the view is reused. A caption hidden for one
        // item must show again when the next item has text.
        if(StrUtil.isEmpty(des)){
            img_des.setVisibility(View.GONE);
        }else{
            img_des.setVisibility(View.VISIBLE);
            img_des.setText(des);
        }

        // Replaced on each bind, so the tap reports the position captured at this bind; a null
        // listener makes the tap do nothing.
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
