/*
 * Displays one story entry as a weather row. Each bind looks up the label and icon from the
 * holder, then maps the item's weather type through WeatherUtil to both a display name and a
 * drawable resource.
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
import com.lantenix.util.WeatherUtil;
import com.lantenix.view.widget.TextView;

public class StoryItemWeatherView extends RelativeLayout implements AdapterItem<MD_StoryItem> {

    TextView txt_weather;
    ImageView img;

    /**
     * All constructors inflate cell_story_weather, the same id that getLayoutResId reports.
     */
    public StoryItemWeatherView(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemWeatherView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_story_weather;
    }

    protected void initView(final Context context) {
        LayoutInflater.from(getContext()).inflate(
                R.layout.cell_story_weather, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_StoryItem data, int position) {
        txt_weather = (TextView) holder.getView(R.id.txt_weather);
        img = (ImageView) holder.getView(R.id.img);

        // Both calls use the same getWearthType value, so the label and icon come from one key and
        // stay in agreement. If WeatherUtil returns an id not found in resources, getDrawable
        // throws.
        txt_weather.setText(WeatherUtil.getWeatherName(data.getWearthType()));
        img.setImageDrawable(getResources().getDrawable(WeatherUtil.getWeatherByWeatherType(data.getWearthType())));

    }
}
