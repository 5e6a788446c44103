/*
 * Builds a RecyclerView list of BaseBean records with sticky section headers. initItemView maps a
 * view type, the text of an Enum_MainDataType ordinal, to a cell view. getHeaderId groups rows by
 * their id, and onBindHeaderViewHolder fills each header from that row's comma-separated data tag.
 * The list is passed to the base adapter and also kept in mDatas, which the header methods read.
 */
package com.lantenix.adapter.pet;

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
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.MainButtonsView;
import com.lantenix.view.lantenix.main.cell.MainChannelView;
import com.lantenix.view.lantenix.main.cell.MainContentView;
import com.lantenix.view.lantenix.main.cell.MainMoreImgView;
import com.lantenix.view.lantenix.main.cell.MainOneImgView;
import com.lantenix.view.lantenix.main.cell.MainStoryView;
import com.lantenix.view.lantenix.main.cell.MainZansView;
import com.lantenix.view.lantenix.pet.PetHomeAgeCell;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class PetHomeRecordAdapter extends ExCommonRcvHaderAdapter<BaseBean> {

	Context context;
	ArrayList<BaseBean> mDatas;

	public PetHomeRecordAdapter(Context context, ArrayList<BaseBean> mDatas) {
		super(mDatas);
		this.context = context;
		this.mDatas = mDatas;
	}

	@NonNull
	@Override
	protected AdapterItem<BaseBean> initItemView(Object viewtype) {
		int type = Integer.parseInt(viewtype.toString());
		// The checks are independent ifs, so the last match would win, and a type that matches
		// none of them leaves this null.
		AdapterItem adaptitem = null;
		// 按钮
		if (type == Enum_MainDataType.CELL_BUTTONS.ordinal()) {
			// The buttons cell is the only one given the list and this adapter.
			adaptitem = new MainButtonsView(context, mDatas, this);
		}
		// 互动。赞
		if (type == Enum_MainDataType.CELL_ZANS.ordinal()) {
			adaptitem = new MainZansView(context);
		}
		// 内容
		if (type == Enum_MainDataType.CELL_CONTENT.ordinal()) {
			adaptitem = new MainContentView(context);
		}
		// 大图
		if (type == Enum_MainDataType.CELL_IMG_SINGLE.ordinal()) {
			adaptitem = new MainOneImgView(context);
		}
		// 左右型
		if (type == Enum_MainDataType.CELL_IMG_MORE_1.ordinal()) {
			adaptitem = new MainMoreImgView(context);
		}
		// 前进型
		if (type == Enum_MainDataType.CELL_IMG_MORE_2.ordinal()) {
			// The three multi-image types all share MainMoreImgView.
			adaptitem = new MainMoreImgView(context);
		}
		// 九宫格型
		if (type == Enum_MainDataType.CELL_IMG_MORE_3.ordinal()) {
			adaptitem = new MainMoreImgView(context);
		}
		// 司机版
		if (type == Enum_MainDataType.CELL_DRIVER.ordinal()) {
			adaptitem = new CellDriverView(context);
		}

		if (type == Enum_MainDataType.CELL_ZANS.ordinal()) {
			adaptitem = new MainZansView(context);
		}
		// 频道cell
		if (type == Enum_MainDataType.CELL_CHANNEL.ordinal()) {
			adaptitem = new MainChannelView(context);
		}

		// 话题
		if (type == Enum_MainDataType.CELL_STORY.ordinal()) {
			adaptitem = new MainStoryView(context);
		}
		if (type == Enum_MainDataType.CELL_PETHOME_AGE.ordinal()) {
			adaptitem = new PetHomeAgeCell(context);
		}
		return adaptitem;
	}

	@Override
	public long getHeaderId(int position) {
		// Rows with equal ids share one header. Positions past the end reuse the last row's id;
		// for example, index 10 in a list of 10 rows gets the id of row 9. An empty list gives 0.
		return mDatas.isEmpty() ? 0 : position >= mDatas.size() ? mDatas.get(
				mDatas.size() - 1).getId() : mDatas.get(position).getId();
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		// Passing the parent with attachToRoot false gives the view RecyclerView layout params
		// without adding it to the parent.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.layout_recycler_header_practical, parent, false);
		// An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder,
			int position) {

		// Header positions beyond the data, which getHeaderId maps to the last row, are left
		// unbound.
		if (mDatas.isEmpty() || position >= mDatas.size()) {
			return;
		}

		
		String mdata=mDatas.get(position).getDataTag();
		// The first part of the tag goes to the year view and the second part to the description;
		// for example, the tag "a,b" shows a and b.
		String[] arr= mdata.split(",");
		TextView year = (TextView) holder.itemView
				.findViewById(R.id.layout_header_practical);
		
		TextView accum_desc = (TextView) holder.itemView
				.findViewById(R.id.layout_header_accum_desc);

		year.setText(arr[0]);
		accum_desc.setText(arr[1]);
	}
}
