/*
 * Header cell with two tabs, hot and new, and an underline beneath the chosen one. initByData,
 * called directly or through initViews from a recycler holder, places the underline by the model's
 * sort, colors the tabs and gives each tab a ChannelHotNewClickListener. That listener later calls
 * doAnime and setTextColorByModel with the same model object. A sort of "1" means new and any
 * other value means hot; a null sort throws NullPointerException on equals. tranX holds the
 * underline slot and is read by the listener.
 */
package com.lantenix.view.lantenix.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_ChannelHotNew;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class ChannelHotNewView extends RelativeLayout implements AdapterItem<MD_ChannelHotNew>{
    TextView txt_hot,txt_new;
    View view_line;
    /**
     * Underline slot in sixths of the screen width: 1 for new, 4 for hot. It is written only while
     * binding.
     */
    int tranX;

    public ChannelHotNewView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelHotNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelHotNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Offsets are multiples of the line's own width, which is a sixth of the screen, so 3 spans
     * exactly the gap between slots 1 and 4. fillAfter keeps the line at its end offset after the
     * 200 ms run.
     */
    final void doAnime(int f,int to){
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, f, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0
        );

        animation.setFillAfter(true);
        animation.setDuration(200);
        view_line.startAnimation(animation);

    }
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
         txt_hot = (TextView) view.findViewById(R.id.txt_hot);
         txt_new = (TextView) view.findViewById(R.id.txt_new);
        view_line= view.findViewById(R.id.view_line);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_channel_hot_new;
    }

    @Override
    public void initViews(ViewHolder holder, MD_ChannelHotNew dataItem, int position) {
        // The fields are rebound to the holder's views so that the recycled cell is updated, not
        // the views this instance inflated itself.
        holder.getConvertView().setTag("header");
        txt_new= (TextView) holder.getView(R.id.txt_new);
        txt_hot= (TextView) holder.getView(R.id.txt_hot);
        view_line= holder.getView(R.id.view_line);
        initByData(dataItem,0);
    }

    public void initByData(MD_ChannelHotNew model,int position){
        // For example, a 1080 px wide screen gives w = 180, so the line is 180 px wide and 2 dp
        // tall.
        int w =ScreenUtil.defaultCenter().getWidth()/6;
        ViewUtil.setViewSize(view_line, w, ViewUtil.dip2px(getContext(),2));
        view_line.setVisibility(GONE);
        if(model.getSort().equals("1")){
            tranX=1;
        }else{
            tranX=4;
        }
        setViewLinePosition(model);
        setTextColorByModel(model);
        txt_hot.setOnClickListener(new ChannelHotNewClickListener(this, model, position));
        txt_new.setOnClickListener(new ChannelHotNewClickListener(this,model,position));
    }
    public void setTextColorByModel(MD_ChannelHotNew model){
        if(model.getSort().equals("1")) {
            txt_new.setTextColor(ColorUtil.getColor(getContext(), R.color.app_main));
            txt_hot.setTextColor(ColorUtil.getColor(getContext(), R.color.text_title_color2));
        }else{
            txt_hot.setTextColor(ColorUtil.getColor(getContext(), R.color.app_main));
            txt_new.setTextColor(ColorUtil.getColor(getContext(), R.color.text_title_color2));
        }
    }
    public void setViewLinePosition(MD_ChannelHotNew model){
        if(model.getSort().equals("1")){
            tranX=1;
        }else{
            tranX=4;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view_line.getLayoutParams();
        int w =ScreenUtil.defaultCenter().getWidth()/6;
        // The left margin is w times the slot. With w = 180, new sits at 180 px and hot at 720 px,
        // a gap of 540 px, which is three line widths.
        lp.setMargins(w * tranX, 0, 0, 0);
        view_line.setLayoutParams(lp);
    }

}
