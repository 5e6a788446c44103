/*
 * Shows logistics nodes in a RecyclerView, one row per node with its info text and time.
 * onCreateViewHolder inflates each row, and the ViewHolder constructor binds its two TextViews
 * through ButterKnife. onBindViewHolder then fills them from the list, which is held by reference.
 * The first row uses a different text color from the rest.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.bean.my.MD_LogicticsNode;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class LogicticsAdapter extends RecyclerView.Adapter<LogicticsAdapter.ViewHolder> {

    ArrayList<MD_LogicticsNode> beans;
    private Context mContext;

    public LogicticsAdapter(Context context, ArrayList<MD_LogicticsNode> datas) {
        this.mContext = context;
        this.beans = datas;
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return beans==null?0:beans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MD_LogicticsNode bean = beans.get(position);
        // Both branches set the color because holders are recycled. A holder first bound at
        // position 0 and reused at position 5 would otherwise keep color b.
        if(position == 0){
            holder.logictics_address.setTextColor(mContext.getResources().getColor(R.color.b));
            holder.logictics_time.setTextColor(mContext.getResources().getColor(R.color.b));
        }else{
            holder.logictics_address.setTextColor(mContext.getResources().getColor(R.color.f));
            holder.logictics_time.setTextColor(mContext.getResources().getColor(R.color.f));
        }
        holder.logictics_address.setText(bean.getInfo());
        holder.logictics_time.setText(bean.getTime());
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_logictics_row, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{


        @Bind(R.id.logictics_address)
        TextView logictics_address;

        @Bind(R.id.logictics_time)
        TextView logictics_time;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated binder. This must happen before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }


        /**
         * The holder implements OnClickListener but is never registered as a listener here.
         */
        @Override
        public void onClick(View v) {
            // Rows have no click action.
        }
    }
}
