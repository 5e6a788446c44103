/*
 * Turns nearby-feature server beans into flat lists of BaseBean rows for multi-type list adapters.
 * Each row gets a cell type, which is an enum ordinal, and that enum's END ordinal as its type
 * count, and rows are appended in the order the list shows them. Spacer rows are MD_Driver beans
 * with a colour resource, a height and the SP unit. The pet-friend, pet-event, plan-detail and
 * plan-list methods each use their own enum, while the screen-data method packs filter options
 * three to a dialog row. Input beans are mostly tagged in place and added as they are, and the
 * static methods share no state.
 */
package com.lantenix.util.data;

import android.util.TypedValue;

import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_PhotoList;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectLocation;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_NearbyPetFriend;
import com.lantenix.bean.enums.Enum_NearbyPetThing;
import com.lantenix.bean.enums.Enum_NearbyPlansInner;
import com.lantenix.bean.enums.Enum_Nearby_Plans;
import com.lantenix.bean.nearby.MD_NearbyMoreComment;
import com.lantenix.bean.nearby.MD_NearbyPetFriend;
import com.lantenix.bean.nearby.MD_NearbyPetThing;
import com.lantenix.bean.nearby.MD_NearbyPetThingEventInfo;
import com.lantenix.bean.nearby.MD_NearbyPets;
import com.lantenix.bean.nearby.MD_NearbyScreenItem;
import com.lantenix.bean.nearby.MD_NearbyScreenItem_Dialog;
import com.lantenix.bean.nearby.MD_NearbySelectInfo;
import com.lantenix.bean.nearby.MD_NearbyStep;
import com.lantenix.bean.nearby.MD_NearbyUserInfo;
import com.lantenix.bean.nearby.MD_StoryInfo;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMain;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainItem;
import com.lantenix.bean.nearby.plans.inner.MD_PlansApply;
import com.lantenix.bean.nearby.plans.inner.MD_PlansInfoContent;
import com.lantenix.bean.nearby.plans.inner.MD_PlansItem;
import com.lantenix.bean.nearby.plans.inner.MD_PlansMain;
import com.lantenix.bean.nearby.plans.inner.MD_PlansOrganiser;
import com.lantenix.bean.nearby.plans.inner.MD_PlansPrizes;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class NearbyDataUtil {

    /**
     * 完全附近好友的处理方式
     */
    public static ArrayList<BaseBean> relCalPetFriendData(List<MD_NearbyPetFriend> md_nearbyPetFriendsList){
        // Each friend yields a user-info row, an optional pets row, one row per step bean, then
        // three spacer rows, so the list grows by at least four rows per friend.
        ArrayList<BaseBean> list = new ArrayList<BaseBean>();
        for (MD_NearbyPetFriend item : md_nearbyPetFriendsList){
            MD_NearbyUserInfo userInfo = item.getUser_info();
            userInfo.setDataCellType(Enum_NearbyPetFriend.CELL_USER_INFO.ordinal());
            userInfo.setDataTypeCount(Enum_NearbyPetFriend.END.ordinal());

            list.add(userInfo);
            // The pets row is built when the friend is the user themself ("1") or has at least one
            // pet, so the user's own entry gets a pets row even with no pets; only this branch
            // sets the step count.
            if ("1".equals(userInfo.getMyself()) || (item.getPets_list() != null && !item.getPets_list().isEmpty() && item.getPets_list().size() > 0)){
                MD_NearbyPets nearbyPets = new MD_NearbyPets();
                // With a null step list the count is left at whatever MD_NearbyPets holds by
                // default.
                if (item.getXinyuan_list() != null) {
                    nearbyPets.setXinYuanCount(item.getXinyuan_list().size());
                }
                nearbyPets.setPets_list(item.getPets_list());
                nearbyPets.setPets_count(userInfo.getPets_num());
                nearbyPets.setMyself(userInfo.getMyself());
                nearbyPets.setDataCellType(Enum_NearbyPetFriend.CELL_PETS_LIST.ordinal());
                nearbyPets.setDataTypeCount(Enum_NearbyPetFriend.END.ordinal());
                list.add(nearbyPets);
            } else if (item.getPets_list() != null && !item.getPets_list().isEmpty() && item.getPets_list().size() > 0){
                MD_NearbyPets nearbyPets = new MD_NearbyPets();
                nearbyPets.setPets_list(item.getPets_list());
                nearbyPets.setPets_count(userInfo.getPets_num());
                nearbyPets.setMyself(userInfo.getMyself());
                nearbyPets.setDataCellType(Enum_NearbyPetFriend.CELL_PETS_LIST.ordinal());
                nearbyPets.setDataTypeCount(Enum_NearbyPetFriend.END.ordinal());
                list.add(nearbyPets);
            }
            if (item.getXinyuan_list() != null && !item.getXinyuan_list().isEmpty()){
                // Step beans are tagged in place and each becomes its own row.
                for (MD_NearbyStep pet : item.getXinyuan_list()){
                    pet.setDataCellType(Enum_NearbyPetFriend.CELL_STEP.ordinal());
                    pet.setDataTypeCount(Enum_NearbyPetFriend.END.ordinal());
                    list.add(pet);
                }
            }
            // The first spacer is 15sp in the friend-divider colour; isUseDefault is set false so
            // these explicit values are used.
            MD_Driver driver = new MD_Driver();
            driver.setColor(R.color.nearby_pet_friend_driver);
            driver.setHeight(15);
            driver.setUnitType(TypedValue.COMPLEX_UNIT_SP);
            driver.setIsUseDefault(false);
            driver.setDataCellType(Enum_NearbyPetFriend.CELL_DRIVER.ordinal());
            driver.setDataTypeCount(Enum_NearbyPetFriend.END.ordinal());
            list.add(driver);

            // This spacer sets no colour or height, so it shows with MD_Driver's own defaults
            // between the two coloured spacers.
            MD_Driver driver1 = new MD_Driver();
            driver1.setDataCellType(Enum_NearbyPetFriend.CELL_DRIVER.ordinal());
            driver1.setDataTypeCount(Enum_NearbyPetFriend.END.ordinal());
            list.add(driver1);

            MD_Driver driver2 = new MD_Driver();
            driver2.setColor(R.color.nearby_pet_friend_driver);
            driver2.setHeight(5);
            driver2.setUnitType(TypedValue.COMPLEX_UNIT_SP);
            driver2.setIsUseDefault(false);
            driver2.setDataCellType(Enum_NearbyPetFriend.CELL_DRIVER.ordinal());
            driver2.setDataTypeCount(Enum_NearbyPetFriend.END.ordinal());
            list.add(driver2);
        }
        return list;
    }

    /**
     * 完全附近好友筛选数据处理
     */
    public static ArrayList<MD_NearbyScreenItem_Dialog> relCalPetFriendScreenData(ArrayList<MD_NearbySelectInfo> da){
        // Each filter group yields a title row, then rows of up to three options; for a group of 7
        // options that is a title, two full rows and a row holding only its first slot.
        ArrayList<MD_NearbyScreenItem_Dialog> selp = new ArrayList<MD_NearbyScreenItem_Dialog>();
        // indexId keeps counting across groups, so every option in the result gets a unique
        // sequential id; for groups of 2 and 3 options the ids are 0-1 and 2-4.
        int indexId = 0;
        // The group index is stored on each option so options can be matched to their group.
        int dialogIdx = 0;
        for (MD_NearbySelectInfo sit : da) {
            MD_NearbyScreenItem_Dialog title = new MD_NearbyScreenItem_Dialog();
            // An id of -1 marks the title row; option ids start at 0.
            title.setId(-1);
            title.setSel_type(sit.getTitle());
            selp.add(title);
            int i = 0;
            // A group with an empty option list produces only its title row.
            while (i < sit.getList().size()) {
                int j = 0;
                MD_NearbyScreenItem_Dialog dialog = new MD_NearbyScreenItem_Dialog();
                // The inner loop fills slots one, two and three and breaks early when the options
                // run out, leaving the remaining slots unset.
                while (j < 3) {
                    if (i < sit.getList().size()) {
                        MD_NearbyScreenItem nearbyScreenItem = sit.getList().get(i);
                        nearbyScreenItem.setId(indexId);
                        nearbyScreenItem.setGroup(dialogIdx);
                        // Options take the group's sel_type code, while the title row above
                        // carries the group's title text in the same field.
                        nearbyScreenItem.setSel_type(sit.getSel_type());
                        switch (j) {
                            case 0:
                                dialog.setNearbyScreenItem_one(nearbyScreenItem);
                                break;
                            case 1:
                                dialog.setNearbyScreenItem_two(nearbyScreenItem);
                                break;
                            case 2:
                                dialog.setNearbyScreenItem_three(nearbyScreenItem);
                                break;
                        }
                        indexId++;
                        j++;
                        i++;
                    } else {
                        break;
                    }
                }
                selp.add(dialog);
            }
            dialogIdx++;
        }
        return selp;
    }

    /**
     * 附近宠物事
     */
    public static ArrayList<BaseBean> relCalPetThingData(List<MD_NearbyPetThing> datas){
        // Each event yields a user row, then picture rows or an event-info row, a location row, an
        // optional like row, the comment rows, an optional more-comments row and two spacers;
        // user_info and event_info must be present because both are dereferenced directly.
        ArrayList<BaseBean> list = new ArrayList<BaseBean>();

        for (MD_NearbyPetThing data : datas){
            MD_NearbyUserInfo user = data.getUser_info();
            user.setDataCellType(Enum_NearbyPetThing.CELL_USER_INFO.ordinal());
            user.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
            MD_NearbyPetThingEventInfo eventInfo = data.getEvent_info();
            // The event's text, photo description and format are copied onto the user row so that
            // one cell can show them.
            user.setSign_content(eventInfo.getContent());
            user.setPhoto_des(eventInfo.getPhoto_des());
            user.setContent_format(eventInfo.getContent_format());
            list.add(user);

            // Type "9" is laid out as pictures; any other type gets a single event-info row
            // instead.
            if ("9".equals(eventInfo.getType())){
                if (eventInfo.getPhoto() != null && eventInfo.getPhoto().size() > 1){//多张图片
                    int count = eventInfo.getPhoto().size();
                    // At most nine photos are laid out in the grid.
                    if (count >= 9){
                        count = 9;
                    }
                    int row = 0;
                    // The row count is the ceiling of count / 3: 7 photos give 7 % 3 = 1, so 7 / 3
                    // + 1 = 3 rows, with the third holding only the photo at index 6.
                    if (count % 3 == 0) {
                        row = count / 3;
                    } else {
                        row = count / 3 + 1;
                    }

                    for (int j = 0; j < row; j++) {
                        MD_PhotoList entity = new MD_PhotoList();
                        int index = j * 3;
                        // Each slot is filled only while its index is below count, so slots in the
                        // last row past the end stay null.
                        if (index < count) {
                            entity.setPhoto1(eventInfo.getPhoto().get(index));
                        }
                        if (index + 1 < count) {
                            entity.setPhoto2(eventInfo.getPhoto().get(index + 1));
                        }
                        if (index + 2 < count) {
                            entity.setPhoto3(eventInfo.getPhoto().get(index + 2));
                        }
                        entity.setDataCellType(Enum_NearbyPetThing.CELL_PIC_MORE.ordinal());
                        entity.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
                        // Every grid row also carries the event's full photo list, including any
                        // photos past the ninth.
                        entity.setPhotos(eventInfo.getPhoto());
                        list.add(entity);
                    }
                } else {//只有配图
                    // A single photo is added as its own row using the photo bean itself; a null
                    // or empty photo list adds no picture row.
                    if (eventInfo.getPhoto() != null && !eventInfo.getPhoto().isEmpty()){
                        MD_Photo photo = eventInfo.getPhoto().get(0);
                        photo.setDataCellType(Enum_NearbyPetThing.CELL_PIC_ONE.ordinal());
                        photo.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
                        list.add(photo);
                    }
                }
            } else {
                eventInfo.setDataCellType(Enum_NearbyPetThing.CELL_USER_EVENT_INFO.ordinal());
                eventInfo.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
                list.add(eventInfo);
            }
            /**
             * 坐标
             */
            MD_ChannelSubjectLocation location = new MD_ChannelSubjectLocation();
            // The location row combines the user's nickname, distance and like state with the
            // event id.
            location.setDataCellType(Enum_NearbyPetThing.CELL_COMMENT_LOCATION.ordinal());
            location.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
            location.setFrom_nickname(user.getNickname());
            location.setLocation(user.getDistance());
            location.setIs_zan(user.getIs_zan());
            location.setTlid(eventInfo.getNearevent_id());
            list.add(location);
            /**
             * 赞
             */
            if (data.getZan_list() != null && !data.getZan_list().isEmpty()){
                // The like row is added only when the like list is non-empty.
                MD_ZanList zanList = new MD_ZanList();
                zanList.setZan_num(eventInfo.getZan_num());
                zanList.setZanLists(data.getZan_list());
                zanList.setDataCellType(Enum_NearbyPetThing.CELL_COMMENT_ZAN.ordinal());
                zanList.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
                // Tag "0" on the like row means no comment rows follow it.
                if(data.getComment_list() == null || data.getComment_list().isEmpty()){
                    zanList.setDataTag("0");
                }
                list.add(zanList);
            }
            /**
             * 评论处理
             */
            if (data.getComment_list() != null && !data.getComment_list().isEmpty()){
                // Comment tags: each starts at "2"; the first becomes "3" when likes exist and it
                // is the only comment, and without likes "1" if more comments follow or "0" if it
                // is alone.
                for(int index = 0;index < data.getComment_list().size(); index ++){
                    MD_Reply reply = data.getComment_list().get(index);
                    reply.setReply_id(eventInfo.getNearevent_id());
                    // A non-empty audio field makes the comment type 2 with the audio cell;
                    // otherwise it is type 1 with the text cell.
                    if (!StrUtil.isEmpty(reply.getAudio())){//语音评论
                        reply.setType(2);
                        reply.setDataCellType(Enum_NearbyPetThing.CELL_COMMENT_AUDIO.ordinal());
                    } else {//评论
                        reply.setType(1);
                        reply.setDataCellType(Enum_NearbyPetThing.CELL_COMMENT_TEXT.ordinal());
                    }

                    reply.setDataTag("2");
                    if (index == 0){
                        if(data.getZan_list() != null && !data.getZan_list().isEmpty()){
                            if(data.getComment_list().size() < 2){
                                reply.setDataTag("3");
                            }
                        } else {
                            if (data.getComment_list().size() > 1){
                                reply.setDataTag("1");
                            } else {//只有一条评论
                                reply.setDataTag("0");
                            }
                        }
                    }
                    // The last of several comments gets "3" only when the server total does not
                    // exceed the comments shown, i.e. when no more-comments row follows; with no
                    // likes, 3 comments and a total of 5 the tags are 1, 2, 2.
                    if (index == data.getComment_list().size() - 1&& data.getComment_list().size() > 1
                            && eventInfo.getComment_num() <= data.getComment_list().size()){
                        reply.setDataTag("3");
                    }
                    reply.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
                    reply.setReply_id(eventInfo.getNearevent_id());
                    list.add(reply);
                }
                /**
                 * 更多评论
                 */
                if (eventInfo.getComment_num() > data.getComment_list().size()){
                    MD_NearbyMoreComment more = new MD_NearbyMoreComment();
                    more.setDataCellType(Enum_NearbyPetThing.CELL_COMMENT_MORE.ordinal());
                    more.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
                    more.setAllCommentNum(eventInfo.getComment_num() + "");
                    more.setNeareventId(eventInfo.getNearevent_id());
                    more.setLastCommentId(data.getComment_id());
                    list.add(more);
                }
            }
            /**
             * 间隔
             */
            MD_Driver driver = new MD_Driver();
            // A 20sp spacer as wide as the screen separates events, followed by a 1sp line in the
            // top/bottom line colour.
            driver.setHeight(20);
            driver.setColor(R.color.nearby_pet_friend_driver);
            driver.setWidth(ScreenUtil.defaultCenter().getWidth());
            driver.setUnitType(TypedValue.COMPLEX_UNIT_SP);
            driver.setIsUseDefault(false);
            driver.setDataCellType(Enum_NearbyPetThing.CELL_DRIVER.ordinal());
            driver.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
            list.add(driver);

            MD_Driver driver2 = new MD_Driver();
            driver2.setColor(R.color.lantenix_top_bottom_line);
            driver2.setHeight(1);
            driver2.setUnitType(TypedValue.COMPLEX_UNIT_SP);
            driver2.setIsUseDefault(false);
            driver2.setDataCellType(Enum_NearbyPetThing.CELL_DRIVER.ordinal());
            driver2.setDataTypeCount(Enum_NearbyPetThing.END.ordinal());
            list.add(driver2);
        }
        return list;
    }

    /**
     * 附近活动详情处理
     */
    public static ArrayList<BaseBean> relCalPlansLnnerMainData(MD_PlansMain plansMain){
        // Rows are built in a fixed order: organiser, line, an optional items block, apply, an
        // optional story, spacers, prizes, spacers and content; organiser, info, apply, prizes and
        // info content must be non-null because they are dereferenced without checks.
        ArrayList<BaseBean> data = new ArrayList<BaseBean>();
        MD_PlansOrganiser organiser = plansMain.getOrganiser();

        // The city name from the info bean is copied onto the organiser so the organiser cell can
        // show it.
        organiser.setCity_name(plansMain.getInfo().getCity_name());
        organiser.setDataCellType(Enum_NearbyPlansInner.CELL_ORGANISER.ordinal());
        organiser.setDataTypeCount(Enum_NearbyPlansInner.END.ordinal());
        data.add(organiser);
        /**
         * 间隔
         */
        data.add(createOneHeightDriver(R.color.lantenix_top_bottom_line, 1));
        // An empty or null item list skips the whole items block along with the spacers around it.
        if (plansMain.getItem() != null && !plansMain.getItem().isEmpty()){
            data.add(createOneHeightDriver(R.color.nearby_pet_friend_driver, 20));

            for (MD_PlansItem item : plansMain.getItem()){
                item.setDataCellType(Enum_NearbyPlansInner.CELL_ITEM.ordinal());
                item.setDataTypeCount(Enum_NearbyPlansInner.END.ordinal());
                data.add(item);
            }
            data.add(createOneHeightDriver(R.color.nearby_pet_friend_driver, 20));
            data.add(createOneHeightDriver(R.color.lantenix_top_bottom_line, 1));
        }

        MD_PlansApply applyPets = plansMain.getApply();
        applyPets.setDataCellType(Enum_NearbyPlansInner.CELL_APPLY.ordinal());
        applyPets.setDataTypeCount(Enum_NearbyPlansInner.END.ordinal());
        data.add(applyPets);
        /**
         * 获赞故事
         */
        MD_StoryInfo storyInfo = plansMain.getStory_info();
        // The story row is added only when the story exists and has a non-empty cover.
        if (storyInfo != null && !StrUtil.isEmpty(storyInfo.getCover())){
            storyInfo.setDataCellType(Enum_NearbyPlansInner.CELL_STORYINFO.ordinal());
            storyInfo.setDataTypeCount(Enum_NearbyPlansInner.END.ordinal());
            data.add(storyInfo);
        }
        /**
         * 间隔
         */
        data.add(createOneHeightDriver(R.color.lantenix_top_bottom_line, 1));
        data.add(createOneHeightDriver(R.color.bg_darkye_f0f1f5, 10));

        for (MD_PlansPrizes prizes : plansMain.getPrizes()){
            prizes.setDataCellType(Enum_NearbyPlansInner.CELL_PRIZES.ordinal());
            prizes.setDataTypeCount(Enum_NearbyPlansInner.END.ordinal());
            data.add(prizes);
        }

        data.add(createOneHeightDriver(R.color.bg_darkye_f0f1f5, 10));
        data.add(createOneHeightDriver(R.color.lantenix_top_bottom_line, 1));

        for (MD_PlansInfoContent content : plansMain.getInfo().getContent()){

            content.setDataCellType(Enum_NearbyPlansInner.CELL_CONTENT.ordinal());
            content.setDataTypeCount(Enum_NearbyPlansInner.END.ordinal());
            data.add(content);
        }
        return data;
    }

    /**
     * Builds a spacer tagged with the plan-detail enum's types; unlike the inline spacers it
     * leaves isUseDefault unchanged.
     */
    private static MD_Driver createOneHeightDriver(int colorId, int height){
        MD_Driver driver = new MD_Driver();
        driver.setDataCellType(Enum_NearbyPlansInner.CELL_DRIVER.ordinal());
        driver.setDataTypeCount(Enum_NearbyPlansInner.END.ordinal());
        driver.setColor(colorId);
        driver.setHeight(height);
        driver.setUnitType(TypedValue.COMPLEX_UNIT_SP);
        return driver;
    }

    /**
     * 合同活动数据加载
     */
    public static ArrayList<BaseBean> relCalPlansMainData(MD_NearbyPlansMain data, MD_PlansOrganiser organiser){
        ArrayList<BaseBean> datas = new ArrayList<BaseBean>();

        MD_Driver driver = new MD_Driver();
        driver.setDataCellType(Enum_Nearby_Plans.CELL_DEIVER.ordinal());
        driver.setDataTypeCount(Enum_Nearby_Plans.END.ordinal());
        driver.setColor(R.color.nearby_pet_friend_driver);
        driver.setHeight(20);
        driver.setUnitType(TypedValue.COMPLEX_UNIT_SP);
        // With a non-empty title the organiser, or a new empty one when none is given, is added
        // first as the CELL_NODATA row.
        if (data.getTitle() != null && !data.getTitle().isEmpty()) {
            if (organiser == null) {
                organiser = new MD_PlansOrganiser();
            }
            organiser.setDataCellType(Enum_Nearby_Plans.CELL_NODATA.ordinal());
            organiser.setDataTypeCount(Enum_Nearby_Plans.END.ordinal());
            datas.add(organiser);
        }
        // Every plan item follows as a data row; getList() must not be null.
        for (MD_NearbyPlansMainItem item : data.getList()) {
            item.setDataCellType(Enum_Nearby_Plans.CELL_DATAITEM.ordinal());
            item.setDataTypeCount(Enum_Nearby_Plans.END.ordinal());
            datas.add(item);
        }
        return datas;
    }


}
