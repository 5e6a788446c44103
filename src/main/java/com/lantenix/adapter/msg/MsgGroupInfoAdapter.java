/*
 * Chooses the view for each row of a group-info list. initItemView parses the row type and matches
 * it against Enum_MsgGroupInfo ordinals to build MsgGroupInfoMenu, MsgGroupInfoNickName,
 * MsgGroupInfoPerson, MsgGroupInfoTotalPerson, CellDriverView or MsgGroupInfoExit, each with the
 * stored context.
 */
package com.lantenix.adapter.msg;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MsgGroupInfo;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.msg.MsgGroupInfoExit;
import com.lantenix.view.lantenix.msg.MsgGroupInfoMenu;
import com.lantenix.view.lantenix.msg.MsgGroupInfoNickName;
import com.lantenix.view.lantenix.msg.MsgGroupInfoPerson;
import com.lantenix.view.lantenix.msg.MsgGroupInfoTotalPerson;

import java.util.ArrayList;

public class MsgGroupInfoAdapter extends ExCommonRcvAdapter<BaseBean>{

    Context context;
    ArrayList<BaseBean> mDatas;

    public MsgGroupInfoAdapter(Context context, ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context=context;
        this.mDatas=mDatas;

    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object type) {
        AdapterItem item = null ;

        // The type arrives as an Object and is read through toString, so both an Integer and a
        // numeric String work; anything else makes parseInt throw.
        int type_int = Integer.parseInt(type.toString());
        if(type_int == Enum_MsgGroupInfo.MENU.ordinal()) {
            item = new MsgGroupInfoMenu(context);
        }
        if(type_int == Enum_MsgGroupInfo.NICKNAME.ordinal()) {
            item = new MsgGroupInfoNickName(context);
        }
        if(type_int == Enum_MsgGroupInfo.PERSON.ordinal()) {
            item = new MsgGroupInfoPerson(context);
        }
        if(type_int == Enum_MsgGroupInfo.TOTAL_PERSON.ordinal()) {
            item = new MsgGroupInfoTotalPerson(context);
        }

        // CellDriverView is also used by MsgChatAdapter, so this row type is drawn by the same
        // view class in both lists.
        if(type_int == Enum_MsgGroupInfo.DRIVER.ordinal()) {
            item = new CellDriverView(context);
        }
        if(type_int == Enum_MsgGroupInfo.EXIT.ordinal()) {
            item = new MsgGroupInfoExit(context);
        }

        return item;
    }
}
