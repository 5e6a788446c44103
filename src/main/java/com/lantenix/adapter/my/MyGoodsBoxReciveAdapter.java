/*
 * Lists received goods-box items in a RecyclerView and keeps a multi-selection over them. Each
 * cell_mygoodsbox_recive row shows the item's picture, name, a count label, the quantity, an
 * optional price, and a selected or unselected mark decided by mSelected. A tap on a row's layout
 * only reports its position to the AdapterView.OnItemClickListener. Selection changes come from
 * outside through select and selectAll, which edit mSelected and then rebind every row so the
 * marks follow.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.my.MD_Recive;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsBoxReciveAdapter extends RecyclerView.Adapter<MyGoodsBoxReciveAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, kept by reference; getItemCount, onBindViewHolder and selectAll all read
     * it, and a null list gives zero rows.
     */
    ArrayList<MD_Recive> beans;

    public MyGoodsBoxReciveAdapter(Context context, ArrayList<MD_Recive> beans) {
        this.mContext = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        MD_Recive item = beans.get(position);
        viewHolder.goods_img.setImageURI(Uri.parse(item.getPic()));
        viewHolder.goods_name.setText(item.getName());
        // The label wraps the item's getGutoumoney value in fixed text before and after it.
        viewHolder.goods_lantenix_num.setText("小骨头:" + item.getGutoumoney() + "个");
        // A quantity of 3 shows as x3.
        viewHolder.change_num.setText("x" + item.getNum());
        String price = item.getPrice();
        // An empty price hides the view, and the other branch sets VISIBLE again because a
        // recycled holder may still be GONE from an earlier row.
        if (StrUtil.isEmpty(price)) {
            viewHolder.price.setVisibility(View.GONE);
        } else {
            // For a price of "25" the text ends in ￥25.
            viewHolder.price.setText("价值:" + "￥" + price);
            viewHolder.price.setVisibility(View.VISIBLE);
        }
        // contains compares with MD_Recive.equals, so whether a row shows as selected depends on
        // how that class defines equality.
        if (mSelected.contains(item))
            viewHolder.select_img.setImageResource(R.drawable.multi_selected_img);
        else
            viewHolder.select_img.setImageResource(R.drawable.multi_unselected_img);

        // A new listener is attached on every bind and captures the position of that bind, so it
        // reports that index until the row is bound again.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Only the position carries data: parent and view are null and id is 0, so
                    // listeners must not use them.
                    mOnItemClickListener.onItemClick(null, null, position, 0);
                }
            }
        });
    }

    @Override
    public MyGoodsBoxReciveAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_mygoodsbox_recive, viewGroup, false);
        return new ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.goods_img)
        SimpleDraweeView goods_img;
        @Bind(R.id.goods_name)
        TextView goods_name;
        @Bind(R.id.goods_lantenix_num)
        TextView goods_lantenix_num;
        @Bind(R.id.change_num)
        TextView change_num;
        @Bind(R.id.select_img)
        ImageView select_img;
        @Bind(R.id.layout)
        RelativeLayout layout;
        @Bind(R.id.price)
        TextView price;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Public and may be null; rows then ignore taps.
     */
    public AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Selection state read by onBindViewHolder and changed by select and selectAll; it holds the
     * same item objects as beans.
     */
    public List<MD_Recive> mSelected = new ArrayList<>();

    /**
     * true empties the selection, while false replaces it with every item of beans, e.g. three
     * rows give three selected; with false a null beans list makes addAll throw.
     */
    public void selectAll(boolean isAll) {
        if (isAll)
            mSelected.clear();
        else {
            mSelected.clear();
            mSelected.addAll(beans);
        }
        // Rebinding all rows is what redraws each mark from the new selection.
        notifyDataSetChanged();
    }

    /**
     * Toggles one item, matched through equals: if present it is removed, otherwise added, and
     * then every row is rebound.
     */
    public void select(MD_Recive item) {
        if (mSelected.contains(item)) {
            mSelected.remove(item);
        } else {
            mSelected.add(item);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
