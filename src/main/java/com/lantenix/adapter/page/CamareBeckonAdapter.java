/*
 * Lists MD_Beckon entries, each showing its text and an image that a Fresco SimpleDraweeView loads
 * from an asset URI built from the item's file path. Only taps on the image report the row
 * position, to an OnItemClickListener that each holder copies when it is created.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.release.MD_Beckon;
import com.lantenix.listener.OnItemClickListener;

import java.util.ArrayList;

public class CamareBeckonAdapter extends RecyclerView.Adapter<CamareBeckonAdapter.ViewHolder> {
    private Context mContext;
    ArrayList<MD_Beckon> beckons;

    public CamareBeckonAdapter(Context context, ArrayList<MD_Beckon> data) {
        this.mContext = context;
        this.beckons = data;
    }

    @Override
    public int getItemCount() {
        return beckons.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MD_Beckon mdBeckon = beckons.get(i);
        viewHolder.txt.setText(mdBeckon.getText());
        Uri uri = Uri.parse("asset://assets/" + mdBeckon.getFilePath());
        viewHolder.img.setImageURI(uri);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_default_camara_beckon, viewGroup,false);
        // The current listener is handed to the holder here, so setOnItemClickListener must be
        // called before rows are created; holders made earlier keep the old value.
        return new ViewHolder(view,onItemClickListener);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Static, so it holds no adapter reference and relies on the listener passed to its
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.img)
        public SimpleDraweeView img;
        @Bind(R.id.txt)
        public TextView txt;

        private OnItemClickListener mOnitemListener;

        public ViewHolder(View view ,OnItemClickListener onItemClickListener) {
            super(view);
            mOnitemListener=onItemClickListener;
            ButterKnife.bind(this,view);

            img.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //将事件交由接口处理
            if (mOnitemListener != null) {
                // Position is read at tap time, so it reflects the row the holder is bound to
                // then.
                int position = getPosition();
                mOnitemListener.onItemClick(v,position);
            }
        }
    }

}
