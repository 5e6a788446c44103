/*
 * Builds the row list for a management screen from one data object. If an end time is present for
 * a channel other than "0", a countdown header row comes first. Then each item gets a row followed
 * by a divider. While building, each item's like state and comment count are stored in the
 * ZanPinlunNumSyncManager singleton under its ppid. Calling this method therefore changes that
 * shared state.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.channel.mcb.MD_McbData;
import com.lantenix.bean.channel.mcb.MD_McbItem;
import com.lantenix.bean.enums.Enum_Mcb;
import com.lantenix.manager.ZanPinlunNumSyncManager;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

/**
 * 骨头管理相关工具类
 */
public class McbDataUtil {

    /**
     * 重新组装骨头管理头部显示到期时间等展示的数据
     *
     * @param mData       骨头管理数据
     * @param isMaxQi     是否最大气能
     * @param mDataLength 数据的总长度
     */
    public static ArrayList<BaseBean> recalMcbData(MD_McbData mData, boolean isMaxQi, int mDataLength) {
        ArrayList<BaseBean> mcbData = new ArrayList<>();
        // The header needs all three: a non-null channel, a channel id other than "0", and a
        // non-empty end time. The end time rides in the data tag.
        if (mData.getChannel() != null && !"0".equals(mData.getChannel().getChannel_id()) && !StrUtil.isEmpty(mData.getEndTime())) {
            BaseBean mcbCellTimeDown = new BaseBean();            //骨头到期时间cell
            mcbCellTimeDown.setDataCellType(Enum_Mcb.CELL_TIME_DOWN.ordinal());
            mcbCellTimeDown.setDataTypeCount(mDataLength);
            mcbCellTimeDown.setDataTag(mData.getEndTime());
            mcbData.add(mcbCellTimeDown);
        }
        if (mData.getList() != null && !mData.getList().isEmpty()) {
            for (MD_McbItem c : mData.getList()) {
                //添加操作标记
                c.setId(1);
                // An item keeps its existing data tag when the end time is empty.
                if (!StrUtil.isEmpty(mData.getEndTime())){
                    c.setDataTag(mData.getEndTime());
                }
                //Enum_Mcb 骨头管理类型数据显示的cell标识
                c.setDataCellType(Enum_Mcb.CELL_ITEM.ordinal());
                c.setDataTypeCount(mDataLength);
                c.setIsMaxQi(isMaxQi);

                //添加到缓存管理器
                MD_ZanList zan = new MD_ZanList();
                zan.setIs_zan(c.getIs_zan());
                zan.setZan_num(c.getZan()+"");
                zan.setPpid(c.getPpid());
                zan.setZanLists(c.getZan_list());
                ZanPinlunNumSyncManager.getInstance().putZanNum(c.getPpid(), zan);
                ZanPinlunNumSyncManager.getInstance().putPinlunNum(c.getPpid(), c.getPlnum() + "");
                mcbData.add(c);
                MD_Driver driver = new MD_Driver();
                driver.setDataCellType(Enum_Mcb.CELL_DRIVER.ordinal());
                driver.setDataTypeCount(mDataLength);
                // Items and their dividers both carry id 1, and every row shares mDataLength as
                // its type count.
                driver.setId(1);
                mcbData.add(driver);
            }
        }
        return mcbData;
    }
}
