/*
 * Flattens a list of notification records into the row list a list adapter draws, tagging each row
 * with an Enum_NotifyDataType ordinal. Every notification is preceded by a spacer row. A type 1
 * notification becomes one row. Any other becomes a description row, then a button row when it has
 * buttons, then a follow row when its notice type is "followuser". The input records are added to
 * the output and changed in place, so the caller's list and the returned rows share those objects.
 */
package com.lantenix.util.data;

import android.content.Context;

import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.enums.Enum_NotifyDataType;
import com.lantenix.bean.msg.MD_NotifyButton;
import com.lantenix.bean.msg.MD_NotifyInfo;

import java.util.ArrayList;

public class NotifyDataUtil {
    
    /**
     * Appends one spacer row 10 high, coloured with the WHITE colour resource id.
     */
    private static void addDriver(ArrayList<BaseBean> temp){
        MD_Driver driver = new MD_Driver();
        driver.setDataCellType(Enum_NotifyDataType.CELL_DRIVER.ordinal());
        driver.setHeight(10);
        driver.setColor(R.color.WHITE);
        temp.add(driver);
    }
    
    /**
     * Output example: a type 1 notice followed by a notice with two buttons and notice type
     * "followuser" gives six rows: spacer, GF row, spacer, USE_DES row, USE_BTN copy, FOLLOW_BTN
     * copy.
     */
    public static ArrayList<BaseBean> relNotifyData(Context context,ArrayList<MD_NotifyInfo> notifys){
        ArrayList<BaseBean> temp = new ArrayList<BaseBean>();
        int s = notifys.size();
        for (int i = 0; i < s; i++) {
            addDriver(temp);
            MD_NotifyInfo rel = null;
            MD_NotifyInfo info = notifys.get(i);
            // Type 1 records get only their own row; their buttons and notice type are not looked
            // at.
            if(info.getType() == 1){
                info.setDataCellType(Enum_NotifyDataType.CELL_GF.ordinal());
                temp.add(info);
                continue;
            }
            ArrayList<MD_NotifyButton> buttons = info.getButton();
            // The original record becomes the description row, so its cell type is overwritten in
            // place.
            info.setDataCellType(Enum_NotifyDataType.CELL_USE_DES.ordinal());
            temp.add(info);
            if(buttons != null && !buttons.isEmpty()){
                // A separate object is needed because one bean holds only one cell type; the copy
                // is filled from the same field values as the original.
                rel = new MD_NotifyInfo();
                rel.setDataCellType(Enum_NotifyDataType.CELL_USE_BTN.ordinal());
                rel.setTime(info.getTime());
                rel.setType(info.getType());
                rel.setTitle(info.getTitle());
                rel.setPic(info.getPic());
                rel.setButton(info.getButton());
                rel.setNotice_type(info.getNotice_type());
                rel.setUid(info.getUid());
                rel.setObj_id(info.getObj_id());
                rel.setContent(info.getContent());
                rel.setBase_target(info.getBase_target());
                rel.setEnum_audio(info.getEnum_audio());
                rel.setDataTag(info.getDataTag());
                temp.add(rel);
            }
            if ("followuser".equals(info.getNotice_type())) {
                rel = new MD_NotifyInfo();
                rel.setDataCellType(Enum_NotifyDataType.CELL_FOLLOW_BTN.ordinal());
                rel.setTime(info.getTime());
                rel.setType(info.getType());
                rel.setTitle(info.getTitle());
                rel.setPic(info.getPic());
                rel.setButton(info.getButton());
                rel.setNotice_type(info.getNotice_type());
                rel.setUid(info.getUid());
                rel.setObj_id(info.getObj_id());
                rel.setContent(info.getContent());
                rel.setBase_target(info.getBase_target());
                rel.setEnum_audio(info.getEnum_audio());
                rel.setDataTag(info.getDataTag());
                rel.setRlstats(info.getRlstats());
                // This runs after the follow row was given the record's button list, so that row
                // keeps the earlier buttons. The original record now holds a one-element list with
                // a blank button, so running the method again on the same records would add a
                // button row for this item.
                ArrayList<MD_NotifyButton> tempB = new ArrayList<MD_NotifyButton>();
                tempB.add(new MD_NotifyButton());
                info.setButton(tempB);
                temp.add(rel);
            }
        }
        return temp;
    }

}
