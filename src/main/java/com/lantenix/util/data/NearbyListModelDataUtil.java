/*
 * Expands each side-list bean into several list rows chosen by its type, with each row a fresh
 * copy carrying its own Enum_NearByItemTypeData cell type, and ends every entry with a spacer row.
 */
package com.lantenix.util.data;

import com.lantenix.activity.nearby.NearbyListModelActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.enums.Enum_NearByItemTypeData;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近 列表样式
 */
public class NearbyListModelDataUtil {

    /**
     * Only the cell type is set, so the spacer's look comes from MD_Driver's defaults.
     */
    private static MD_Driver addDriver(){
        MD_Driver md_driver = new MD_Driver();
        md_driver.setDataCellType(Enum_NearByItemTypeData.CELL_DRIVER.ordinal());
        return md_driver;
    }

    /**
     * Copies the listed fields into a new bean so one source can back several rows with different
     * cell types; setting the type on the shared source would give every row the last type. Fields
     * not copied here are lost.
     */
    private static MD_SideList item(MD_SideList item, int cellType){
        MD_SideList v = new MD_SideList();
        v.setAvatar(item.getAvatar());
        v.setUid(item.getUid());
        v.setType(item.getType());
        v.setBig_icon(item.getBig_icon());
        v.setBorder_color(item.getBorder_color());
        v.setContent(item.getContent());
        v.setTitle(item.getTitle());
        v.setDistance(item.getDistance());
        v.setGender(item.getGender());
        v.setItem(item.getItem());
        v.setLat(item.getLat());
        v.setLng(item.getLng());
        v.setLevel(item.getLevel());
        v.setLevel_icon(item.getLevel_icon());
        v.setMark_icon(item.getMark_icon());
        v.setNickname(item.getNickname());
        v.setNotes(item.getNotes());
        v.setPetavatar(item.getPetavatar());
        v.setPhoto(item.getPhoto());
        v.setRlstatus(item.getRlstatus());
        v.setTarget(item.getTarget());
        v.setPetname(item.getPetname());
        v.setSmall_icon(item.getSmall_icon());
        v.setTarget(item.getTarget());
        v.setPhotos(item.getPhotos());
        v.setPhotos_num(item.getPhotos_num());
        v.setActivitys(item.getActivitys());
        v.setDataCellType(cellType);
        return v;
    }

    /**
     * Rows per type: 1 gives person and pet rows, 2 gives desktop, images and user rows, 3 gives
     * marker and description rows, and 5 gives marker, description and activity rows; any other
     * type yields only the spacer.
     */
    public static ArrayList<BaseBean> relCallData(List<MD_SideList> datS){
        ArrayList<BaseBean> mdList = new ArrayList<BaseBean>();
        for (MD_SideList item : datS){
            int type = item.getType();
            if (type == 1){
                mdList.add(item(item, Enum_NearByItemTypeData.PERSON.ordinal()));
                mdList.add(item(item, Enum_NearByItemTypeData.PETONE.ordinal()));
            } else if (type == 2){
                mdList.add(item(item, Enum_NearByItemTypeData.DESTOP.ordinal()));
                // Images are skipped when the photos string is empty or "[]"; for type 2 with "[]"
                // the rows are desktop, user and spacer.
                if (!StrUtil.isEmpty(item.getPhotos()) && !"[]".equals(item.getPhotos())){
                    mdList.add(item(item, Enum_NearByItemTypeData.IMAGES.ordinal()));
                }
                mdList.add(item(item, Enum_NearByItemTypeData.USER.ordinal()));
            } else if (type == 3){
                mdList.add(item(item, Enum_NearByItemTypeData.MARKER.ordinal()));
                mdList.add(item(item, Enum_NearByItemTypeData.DES.ordinal()));
            } else if (type == 5){
                mdList.add(item(item, Enum_NearByItemTypeData.MARKER.ordinal()));
                String activity = item.getActivitys();
                AppLogUtil.log_i(NearbyListModelActivity.class.getSimpleName(), "activitys:" + activity);
                mdList.add(item(item, Enum_NearByItemTypeData.DES.ordinal()));
                // The activity row is added only when the activitys string is non-empty.
                if (!StrUtil.isEmpty(activity)){
                    mdList.add(item(item, Enum_NearByItemTypeData.HDXX.ordinal()));
                }
            }
            mdList.add(addDriver());
        }
        return mdList;
    }
}
