/*
 * Lists interest attributes as tappable chips whose behaviour depends on a mode set by setType.
 * Binding shows each attribute's value and shows the delete icon only in mode 0. The holder is an
 * inner class, so on a tap it reads the adapter's current mode and list, posts an event on the
 * BusProvider bus, and outside edit mode also calls the click listener.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.bean.user.MD_Attribute;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.EditInterestEvent;
import com.lantenix.ottoevent.InterestChangeEvent;

import java.util.ArrayList;

public class InterestItemAdapter extends RecyclerView.Adapter<InterestItemAdapter.ViewHolder> {
    ArrayList<MD_Attribute> attributes;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    /**
     * Mode read by both binding and clicks: 0 shows delete icons, -1 ignores taps, 2 turns any tap
     * into an edit request, and any other value posts interest changes.
     */
    int type;

    public InterestItemAdapter(Context mContext,ArrayList<MD_Attribute> attributes) {
        this.mContext = mContext;
        this.attributes=attributes;
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    public int getType() {
        return type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MD_Attribute md_attribute=attributes.get(position);
        holder.interest.setText(md_attribute.getValue());
        if(type==0){
            holder.del.setVisibility(View.VISIBLE);
        }else{
            holder.del.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.interest_item_del_layout, parent, false);
        // The listener is handed over when the holder is created, so later calls to
        // setOnItemClickListener do not reach holders that already exist.
        ViewHolder vh = new ViewHolder(v,onItemClickListener);
        return vh;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mOnitemListener;
        @Bind(R.id.interest)
        public TextView interest;
        @Bind(R.id.del)
        ImageView del;


        public ViewHolder(View itemView, OnItemClickListener mOnitemListener) {
            super(itemView);
            this.mOnitemListener = mOnitemListener;
            ButterKnife.bind(this, itemView);
            interest.setOnClickListener(this);
            del.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on either the text or the icon land here. They are dropped in mode -1, and also
            // when the holder has no adapter position, which RecyclerView reports as -1; this
            // keeps attributes.get from ever receiving -1.
            if(type==-1||getPosition()==-1){
                return;
            }
            if (type == 2) {
                //编辑
                EditInterestEvent event=new EditInterestEvent();
                BusProvider.getInstance().post(event);
            }else{
                //通知兴趣变化
                InterestChangeEvent event = new InterestChangeEvent();
                event.setType(type);
                event.setPosition(getPosition());
                event.setAttribute(attributes.get(getPosition()));
                BusProvider.getInstance().post(event);

                if (mOnitemListener != null) {
                    mOnitemListener.onItemClick(v, getPosition());
                }
            }
        }
    }
}
