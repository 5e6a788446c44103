/*
 * Lists sticker categories by label and highlights one of them. selList holds the selected
 * position and starts at the first item. A tap on a row moves the selection through changeSelect,
 * which rebinds all rows so that only that row gets the gray background. The tap then reports the
 * position to the OnItemClickListener the holder captured when it was created.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.bean.tiezhi.PasterTypeBean;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Module:   贴纸 分类的适配器 <BR>
 */
public class PasterTypeAdapter extends RecyclerView.Adapter<PasterTypeAdapter.ViewHolder> {
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    ArrayList<Integer>selList = new ArrayList<>();
    List<PasterTypeBean> pasterTypes;


    public PasterTypeAdapter(Context context, List<PasterTypeBean> pasterTypes) {

        mContext = context;

        this.pasterTypes = pasterTypes;

        // Position 0 starts selected, so the first category is highlighted before any tap.
        selList.add(0);
    }

    public void changeSelect(int position,View view){
        selList.clear();

        selList.add(position);

        // A full rebind is needed because the previously highlighted row must be redrawn
        // transparent, not only the new one.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return pasterTypes.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PasterTypeBean pasterTypeBean = pasterTypes.get(position);

        holder.txt.setText(pasterTypeBean.getLable());


        // Both branches set a color because holders are recycled; without the else, a view reused
        // from the selected row would stay gray.
        if (selList.contains(position)) {
            //选中状态
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.aaa_gray));
        } else {
            //默认状态
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.paster_type_item, parent, false);
        return new ViewHolder(view, onItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Module:     贴纸分类独立元素控制 <BR>
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener mOnitemListener;


        @Bind(R.id.txt)
        public TextView txt;

        public ViewHolder(View itemView, OnItemClickListener onItemListener) {
            super(itemView);

            mOnitemListener = onItemListener;

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }



        @Override
        public void onClick(View v) {

            // The selection is changed and a rebind requested before the listener is told, so the
            // highlight follows the tap whether or not a listener is set.
            changeSelect(this.getPosition(),v);

            if (mOnitemListener != null) {
                mOnitemListener.onItemClick(v, this.getPosition());
            }
        }
    }

}
