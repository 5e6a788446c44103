/*
 * Handles taps on the hot and new tabs of the channel header. A tap on the tab already chosen does
 * nothing. Otherwise it slides the underline, writes the new sort value into the shared model,
 * recolors the tabs and hands the model to the hosting activity.
 */
package com.lantenix.view.lantenix.channel;

import android.view.View;

import com.lantenix.R;
import com.lantenix.activity.channel.ChannelDetailActivity;
import com.lantenix.bean.channel.MD_ChannelHotNew;

class ChannelHotNewClickListener implements View.OnClickListener {
    int type=0;
    final ChannelHotNewView hotNewView;
    MD_ChannelHotNew model;

    public ChannelHotNewClickListener(ChannelHotNewView hotNewView, MD_ChannelHotNew model,int type) {
        this.hotNewView = hotNewView;
        this.type = 0;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        boolean b =false;
        if(v.getId()==R.id.txt_hot){
            if(model.getSort().equals("2"))return;

            // tranX is the slot set when the view was bound, and clicks never change it, so
            // offsets are relative to that slot. From slot 4, hot comes back from -3 to 0 line
            // widths and new moves out to -3.
            if(hotNewView.tranX==4)
               hotNewView. doAnime(-3,0);
            else
                hotNewView.doAnime(0,3);
            model.setSort("2");
            b=true;
        }
        if (v.getId() == R.id.txt_new) {
            if(model.getSort().equals("1"))return;
            if(hotNewView.tranX==4)
                hotNewView.doAnime(0,-3);
            else
                hotNewView.doAnime(3,0);
            model.setSort("1");
            b=true;
        }
        // The cast requires the view's context to be a ChannelDetailActivity; any other context
        // makes it throw ClassCastException.
        if(b){
            hotNewView.setTextColorByModel(model);
            ((ChannelDetailActivity) hotNewView.getContext()).OnClickMenuHotNew(model,type);
        }
    }
}
