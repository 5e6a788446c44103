/*
 * Expands each history activity into three list rows: the original object typed as TOP, a new copy
 * typed as ACTIVITYLIST, and a DRIVER spacer. N activities therefore produce 3N rows.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.MD_HistoryActivity;
import com.lantenix.bean.enums.Enum_HistoryActivityDataType;
import com.lantenix.bean.release.MD_Driver;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivityDataUtil {
    /**
     * 历史活动加载网络数据后处理的数据
     *
     * @param mdFoundData 历史活动加载处理的数据
     */
    public static ArrayList<BaseBean> getData(List<MD_HistoryActivity> mdFoundData) {
        ArrayList<BaseBean> baseBeans = new ArrayList<BaseBean>();

        int size = mdFoundData.size();
        for (int i = 0; i < size; i++) {
            //焦点类型
            MD_HistoryActivity found  = mdFoundData.get(i);
            found.setDataCellType(Enum_HistoryActivityDataType.TOP.ordinal());
            baseBeans.add(found);

            // A separate object is needed because each row holds one cell type. Only photo, ids,
            // uid, type and title are copied into it; other fields stay at their defaults.
            MD_HistoryActivity founds = new MD_HistoryActivity();
            founds.setPhoto(found.getPhoto());
            founds.setActivity_id(found.getActivity_id());
            founds.setChannel_id(found.getChannel_id());
            founds.setUid(found.getUid());
            founds.setType(found.getType());
            founds.setTitle(found.getTitle());
            founds.setDataCellType(Enum_HistoryActivityDataType.ACTIVITYLIST.ordinal());
            baseBeans.add(founds);
            //间隔
            MD_Driver md_driver = new MD_Driver();
            md_driver.setDataCellType(Enum_HistoryActivityDataType.DRIVER.ordinal());
            baseBeans.add(md_driver);
        }
        return baseBeans;
    }

}
