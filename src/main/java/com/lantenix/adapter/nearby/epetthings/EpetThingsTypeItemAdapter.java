/*
 * Shows MD_EpetThingsType entries as fixed-width cells sized so four fit across the screen, each
 * with a title, an icon Picasso loads from getIcon, and a red or gray marker chosen by isSelect.
 * The constructor computes the width and one LayoutParams that every bind applies; a tap on a cell
 * passes the holder's position to the listener given to setOnItemClickListener.
 */
package com.lantenix.adapter.nearby.epetthings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsType;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EpetThingsTypeItemAdapter extends RecyclerView.Adapter<EpetThingsTypeItemAdapter.ViewHolder> {
    private Context mContext;
    ArrayList<MD_EpetThingsType> beans;

    public EpetThingsTypeItemAdapter(Context context, ArrayList<MD_EpetThingsType> data) {
        this.mContext = context;
        this.beans = data;

        // Cell width is the screen width minus ViewUtil.dip2px(context,20), split four ways with
        // integer division; if that margin is 60 px on a 1080 px screen, each cell gets
        // (1080-60)/4 = 255 px.
        itemWidth=(ScreenUtil.defaultCenter().getWidth()-ViewUtil.dip2px(context,20))/4;
        // Built once and shared by all rows, so every cell gets the same width and a wrapped
        // height.
        params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Field initializers run before the constructor body whatever their position in the class, so
     * this null and the 0 below are overwritten by the constructor, not the other way round.
     */
    private LinearLayout.LayoutParams params=null;

    private int itemWidth=0;

    @Override
    public int getItemCount() {
        return beans==null?10:beans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MD_EpetThingsType m = beans.get(i);

        viewHolder.type_text.setText(m.getTitle());

        viewHolder.layout.setLayoutParams(params);

        // Both branches load an image on every bind so a recycled holder never keeps the previous
        // row's marker.
        if (m.isSelect()) {
            Picasso.with(mContext).load(R.mipmap.appwritting_red).into(viewHolder.type_select);
        } else {
            Picasso.with(mContext).load(R.mipmap.appwritting_gray).into(viewHolder.type_select);
        }

        Picasso.with(mContext).load(m.getIcon()).into(viewHolder.type_img);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_type_gridview_item, viewGroup, false);
        return new ViewHolder(view);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.type_select)
        ImageView type_select;
        @Bind(R.id.type_img)
        ImageView type_img;
        @Bind(R.id.type_text)
        TextView type_text;
        @Bind(R.id.layout)
        LinearLayout layout;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read when the tap happens, so setting it after holders exist still
            // takes effect; with none set the tap does nothing.
            if (EpetThingsTypeItemAdapter.this.onItemClickListener != null) {
                int position =this.getPosition();
                EpetThingsTypeItemAdapter.this.onItemClickListener.onItemClick(v, position);
            }
        }
    }

}
