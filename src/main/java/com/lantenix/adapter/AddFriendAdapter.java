/*
 * Builds the rows of the add-friend sticky-header list from one list of beans. initItemView turns
 * each row's type key into one of three cell views. The two cells that take the list also receive
 * this adapter. Headers group rows by bean id. A header first shows the title passed to the
 * constructor, and binding then replaces it with the tag of the bean at its position.
 */
package com.lantenix.adapter;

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
import com.lantenix.bean.enums.Enum_FriendAddOfPhone;
import com.lantenix.view.lantenix.main.cell.FriendOSPhoneCellView;
import com.lantenix.view.lantenix.main.cell.FriendOSPhonePeronCellView;
import com.lantenix.view.lantenix.main.cell.FriendPeronCellView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class AddFriendAdapter extends ExCommonRcvHaderAdapter<BaseBean> {

    Context context;

    ArrayList<BaseBean> mDatas;

    private String firstHeaderTitle = "";

    public AddFriendAdapter(Context context, ArrayList<BaseBean> mData, String headerTitle) {
        super(mData);
        this.context = context;
        this.mDatas = mData;
        this.firstHeaderTitle = headerTitle;
    }

    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object item) {
        AdapterItem abstractCell = null;

        // The key must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. It is matched against Enum_FriendAddOfPhone ordinals, so
        // reordering those constants changes which cell a key yields. A key matching none of them
        // returns null.
        int cellType = Integer.parseInt(item.toString());

        // 通讯录
        if (cellType == Enum_FriendAddOfPhone.CELL_FRIEND.ordinal()) {
            abstractCell = new FriendPeronCellView(context, mDatas, this);
        }

        // 通讯录
        if (cellType == Enum_FriendAddOfPhone.CELL_PHONE.ordinal()) {
            abstractCell = new FriendOSPhoneCellView(context);
        }

        // 通讯录
        if (cellType == Enum_FriendAddOfPhone.CELL_PHONE_PHONE.ordinal()) {
            abstractCell = new FriendOSPhonePeronCellView(context, mDatas, this);
        }

        return abstractCell;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_header, parent, false);

        TextView mainHeaderText = itemView.findViewById(R.id.main_header_text);
        mainHeaderText.setText(firstHeaderTitle);

        return new AddFriendHeaderHolder(this, itemView);
    }

    @Override
    public long getHeaderId(int position) {

        // An empty list gives header id 0. A position past the end reuses the last bean's id: with
        // size 3 and position 5, the id comes from index 2.
        if (mDatas.isEmpty()) {
            return 0;
        } else if (position >= mDatas.size()) {
            return mDatas.get(mDatas.size() - 1).getId();
        }

        return mDatas.get(position).getId();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An out-of-range position leaves the text that was set when the header was created.
        if (!mDatas.isEmpty() && position < mDatas.size()) {
            BaseBean headerObj = mDatas.get(position);

            TextView mainHeaderText = holder.itemView.findViewById(R.id.main_header_text);
            mainHeaderText.setText(headerObj.getDataTag());
        }
    }
}
