/*
 * Builds the row cells for a history activity detail list by parsing each view type to an int and
 * matching it against Enum_HistoryActivityDetailDataType ordinals. The only extra state is mType,
 * a string handed to each option cell as it is created. setType must therefore be called before
 * those cells are built, because cells made earlier keep the value they were given.
 */
package com.lantenix.adapter.channel;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_HistoryActivityDetailDataType;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.channel.historyactivity.CellHistoryActivityDetailOptionView;
import com.lantenix.view.lantenix.channel.historyactivity.CellHistoryActivityDetailTopView;
import com.lantenix.view.lantenix.main.cell.MainMoreImgView;
import com.lantenix.view.lantenix.main.cell.MainOneImgView;
import com.lantenix.view.lantenix.main.cell.MainStoryView;

import java.util.ArrayList;

public class HistoryActivityDetailAdapter extends ExCommonRcvAdapter<BaseBean> {
    Context                   context;
    ArrayList<BaseBean> mDatas;
    /**
     * Null until setType is called.
     */
    private  String          mType;
    public HistoryActivityDetailAdapter(Context context,ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }
    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object mDatas) {
        AdapterItem item = null;
        // The view type's toString must parse as an int, or parseInt throws NumberFormatException.
        int type = Integer.parseInt(mDatas.toString());
        if(type == Enum_HistoryActivityDetailDataType.DRIVER.ordinal()){
            item = new CellDriverView(context);
        }
        if(type == Enum_HistoryActivityDetailDataType.TOP.ordinal()){
            item = new CellHistoryActivityDetailTopView(context);
        }
        if(type == Enum_HistoryActivityDetailDataType.ONEIMAGE.ordinal()){
            item = new MainOneImgView(context);
        }
        // mType is read here, when the cell is created and not when it is bound, so a later
        // setType does not reach option cells that already exist.
        if(type == Enum_HistoryActivityDetailDataType.OPTION.ordinal()){
            item = new CellHistoryActivityDetailOptionView(context);
            ((CellHistoryActivityDetailOptionView) item).setType(mType);
        }
        if(type == Enum_HistoryActivityDetailDataType.CELL_STORY.ordinal()){
            item = new MainStoryView(context);
        }
        // All three multi-image types build the same MainMoreImgView, so the type alone does not
        // select a different cell.
        if(type == Enum_HistoryActivityDetailDataType.CELL_IMG_MORE_1.ordinal()){
            item = new MainMoreImgView(context);
        }
        if(type == Enum_HistoryActivityDetailDataType.CELL_IMG_MORE_2.ordinal()){
            item = new MainMoreImgView(context);
        }
        if(type == Enum_HistoryActivityDetailDataType.CELL_IMG_MORE_3.ordinal()){
            item = new MainMoreImgView(context);
        }
        return item;
    }
    public void setType(String type){
        this.mType=type;
    }
}
