/*
 * A grid cell that maps an item's numeric weather type to a label and an icon taken from two
 * resource arrays. It shows them in a square of the shared story cell size. Both arrays are loaded
 * once per cell in initView and read with the same index at bind time, so their entries must line
 * up by position. Taps go to an optional listener with the bound position.
 */
package com.lantenix.view.lantenix.channel.story;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class CellStoryWeather extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    public CellStoryWeather(Context context) {
        super(context);
        initView(context);
    }

    public CellStoryWeather(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellStoryWeather(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    TextView story_weather;
    ImageView img;
    LinearLayout layout;
    LayoutParams params = null;
    OnItemClickListener onItemClickListener;
    String texts[] = null;
    private TypedArray iocs = null;

    private void initView(Context context) {
        texts = context.getResources().getStringArray(R.array.weather_type);
        // Kept for the cell's lifetime so each bind can read icons without loading the array
        // again.
        iocs = context.getResources().obtainTypedArray(R.array.weather_type_ioc);

        LayoutInflater.from(context).inflate(R.layout.cell_story_weather, this, true);
        // Side = (screen width - 40dp - 30dp) / 3, computed once and shared by every bind of this
        // cell.
        int luxianWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context, 40) - ViewUtil.dip2px(context, 30)) / 3;
        params = new RelativeLayout.LayoutParams(luxianWidth, luxianWidth);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_story_weather;
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_StoryItem model, final int position) {
        story_weather = holder.getView(R.id.story_weather);
        img = holder.getView(R.id.img);
        layout = holder.getView(R.id.layout);

        // Weather types are 1-based: type 1 reads index 0 of both arrays. A type of 0, or one
        // beyond the label count, throws ArrayIndexOutOfBoundsException here, before the icon is
        // read.
        story_weather.setText(texts[model.getWearthType() - 1]);
        layout.setLayoutParams(params);
        img.setImageDrawable(iocs.getDrawable(model.getWearthType() - 1));

        // Replaced on each bind so the tap reports this bind's position; nothing happens when no
        // listener is set.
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
