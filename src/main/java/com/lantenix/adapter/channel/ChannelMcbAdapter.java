/*
 * Builds the Mcb channel sticky-header list from BaseBean rows. initItemView maps each row's
 * integer key to one of three cell classes, and the header callbacks group rows by bean id. A bean
 * id of 0 hides the header. Otherwise the header shows a card or a text label, depending on
 * whether the bean has a data tag.
 */
package com.lantenix.adapter.channel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.R;
import com.lantenix.adapter.stickyheaders.ExCommonRcvHaderAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_Mcb;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.channel.mcb.McbItemCell;
import com.lantenix.view.lantenix.channel.mcb.McbTimeDownCell;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class ChannelMcbAdapter extends ExCommonRcvHaderAdapter<BaseBean> {

    Context context;

    ArrayList<BaseBean> mDatas;

    public ChannelMcbAdapter(Context context, ArrayList<BaseBean> mData) {
        super(mData);
        this.context = context;
        this.mDatas = mData;
    }

    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object item) {
        AdapterItem abstractCell = null;

        // Keys are compared with Enum_Mcb ordinals, so reordering its constants remaps rows. An
        // unmatched key returns null, and a non-numeric one makes Integer.parseInt throw.
        int cellType = Integer.parseInt(item.toString());

        // 状态报告
        if (cellType == Enum_Mcb.CELL_DRIVER.ordinal()) {
            abstractCell = new CellDriverView(context);
        }

        // 挂号
        if (cellType == Enum_Mcb.CELL_ITEM.ordinal()) {
            abstractCell = new McbItemCell(context);
        }

        // 时间倒计时
        if (cellType == Enum_Mcb.CELL_TIME_DOWN.ordinal()) {
            abstractCell = new McbTimeDownCell(context);
        }

        return abstractCell;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // 这里加载你的 Header View
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_null_cell, parent, false);
        return new ChannelMcbHeaderHolder(this, itemView);
    }

    @Override
    public long getHeaderId(int position) {

        // An empty list gives 0. A position past the end takes the last bean's id: with size 2 and
        // position 5, index 1 is read.
        if (mDatas.isEmpty()) {
            return 0;
        } else if (position >= mDatas.size()) {
            return mDatas.get(mDatas.size() - 1).getId();
        }

        return mDatas.get(position).getId();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (!mDatas.isEmpty() && position < mDatas.size()) {

            BaseBean baseBean = mDatas.get(position);

            // Each branch sets the visibility of every view it touches, so a header bound earlier
            // with other data keeps no stale visibility. Id 0 hides main_header. Id 7 with an
            // empty tag shows the card and hides the text layout. Id 7 with tag "A" shows the text
            // layout with "A" and hides the card.
            if (baseBean.getId() == 0) {
                holder.itemView.findViewById(R.id.main_header).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.main_header).setVisibility(View.VISIBLE);

                if (StrUtil.isEmpty(baseBean.getDataTag())) {
                    holder.itemView.findViewById(R.id.main_header_text_layout).setVisibility(View.GONE);
                    holder.itemView.findViewById(R.id.main_header_card).setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.main_header_text_layout).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.main_header_card).setVisibility(View.GONE);

                    TextView mainHeaderText = holder.itemView.findViewById(R.id.main_header_text);
                    mainHeaderText.setText(baseBean.getDataTag());
                }
            }
        }
    }
}
