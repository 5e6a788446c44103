/*
 * Picks the cell view for each notification row from a numeric type. The type object's text is
 * parsed as an integer and matched against the ordinals of Enum_NotifyDataType. The match gives a
 * divider cell or one of four message cell views, each built with the stored context.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_NotifyDataType;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.msg.MsgNotifyBtnView;
import com.lantenix.view.lantenix.msg.MsgNotifyDesView;
import com.lantenix.view.lantenix.msg.MsgNotifyFollowBtnView;
import com.lantenix.view.lantenix.msg.MsgNotifyGFView;

import java.util.ArrayList;

/**
 * Module:      通知适配器 <BR>
 */
public class NotifyAdapter extends ExCommonRcvAdapter<BaseBean> {

    Context context;
    ArrayList<BaseBean> mDatas;

    public NotifyAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }


    @Override
    @NonNull
    protected AdapterItem<BaseBean> initItemView(Object o) {
        AdapterItem item = null;

        // The object's string form must be a decimal integer, or parseInt throws
        // NumberFormatException.
        int type = Integer.parseInt(o.toString());

        // Types are enum ordinals, so reordering the constants of Enum_NotifyDataType changes
        // which view each stored number selects.
        if (type == Enum_NotifyDataType.CELL_DRIVER.ordinal()) {

            item = new CellDriverView(context);

        }else if (type == Enum_NotifyDataType.CELL_GF.ordinal()) {

            item = new MsgNotifyGFView(context);

        }else if(type == Enum_NotifyDataType.CELL_USE_DES.ordinal()){

            item = new MsgNotifyDesView(context);



        }else if(type == Enum_NotifyDataType.CELL_USE_BTN.ordinal()){

            item = new MsgNotifyBtnView(context);

        }
        else if(type == Enum_NotifyDataType.CELL_FOLLOW_BTN.ordinal()){

            item = new MsgNotifyFollowBtnView(context);

        }
        // A type that matches no branch leaves item null, and that null is what is returned.
        return item;
    }
}
