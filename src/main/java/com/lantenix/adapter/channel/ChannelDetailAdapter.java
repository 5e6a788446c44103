/*
 * Builds the rows of the channel detail sticky-header list. Each row's integer type key is mapped
 * to a cell view, and rows are grouped under headers by bean id. initItemView handles one
 * Enum_ChannelDetail type and many Enum_MainDataType types. Headers are inflated from a blank cell
 * layout and stay unchanged when bound. The constructor's list goes to the superclass and is also
 * kept here for getHeaderId and MainButtonsView.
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
import com.lantenix.bean.enums.Enum_ChannelDetail;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.view.lantenix.channel.ChannelHotNewView;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.ChannelItemMoreView;
import com.lantenix.view.lantenix.main.cell.ChannelItemView;
import com.lantenix.view.lantenix.main.cell.MainButtonsView;
import com.lantenix.view.lantenix.main.cell.MainChannelView;
import com.lantenix.view.lantenix.main.cell.MainContentView;
import com.lantenix.view.lantenix.main.cell.MainLocationView;
import com.lantenix.view.lantenix.main.cell.MainMoreImgView;
import com.lantenix.view.lantenix.main.cell.MainOfficialView;
import com.lantenix.view.lantenix.main.cell.MainOneImgView;
import com.lantenix.view.lantenix.main.cell.MainPersonPetView;
import com.lantenix.view.lantenix.main.cell.MainPersonView;
import com.lantenix.view.lantenix.main.cell.MainStoryView;
import com.lantenix.view.lantenix.main.cell.MainTJPeronCellView;
import com.lantenix.view.lantenix.main.cell.MainTJPeronHeadView;
import com.lantenix.view.lantenix.main.cell.MainZansView;
import com.lantenix.view.lantenix.main.cell.comment.CommentAudioView;
import com.lantenix.view.lantenix.main.cell.comment.CommentPersonView;
import com.lantenix.view.lantenix.main.cell.comment.CommentTxtView;
import com.lantenix.view.lantenix.main.cell.nearby.MainTextView;

import java.util.ArrayList;

public class ChannelDetailAdapter extends ExCommonRcvHaderAdapter<BaseBean> {

    Context context;

    /**
     * This is the same list object the superclass receives. getHeaderId reads it, and
     * MainButtonsView gets it along with this adapter.
     */
    ArrayList<BaseBean> mDatas;

    public ChannelDetailAdapter(Context context, ArrayList<BaseBean> mData) {
        super(mData);
        this.context = context;
        this.mDatas = mData;
    }

    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object item) {
        AdapterItem abstractCell = null;

        // The key must parse as a decimal int, otherwise Integer.parseInt throws
        // NumberFormatException. It is compared with enum ordinals, so inserting or reordering
        // constants in either enum changes which view a key produces.
        int cellType = Integer.parseInt(item.toString());

        // 频道热对
        if (cellType == Enum_ChannelDetail.CELL_CHANNEL_HOT_NEW.ordinal()) {
            // Every check here is a separate if, so the last match wins. A key equal to both this
            // Enum_ChannelDetail ordinal and some Enum_MainDataType ordinal ends with the
            // Enum_MainDataType view.
            abstractCell = new ChannelHotNewView(context);
        }

        if (cellType == Enum_MainDataType.CELL_PERSON.ordinal()) {
            abstractCell = new MainPersonView(context);
        }

        if (cellType == Enum_MainDataType.CELL_PERSON_ADMIN.ordinal()) {
            abstractCell = new MainOfficialView(context);
        }

        if (cellType == Enum_MainDataType.CELL_PET.ordinal()) {
            abstractCell = new MainPersonPetView(context);
        }

        if (cellType == Enum_MainDataType.CELL_BUTTONS.ordinal()) {
            // Unlike the other cells, this one is given the row list and this adapter.
            abstractCell = new MainButtonsView(context, mDatas, this);
        }

        if (cellType == Enum_MainDataType.CELL_ZANS.ordinal()) {
            abstractCell = new MainZansView(context);
        }

        if (cellType == Enum_MainDataType.CELL_CONTENT.ordinal()) {
            abstractCell = new MainContentView(context);
        }

        // 单图
        if (cellType == Enum_MainDataType.CELL_IMG_SINGLE.ordinal()) {
            abstractCell = new MainOneImgView(context);
        }

        // 多图片 1
        if (cellType == Enum_MainDataType.CELL_IMG_MORE_1.ordinal()) {
            // The three multi-image types all build the same MainMoreImgView class.
            abstractCell = new MainMoreImgView(context);
        }

        // 多图片 2
        if (cellType == Enum_MainDataType.CELL_IMG_MORE_2.ordinal()) {
            abstractCell = new MainMoreImgView(context);
        }

        // 多图片 3
        if (cellType == Enum_MainDataType.CELL_IMG_MORE_3.ordinal()) {
            abstractCell = new MainMoreImgView(context);
        }

        // 状态报告
        if (cellType == Enum_MainDataType.CELL_DRIVER.ordinal()) {
            abstractCell = new CellDriverView(context);
        }

        // 频道分享
        if (cellType == Enum_MainDataType.CELL_CHANNEL.ordinal()) {
            abstractCell = new MainChannelView(context);
        }

        // 推荐 - 头
        if (cellType == Enum_MainDataType.CELL_RMD_HEAD.ordinal()) {
            abstractCell = new MainTJPeronHeadView(context);
        }

        // 推荐 - 人
        if (cellType == Enum_MainDataType.CELL_RMD_USER.ordinal()) {
            abstractCell = new MainTJPeronCellView(context);
        }

        // 故事
        if (cellType == Enum_MainDataType.CELL_STORY.ordinal()) {
            abstractCell = new MainStoryView(context);
        }

        // 位置
        if (cellType == Enum_MainDataType.CELL_LOCATION.ordinal()) {
            abstractCell = new MainLocationView(context);
        }

        // 频道推荐
        if (cellType == Enum_MainDataType.CELL_CHANNEL_TJ.ordinal()) {
            abstractCell = new ChannelItemView(context);
        }

        // 频道推荐
        if (cellType == Enum_MainDataType.CELL_CHANNEL_TJ_MORE.ordinal()) {
            abstractCell = new ChannelItemMoreView(context);
        }

        // 评论 - 头
        if (cellType == Enum_MainDataType.CELL_COMENTS_PERSON.ordinal()) {
            abstractCell = new CommentPersonView(context);
        }

        // 评论
        if (cellType == Enum_MainDataType.CELL_COMENTS_TEXT.ordinal()) {
            abstractCell = new CommentTxtView(context);
        }

        // 评论
        if (cellType == Enum_MainDataType.CELL_COMENTS_AUDIO.ordinal()) {
            abstractCell = new CommentAudioView(context);
        }

        // 发现频道Cell
        if (cellType == Enum_MainDataType.CELL_TEXT.ordinal()) {
            abstractCell = new MainTextView(context);
        }

        // A key matching none of the ordinals leaves abstractCell null, and null is returned.
        return abstractCell;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // 这里加载你的 Header View
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_null_cell, parent, false);
        // The holder keeps this adapter; no text or data is set at creation.
        return new ChannelDetailHeaderHolder(this, itemView);
    }

    /**
     * The header id is the bean id at the row, so neighbouring rows with equal bean ids give equal
     * header ids. An empty list gives 0, and a row past the end takes the last bean's id: with
     * size 4 and position 6, index 3 is used.
     */
    @Override
    public long getHeaderId(int position) {

        if (mDatas.isEmpty()) {
            return 0;
        } else if (position >= mDatas.size()) {
            return mDatas.get(mDatas.size() - 1).getId();
        }

        return mDatas.get(position).getId();
    }

    /**
     * Binding changes nothing, so every header keeps the blank layout inflated in
     * onCreateHeaderViewHolder.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (!mDatas.isEmpty() && position < mDatas.size()) {
        }
    }
}
