/*
 * Shows a list of choices. Each MD_BottonBarBean gives the label, and the icon is taken by
 * position from the story_cell_weather_ads drawable array that the constructor loads once. Each
 * holder receives the adapter's listener when it is created and reports clicks on its whole view
 * with the adapter position.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allavio.bonesocial.activity.R;
import com.lantenix.bean.story.MD_BottonBarBean;
import com.lantenix.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * 动态心情的adapter
 */
public class StoryWeatherAdapter extends RecyclerView.Adapter<StoryWeatherAdapter.ViewHolder> {
    ArrayList<MD_BottonBarBean> beckons;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Drawables are looked up by position, so the array needs at least as many drawables as
     * beckons, listed in the same order.
     */
    private TypedArray iocs = null;

    public StoryWeatherAdapter(Context pContext, ArrayList<MD_BottonBarBean> becks) {
        mContext = pContext;
        beckons = becks;
        iocs = pContext.getResources().obtainTypedArray(R.array.story_cell_weather_ads);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_weather_item, parent, false);
        return new ViewHolder(contactView, onItemClickListener);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MD_BottonBarBean becks = beckons.get(position);
        int res = becks.getResId();
        String txt = becks.getText();

        viewHolder.txt.setText(txt);
        // The label comes from the bean, but the icon comes from the array index equal to the
        // position; for example, the fourth bean shows the fourth drawable.
        viewHolder.img.setImageDrawable(iocs.getDrawable(position));
    }

    @Override
    public int getItemCount() {
        return beckons.size();
    }



    /**
     * Holders take the listener in onCreateViewHolder, so set it before items are first created.
     * Holders built earlier keep their old listener, which may be null.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @Bind(R.id.img) public ImageView img;
        @Bind(R.id.txt) public TextView txt;

        private OnItemClickListener mOnitemListener;

        public ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            mOnitemListener = listener;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, clicks do nothing.
            if (mOnitemListener != null) {

                mOnitemListener.onItemClick(v, getPosition());
            }
        }
    }
}
