/*
 * Turns friend lists into the flat row list a friend screen renders. Each entry is tagged with a
 * section title, a cell type from Enum_FriendAddOfPhone and a shared type count of END's ordinal
 * minus one. Contacts already in the app come first. Phone contacts whose number matches one of
 * them are dropped from the second section.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_OSPhone;
import com.lantenix.bean.MD_RmdUserInfo;
import com.lantenix.bean.enums.Enum_FriendAddOfPhone;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于朋友界面加载的数据的相关处理
 */
public class FriendDataUtil {


    /**
     * 组装从通信录获取的通行录数据
     *
     * @param friendList 通行录好友原始列表
     * @param friend     通讯录好友列表
     */
    public static ArrayList<BaseBean> relCalPhoneData(List<MD_RmdUserInfo> friendList, List<MD_OSPhone> friend) {
        ArrayList<BaseBean> resalt = new ArrayList<>();
        //rmd_list_info 已加入骨头宠物的好友
        for (MD_RmdUserInfo u : friendList) {
            // Id 0 marks registered users and id 1 marks phone contacts, so the two sections can
            // be told apart.
            u.setId(0);
            u.setDataTag("已加入骨头宠物的伙伴");
            u.setDataCellType(Enum_FriendAddOfPhone.CELL_PHONE_PHONE.ordinal());
            u.setDataTypeCount(Enum_FriendAddOfPhone.END.ordinal() - 1);
            resalt.add(u);
        }
        //os_phone  暂未加入骨头宠物的伙伴
        for (MD_OSPhone f : friend) {
            f.setId(1);
            f.setDataTag("暂未加入骨头宠物的伙伴");
            f.setDataCellType(Enum_FriendAddOfPhone.CELL_PHONE.ordinal());
            f.setDataTypeCount(Enum_FriendAddOfPhone.END.ordinal() - 1);
            resalt.add(f);
            // Each contact is appended first and then removed if any registered user's phone
            // equals its number. A matched contact therefore never stays in the result, and the
            // inner loop is O(n·m).
            for (MD_RmdUserInfo u : friendList) {
                if (u.getPhone().equals(f.getPhoneNum()))
                    resalt.remove(f);
            }
        }
        return resalt;
    }
    /**
     * 组装从通行录获取的推荐及你都可能认识的伙伴
     */
    public static ArrayList<BaseBean> relCalRecommendData(List<MD_RmdUserInfo> userList,String tag){
        ArrayList<BaseBean> resalt= new ArrayList<BaseBean>();

        // The given tag becomes the section title for every user, and all of them share the
        // CELL_FRIEND row type.
        for(MD_RmdUserInfo u:userList){
            u.setId(0);
            u.setDataTag(tag);
            u.setDataCellType(Enum_FriendAddOfPhone.CELL_FRIEND.ordinal());
            u.setDataTypeCount(Enum_FriendAddOfPhone.END.ordinal() - 1);
            resalt.add(u);
        }
        return  resalt;
    }

}
