/*
 * Lists AudioItem entries with their text and an asset image, keeping one row highlighted as
 * selected. The selected position lives in list and the highlighted container in selectedMap under
 * the key true; binding paints rows by whether their position is in list, and a tap on a container
 * rewrites both, swaps the highlight directly on the old and new views, then notifies the
 * OnItemClickListener.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.faciexpression.AudioItem;
import com.lantenix.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaciExpressionMagicAudioAdapter extends RecyclerView.Adapter<FaciExpressionMagicAudioAdapter.ViewHolder> {
    Context mContext;
    ArrayList<AudioItem> beckons;
    public HashMap<Boolean, LinearLayout> selectedMap = null;
    public List<Integer> list = null;
    public FaciExpressionMagicAudioAdapter(Context context, ArrayList<AudioItem> data){
        this.mContext=context;
        this.beckons=data;
        // Only the key true is ever stored, so the map acts as a single slot holding the last
        // highlighted container.
        selectedMap = new HashMap<Boolean, LinearLayout>();
        list = new ArrayList<Integer>();
        // Position 0 starts selected, so the first row is highlighted before any tap.
        list.add(0);
    }
    @Override
    public int getItemCount() {
        return beckons.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        AudioItem audioItem = beckons.get(i);
        String text = audioItem.getText();
        viewHolder.txt.setText(text);

        // i is boxed to an Integer for contains, so positions are compared by value.
        if (list.contains(i)) {
            viewHolder.img_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bac_fea_exp_current));
            // Recording the bound container lets the next tap clear its highlight without a
            // rebind.
            selectedMap.put(true, viewHolder.img_layout);
        } else {
            viewHolder.img_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bac_fea_exp_normal));
        }
        Uri uri = Uri.parse("asset://assets/" + audioItem.getFilePath());
        viewHolder.img.setImageURI(uri);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_fea_exp_magic, viewGroup,false);
        // The holder is static, so it gets the adapter to reach list, selectedMap and the context;
        // the listener is copied now, so setOnItemClickListener must come before rows are created.
        return new ViewHolder(this,view,onItemClickListener);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.img)
        public SimpleDraweeView img;
        @Bind(R.id.txt)
        public TextView txt;
        @Bind(R.id.img_layout)
        LinearLayout img_layout;

        private OnItemClickListener mOnitemListener;

        final FaciExpressionMagicAudioAdapter adapter;

        public ViewHolder(FaciExpressionMagicAudioAdapter adapter, View view, OnItemClickListener onItemClickListener) {
            super(view);
            this.adapter=adapter;
            mOnitemListener=onItemClickListener;

            ButterKnife.bind(this,view);
            img_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Clearing first keeps a single selected position. Example: row 0 is highlighted and
            // row 3 is tapped: list goes from [0] to [3], row 0's container is reset to the normal
            // background, row 3's gets the current one and becomes the map's value.
            adapter.list.clear();
            adapter.list.add(this.getPosition());

            // The cast holds because this click handler is attached only to img_layout, a
            // LinearLayout.
            LinearLayout bolbView = (LinearLayout) v;

            LinearLayout preBolbView = adapter.selectedMap.get(true);
            if (preBolbView != null) {
                preBolbView.setBackgroundDrawable(adapter.mContext.getResources().getDrawable(R.drawable.bac_fea_exp_normal));
            }

            bolbView.setBackgroundDrawable(adapter.mContext.getResources().getDrawable(R.drawable.bac_fea_exp_current));
            adapter.selectedMap.put(true, bolbView);

            //将事件交由接口处理
            if (mOnitemListener != null) {
                // The listener runs after the highlight has already moved.
                int position = getPosition();
                mOnitemListener.onItemClick(v,position);
            }
        }
    }

}
