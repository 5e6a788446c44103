/*
 * Turns pet-home records into typed rows for a grouped feed. Each record is one group, tagged
 * "age,acttime". Each post in a record expands into optional image, text, story and photo-grid
 * rows, then a buttons row, an optional likes row, and a spacer between posts. The bean parameter
 * is the last row of an earlier page, so a group that carries on across pages is joined rather
 * than given a second header. As a side effect, each post's like and comment counts are stored in
 * the ZanPinlunNumSyncManager singleton under its ppid.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Buttons;
import com.lantenix.bean.MD_Content;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_MainInfo;
import com.lantenix.bean.MD_PetHome_Record;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_PhotoList;
import com.lantenix.bean.MD_Story;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.manager.ZanPinlunNumSyncManager;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

public class PetDataUtil {
    
    /**
     * bean is the trailing row from a previous call, or null when building the first page. The
     * posts' own photo beans are changed in place and reused as rows.
     */
    public static ArrayList<BaseBean> recalPetHomeRecord(String uid,ArrayList<MD_PetHome_Record> petRecord,BaseBean bean){
        ArrayList<BaseBean> petData = new ArrayList<BaseBean>();
        if(petRecord == null || petRecord.isEmpty()){
            return petData;
        }
        // Every row reports END's ordinal minus one as its data type count.
        int size = Enum_MainDataType.END.ordinal();
        BaseBean rel = bean;
        int id = 0;
        for (MD_PetHome_Record info : petRecord) {
            // The group tag joins age and action time, for example age 2 and acttime 5 give "2,5".
            String age = info.getAge()+","+info.getActtime();
            if(rel != null){
                // If the tag matches the previous row, the group continues: it keeps that id and
                // gets a spacer instead of a header. Otherwise a header row starts a new group
                // with the previous id plus one, for example previous id 3 with tag "2,5" and new
                // tag "2,6" gives header id 4.
                if(age.equals(rel.getDataTag())){
                    id = rel.getId();
                    MD_Driver driver = new MD_Driver();
                    driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                    driver.setDataTypeCount(size-1);
                    driver.setDataTag(age);
                    driver.setId(id);
                    petData.add(driver);
                }else{
                    id = rel.getId()+1;
                    BaseBean bb = new BaseBean();
                    bb.setDataCellType(Enum_MainDataType.CELL_PETHOME_AGE.ordinal());
                    bb.setDataTypeCount(size-1);
                    bb.setDataTag(age);
                    bb.setId(id);
                    petData.add(bb);
                }
            }else{
                // With no earlier row, the first group's header gets id 0.
                BaseBean bb = new BaseBean();
                bb.setDataCellType(Enum_MainDataType.CELL_PETHOME_AGE.ordinal());
                bb.setDataTypeCount(size-1);
                bb.setDataTag(age);
                bb.setId(id);
                petData.add(bb);
            }
            int j = 0;
            for (MD_MainInfo main : info.getList()) {
                // Types 1, 10, 4 and 3 show the post's first photo as a single image row, so these
                // posts need at least one photo or get(0) throws.
                if (main.getType() == 1 || main.getType() == 10 || main.getType() == 4
                        || main.getType() == 3) {
                    MD_Photo photo = main.getPhoto().get(0);
                    photo.setExtra(main.getExtra());
                    photo.setDataCellType(Enum_MainDataType.CELL_IMG_SINGLE.ordinal());
                    photo.setDataTypeCount(size-1);
                    photo.setBase_target(main.getTarget());
                    photo.setDataTag(age);
                    photo.setId(id);
                    petData.add(photo);
                }
                
                // A text row is added for any post type whose photo description is non-empty.
                if(!StrUtil.isEmpty(main.getPhoto_des())){
                    MD_Content content = new MD_Content();
                    content.setPhoto_des(main.getPhoto_des());
                    content.setDataCellType(Enum_MainDataType.CELL_CONTENT.ordinal());
                    content.setDataTypeCount(size-1);
                    content.setBase_target(main.getTarget());
                    content.setDataTag(age);
                    content.setId(id);
                    petData.add(content);
                }
                
                // A type 2 post becomes a story row built around its first photo.
                if(main.getType() == 2){
                    MD_Story story = new MD_Story();
                    story.setMd_photo(main.getPhoto().get(0));
                    story.setStory_title(main.getStory_title());
                    story.setIcon_cd(main.getIcon_cd());
                    story.setDataCellType(Enum_MainDataType.CELL_STORY.ordinal());
                    story.setDataTypeCount(size-1);
                    story.setBase_target(main.getTarget());
                    story.setDataTag(age);
                    story.setId(id);
                    petData.add(story);
                }
                
                if (main.getType() == 9) {
                    int ps = main.getPhoto().size();
                    // The number of grid rows is the photo count divided by three, rounded up: 7
                    // photos give 3 rows holding 3, 3 and 1 photos.
                    int pc = ps%3==0?ps/3:ps/3+1;
                    for (int i = 0; i < pc; i++) {
                        int idx = i * 3;
                        MD_PhotoList list = new MD_PhotoList();
                        if(idx < ps){
                            list.setPhoto1(main.getPhoto().get(idx));
                        }
                        if((idx+1) < ps){
                            list.setPhoto2(main.getPhoto().get(idx+1));
                        }
                        if((idx+2) < ps){
                            list.setPhoto3(main.getPhoto().get(idx+2));
                        }
                        // Row i takes the ordinal i places after CELL_IMG_MORE_1, so the enum must
                        // have as many consecutive grid constants as rows produced. Every row also
                        // carries the full photo list.
                        list.setDataCellType(Enum_MainDataType.CELL_IMG_MORE_1.ordinal()+i);
                        list.setDataTypeCount(size-1);
                        list.setPhotos(main.getPhoto());
                        list.setDataTag(age);
                        list.setId(id);
                        petData.add(list);
                    }
                }
                
                MD_Buttons buttons = new MD_Buttons();
                buttons.setUid(uid);
                // Going through a string means the values must read as integers, or parseInt
                // throws NumberFormatException.
                buttons.setZan(Integer.parseInt(""+main.getZan()));
                buttons.setPlnum(Integer.parseInt(""+main.getPlnum()));
                buttons.setDataCellType(Enum_MainDataType.CELL_BUTTONS.ordinal());
                buttons.setPpid(main.getPpid());
                buttons.setIs_zan(main.getIs_zan());
                buttons.setDataTypeCount(size-1);
                buttons.setBase_target(main.getTarget());
                buttons.setShare_target(main.getShare_target());
                buttons.setDataTag(age);
                buttons.setId(id);
                buttons.setZan_ico(main.getZan_ico());
                buttons.setShow_qiang(main.getShow_qiang());
                petData.add(buttons);
                // This like summary is never added as a row; it only feeds the sync manager. A
                // later post with the same ppid replaces the stored entries.
                MD_ZanList zan = new MD_ZanList();
                zan.setIs_zan(main.getIs_zan());
                zan.setZan_num(""+main.getZan());
                zan.setPpid(main.getPpid());
                zan.setZanLists(main.getZan_list());
                ZanPinlunNumSyncManager.getInstance().putZanNum(main.getPpid(),zan);
                ZanPinlunNumSyncManager.getInstance().putPinlunNum(main.getPpid(),""+main.getPlnum());
                // The likes row appears only when the post has at least one liker.
                if(main.getZan_list() != null && !main.getZan_list().isEmpty()){
                    MD_ZanList zanLists = new MD_ZanList();
                    zanLists.setZanLists(main.getZan_list());
                    zanLists.setDataCellType(Enum_MainDataType.CELL_ZANS.ordinal());
                    zanLists.setDataTypeCount(size-1);
                    zanLists.setPpid(main.getPpid());
                    zanLists.setId(id);
                    zanLists.setDataTag(age);
                    petData.add(zanLists);
                }
                
                // j counts posts, so a spacer goes between posts but not after the record's last
                // one.
                if(j != info.getList().size()-1){
                    MD_Driver driver = new MD_Driver();
                    driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                    driver.setDataTypeCount(size-1);
                    driver.setDataTag(age);
                    driver.setId(id);
                    petData.add(driver);
                }
                // rel is reset to a bare bean carrying the current tag and id, which the next
                // record compares against. A record with no posts leaves rel unchanged.
                rel = new BaseBean();
                rel.setDataTag(age);
                rel.setId(id);
                j++;
            }
        }
        return petData;
    }
}
