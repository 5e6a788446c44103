/*
 * Turns a story's content items into rows, placing a thin divider after each item. An item's own
 * type becomes its cell type, except type 10, which maps to CELL_STORY_END. An empty or null
 * content list yields an empty result.
 */
package com.lantenix.util.data;

import android.content.Context;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_StoryData;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.bean.enums.Enum_StroyDataType;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

import java.util.ArrayList;

public class StoryDataUtil {
    
    /**
     * Divider 1 high with unit type 2. Its width is the screen width minus
     * ViewUtil.dip2px(context, 20).
     */
    private static MD_Driver createDriver(Context context,int size){
        MD_Driver driver = new MD_Driver();
        driver.setDataTypeCount(size);
        driver.setDataCellType(Enum_StroyDataType.CELL_DRIVER.ordinal());
        driver.setHeight(1);
        driver.setUnitType(2);
        driver.setWidth(ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context, 20));
        return driver;
    }
    
    public static ArrayList<BaseBean> relCalMainData(Context context,MD_StoryData mdData,int size){
        ArrayList<BaseBean> datas = new ArrayList<BaseBean>();
        if (mdData.getContent() == null || mdData.getContent().isEmpty()) {
            return datas;
        }
        for (MD_StoryItem info : mdData.getContent()) {
            info.setDataTypeCount(size);
            // Types other than 10 are used directly as ordinals, so they must match positions in
            // Enum_StroyDataType.
            if (info.getType() != 10) {
                info.setDataCellType(info.getType());
            }else{
                info.setDataCellType(Enum_StroyDataType.CELL_STORY_END.ordinal());
            }
            datas.add(info);
            // A new divider is created per item, including after the last one.
            datas.add(createDriver(context, size));
        }
        return datas;
    }

}
