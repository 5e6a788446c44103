/*
 * Flattens a list of feed items into typed rows for a list adapter. Each item yields a divider,
 * then a user-info row. An event-info row follows only if the event has photos. The event's text
 * content is copied onto the user-info row so that row can show it whichever way the photo check
 * goes.
 */
package com.lantenix.util.data;

import android.content.Context;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_FriendDyiDataType;
import com.lantenix.bean.msg.MD_FriendDyiEventInfo;
import com.lantenix.bean.msg.MD_FriendDyiItem;
import com.lantenix.bean.msg.MD_FriendDyiUserInfo;
import com.lantenix.bean.release.MD_Driver;

import java.util.ArrayList;

/**
 * 关于动态加载的数据的相关处理
 */
public class FriendDyiDataUtil {

    //动态集合中添加分割线
    private static void addDriver(ArrayList<BaseBean> mdFriendDyiData) {
        // The divider carries only its cell type; its other fields are not set here.
        MD_Driver driver = new MD_Driver();
        driver.setDataCellType(Enum_FriendDyiDataType.CELL_DRIVER.ordinal());
        mdFriendDyiData.add(driver);
    }

    /**
     * 用户请求的动态信息
     *
     * @param context      页面上下文
     * @param mdFriendDyis 请求到的动态信息
     */
    public static ArrayList<BaseBean> relFriendDyiData(Context context, ArrayList<MD_FriendDyiItem> mdFriendDyis) {
        ArrayList<BaseBean> mdFriendDyiData = new ArrayList<>();
        // Every item contributes two or three rows. For example, two items, one with photos and
        // one without, give divider, user, event, divider, user.
        int size = mdFriendDyis.size();
        for (int i = 0; i < size; i++) {
            //动态信息分割线
            addDriver(mdFriendDyiData);
            //动态信息的头部
            MD_FriendDyiItem friendDyiInfo = mdFriendDyis.get(i);
            MD_FriendDyiUserInfo md_user_info = friendDyiInfo.getUser_info();
            md_user_info.setDataCellType(Enum_FriendDyiDataType.CELL_USERINFO.ordinal());
            mdFriendDyiData.add(md_user_info);
            //动态信息中附带的信息图片等
            MD_FriendDyiEventInfo md_event_info = friendDyiInfo.getEvent_info();
            // The content and its format are copied before the photo check, so the user row always
            // holds the text.
            md_user_info.setContent(md_event_info.getContent());
            md_user_info.setContent_format(md_event_info.getContent_format());
            // A null or empty photo list sets isShowContent to false and adds no event row.
            // Otherwise the event row is typed and added, and the flag is true.
            if (md_event_info.getPhoto() == null || md_event_info.getPhoto().isEmpty()) {
                md_user_info.setIsShowContent(false);
            } else {
                md_event_info.setDataCellType(Enum_FriendDyiDataType.CELL_EVENTINFO.ordinal());
                md_user_info.setIsShowContent(true);
                mdFriendDyiData.add(md_event_info);
            }
        }
        return mdFriendDyiData;
    }
}
