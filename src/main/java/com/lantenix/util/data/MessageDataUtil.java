/*
 * Converts "about me" message records into a flat list of typed rows for a message screen. For
 * each record it adds the friend row, the user row and any reply rows. Type "2" records with likes
 * also get a like-list row. Each record ends with three spacer rows. Every row gets mDataLength as
 * its type count.
 */
package com.lantenix.util.data;

import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_AboutFriendInfo;
import com.lantenix.bean.MD_AboutMeInfo;
import com.lantenix.bean.MD_AboutUserInfo;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_AboutMeDataType;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面加载的数据的相关处理
 */
public class MessageDataUtil {

    /**
     * 组装主界面的数据
     *
     * @param mTopDatas   原始数据
     * @param mDataLength 数据的数量
     */
    public static ArrayList<BaseBean> relCalMainData(List<MD_AboutMeInfo> mTopDatas, int mDataLength) {
        ArrayList<BaseBean> mData = new ArrayList<BaseBean>();
        for (MD_AboutMeInfo mdAboutMe : mTopDatas) {
            MD_AboutFriendInfo friend_info = mdAboutMe.getFriend_info();
            // The friend row also takes the record's type, ppid and pcid. Later reply rows read
            // this type back as their comment_type.
            friend_info.setDataCellType(Enum_AboutMeDataType.FRIEND_INFO.ordinal());
            friend_info.setDataTypeCount(mDataLength);
            friend_info.setType(mdAboutMe.getType());
            friend_info.setPpid(mdAboutMe.getPpid());
            friend_info.setPcid(mdAboutMe.getPcid());
            mData.add(friend_info);
            MD_AboutUserInfo user_info = mdAboutMe.getUser_info();
            user_info.setDataCellType(Enum_AboutMeDataType.USER_INFO.ordinal());
            user_info.setDataTypeCount(mDataLength);
            mData.add(user_info);
            if (mdAboutMe.getReply_info() != null) {
                for (MD_Reply reply : mdAboutMe.getReply_info()) {
                    // A reply with a non-empty audio value is marked type 2 and shown as an audio
                    // cell; all others are type 1 text cells.
                    if (!StrUtil.isEmpty(reply.getAudio())) {
                        reply.setType(2);
                        reply.setDataCellType(Enum_AboutMeDataType.REPLY_INFO_AUDIO.ordinal());
                    } else {
                        reply.setType(1);
                        reply.setDataCellType(Enum_AboutMeDataType.REPLY_INFO_TEXT.ordinal());
                    }
                    reply.setDataTypeCount(mDataLength);
                    reply.setPpid(mdAboutMe.getPpid());
                    reply.setComment_type(friend_info.getType());
                    mData.add(reply);
                }
                // The white 15-high spacer is added whenever reply_info is non-null, even if the
                // list is empty. It is skipped only when reply_info is null.
                MD_Driver driver = new MD_Driver();
                driver.setColor(R.color.WHITE);
                driver.setHeight(15);
                driver.setUnitType(2);
                driver.setIsUseDefault(false);
                driver.setDataCellType(Enum_AboutMeDataType.CELL_DRIVER.ordinal());
                driver.setDataTypeCount(mDataLength);
                mData.add(driver);
            }
            if ("2".equals(mdAboutMe.getType())) {
                // Only type "2" records are checked. Their like info must be non-null here, and
                // the like row is added only when that list has entries.
                if (!mdAboutMe.getZan_info().isEmpty()) {
                    MD_ZanList zan = new MD_ZanList();
                    zan.setZan_num(mdAboutMe.getZan_count());
                    zan.setZanLists(mdAboutMe.getZan_info());
                    zan.setDataCellType(Enum_AboutMeDataType.ZAN_INFO.ordinal());
                    zan.setDataTypeCount(mDataLength);
                    mData.add(zan);
                }
            }
            // Each record ends with a 1-high line, a 10-high block and another 1-high line. The
            // middle spacer does not set a unit type, unlike the other two.
            MD_Driver driver = new MD_Driver();
            driver.setColor(R.color.color_18);
            driver.setHeight(1);
            driver.setUnitType(2);
            driver.setIsUseDefault(false);
            driver.setDataCellType(Enum_AboutMeDataType.CELL_DRIVER.ordinal());
            driver.setDataTypeCount(mDataLength);
            mData.add(driver);
            MD_Driver driver1 = new MD_Driver();
            driver1.setColor(R.color.abc_search_url_text_normal);
            driver1.setHeight(10);
            driver1.setIsUseDefault(false);
            driver1.setDataCellType(Enum_AboutMeDataType.CELL_DRIVER.ordinal());
            driver1.setDataTypeCount(mDataLength);
            mData.add(driver1);
            MD_Driver driver2 = new MD_Driver();
            driver2.setColor(R.color.color_18);
            driver2.setHeight(1);
            driver2.setUnitType(2);
            driver2.setIsUseDefault(false);
            driver2.setDataCellType(Enum_AboutMeDataType.CELL_DRIVER.ordinal());
            driver2.setDataTypeCount(mDataLength);
            mData.add(driver2);

        }
        return mData;
    }
}
