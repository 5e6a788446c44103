/*
 * Creates the cell for each row of a BaseBean list by matching its numeric view type with
 * Enum_NearbyPetThing ordinals. These cover user info, event content text, comment text, audio,
 * more-comments, likes and location, one or several pictures, and driver cells. The cells come
 * from several view packages, and every one is given only the context. The base ExCommonRcvAdapter
 * receives the same list reference that is kept in mDatas.
 */
package com.lantenix.adapter.nearby;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_NearbyPetThing;
import com.lantenix.bean.nearby.MD_NearbyWish;
import com.lantenix.view.lantenix.channel.subject.SubjectLocationCell;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.main.cell.NearbyMoreImgView;
import com.lantenix.view.lantenix.main.cell.comment.CommentAudioView;
import com.lantenix.view.lantenix.main.cell.nearby.CellNearbyThingPersonView;
import com.lantenix.view.lantenix.main.cell.nearby.CellThingCommentMoreView;
import com.lantenix.view.lantenix.main.cell.nearby.CellThingCommentTxtView;
import com.lantenix.view.lantenix.main.cell.nearby.CellThingContentTxtView;
import com.lantenix.view.lantenix.nearby.CellThingZanView;
import com.lantenix.view.lantenix.main.cell.nearby.NearbyOneImgView;

import java.util.ArrayList;

public class NearbyPetThingAdapter extends ExCommonRcvAdapter<BaseBean> {

    Context context;
    ArrayList<BaseBean> mDatas;
    ArrayList<MD_NearbyWish> nearbyWishs;
    public NearbyPetThingAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object viewType) {
        // Every branch casts through the raw AdapterItem type. That cast is unchecked, so the
        // compiler never verifies that a cell accepts BaseBean, and the row data must match the
        // cell its type selects.
        AdapterItem<BaseBean> temp = null;
        // The view type's string form must be a decimal integer, or parseInt throws
        // NumberFormatException. For example, "0" matches the first constant declared in
        // Enum_NearbyPetThing.
        int type = Integer.parseInt(viewType.toString());
        //用户信息
        if (type == Enum_NearbyPetThing.CELL_USER_INFO.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellNearbyThingPersonView(context);
        //评论、音频
        if (type == Enum_NearbyPetThing.CELL_COMMENT_AUDIO.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CommentAudioView(context);
        //更多评论
        if (type == Enum_NearbyPetThing.CELL_COMMENT_MORE.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellThingCommentMoreView(context);
        //评论文本
        if (type == Enum_NearbyPetThing.CELL_COMMENT_TEXT.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellThingCommentTxtView(context);
        //内容文本
        if (type == Enum_NearbyPetThing.CELL_USER_EVENT_INFO.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellThingContentTxtView(context);
        //评论点赞
        if (type == Enum_NearbyPetThing.CELL_COMMENT_ZAN.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellThingZanView(context);
        //评论位置
        if (type == Enum_NearbyPetThing.CELL_COMMENT_LOCATION.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new SubjectLocationCell(context);
        //一张图
        if (type == Enum_NearbyPetThing.CELL_PIC_ONE.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyOneImgView(context);
        //多张图
        if (type == Enum_NearbyPetThing.CELL_PIC_MORE.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new NearbyMoreImgView(context);
        //驱动
        if (type == Enum_NearbyPetThing.CELL_DRIVER.ordinal())
            temp = (AdapterItem<BaseBean>) (AdapterItem) new CellDriverView(context);
        // Ten constants are checked. Because their ordinals are distinct, at most one branch
        // fires, and any other type returns null.
        return temp;
    }
}
