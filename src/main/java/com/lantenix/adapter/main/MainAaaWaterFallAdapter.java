/*
 * Builds the feed's RecyclerView cells: initItemView receives a type object, parses its string
 * form as an int, and compares it with Enum_MainDataType ordinals to pick a cell view class. Every
 * cell is built with the context given to the constructor. The buttons cell also gets the data
 * list and the adapter itself. Several ordinals map to one view class, and some classes
 * (MainPersonView, CellDriverView, ChannelItemView) also serve SearchAdapter's rows.
 */
package com.lantenix.adapter.main;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.ChannelItemMoreView;
import com.lantenix.view.lantenix.main.cell.ChannelItemView;
import com.lantenix.view.lantenix.main.cell.MainButtonsView;
import com.lantenix.view.lantenix.main.cell.MainChannelView;
import com.lantenix.view.lantenix.main.cell.MainContentView;
import com.lantenix.view.lantenix.main.cell.MainGZContentView;
import com.lantenix.view.lantenix.main.cell.MainGZMoreAdvView;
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

/**
 * The feed's adapter: each row's Enum_MainDataType ordinal picks its cell (people, pets, images,
 * content, buttons, likes, comments, recommendations...), as in the channel detail list.
 */
public class MainAaaWaterFallAdapter extends ExCommonRcvAdapter<BaseBean> {

    /**
     * Context that every cell view is constructed with.
     */
    Context context;

    /**
     * The list given to the constructor, kept here so it can be handed to MainButtonsView.
     */
    ArrayList<BaseBean> mDatas;

    /**
     * Passes the list to the superclass and keeps both the context and the list for building
     * cells.
     */
    public MainAaaWaterFallAdapter(Context context, ArrayList<BaseBean> mData) {
        super(mData);
        this.context = context;
        this.mDatas = mData;
    }

    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object item) {
        // Each check below is a separate if, but the ordinals of distinct enum constants differ,
        // so at most one branch assigns a cell.
        AdapterItem abstractCell = null;

        // The type arrives as an Object and is matched through its decimal string form. For
        // example, an Integer 3 gives "3" and cellType 3. A value whose string is not an integer
        // makes parseInt throw NumberFormatException.
        int cellType = Integer.parseInt(item.toString());

        // All matching is by enum ordinal, so reordering or inserting constants in
        // Enum_MainDataType changes which number picks which cell. Whatever produces the type
        // values must use the same ordinals.
        if (cellType == Enum_MainDataType.CELL_PERSON.ordinal()) {
            // The same class builds SearchAdapter's FRIEND rows.
            abstractCell = new MainPersonView(context);
        }

        if (cellType == Enum_MainDataType.CELL_PERSON_ADMIN.ordinal()) {
            abstractCell = new MainOfficialView(context);
        }

        if (cellType == Enum_MainDataType.CELL_PET.ordinal()) {
            abstractCell = new MainPersonPetView(context);
        }

        if (cellType == Enum_MainDataType.CELL_BUTTONS.ordinal()) {
            // The buttons cell gets the shared list and the adapter so it can act on other rows.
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
            // All three multi-image ordinals use the same view class.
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
            // CellDriverView also builds SearchAdapter's DRIVER rows.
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
            // ChannelItemView is also the channel row of the search results.
            abstractCell = new ChannelItemView(context);
        }

        // 频道推荐
        if (cellType == Enum_MainDataType.CELL_CHANNEL_TJ_MORE.ordinal()) {
            // The "more" variant of channel recommendations has its own view class,
            // ChannelItemMoreView.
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

        // 关注 - 推荐内容
        if (cellType == Enum_MainDataType.CELL_RMD_GZ_COTENT.ordinal()) {
            abstractCell = new MainGZContentView(context);
        }

        // 关注 - 更多广告
        if (cellType == Enum_MainDataType.CELL_RMD_GZ_MORE_ADV.ordinal()) {
            abstractCell = new MainGZMoreAdvView(context);
        }

        // 发现频道Cell
        if (cellType == Enum_MainDataType.CELL_TEXT.ordinal()) {
            abstractCell = new MainTextView(context);
        }

        return abstractCell;
    }
}
