/*
 * Flattens feed posts and their side blocks (recommended users, recommended channels, recommended
 * contents, an advert, comments) into one ordered list of BaseBean cells for a list view. Each
 * cell gets an Enum_MainDataType ordinal as its cell type, and most also get a caller-supplied
 * value through setDataTypeCount. relCalMainData builds the main feed, reCalFollowData the follow
 * feed, and reCalCommentsData runs relCalMainData on one post before adding its comments. The
 * jxGz* helpers each build one block, while createDriver and epetthingsType supply shared
 * separator and text cells. The incoming beans are themselves mutated and placed in the result, so
 * the caller's objects and the returned list share state; per-post like and comment counts are
 * also pushed to ZanPinlunNumSyncManager.
 */
package com.lantenix.util.data;

import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.bean.MD_Address;
import com.lantenix.bean.MD_Buttons;
import com.lantenix.bean.MD_Content;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_GZ_More;
import com.lantenix.bean.MD_MainInfo;
import com.lantenix.bean.MD_MoreAdv;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_PhotoList;
import com.lantenix.bean.MD_RmdUserInfo;
import com.lantenix.bean.MD_RmdUsers;
import com.lantenix.bean.MD_RmdUsersHead;
import com.lantenix.bean.MD_Story;
import com.lantenix.bean.MD_TJ_Content;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.bean.comments.MD_Comment;
import com.lantenix.bean.comments.MD_CommentInfo;
import com.lantenix.bean.comments.MD_CommentUserInfo;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.bean.release.MD_FollowChannel;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.bean.user.MD_TJ_Contents;
import com.lantenix.manager.XRmdUserMannager;
import com.lantenix.manager.ZanPinlunNumSyncManager;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

/**
 * Holds only static methods and three int constants, so every call works purely on its arguments
 * plus the two manager singletons it calls into.
 */
public class MainDataUtil
{
    /**
     * Values for the dataType argument of relCalMainData: MAIN_DATA_CARE hides each author's
     * follow button and cuts the recommended-user block to one user, while MAIN_DATA_COMMENTS tags
     * each post's closing separator with "driver".
     */
    public static final int MAIN_DATA_TJ = 0;
    public static final int MAIN_DATA_COMMENTS = 1;
    public static final int MAIN_DATA_CARE = 2;

    /**
     * Same as the six-argument form with auths set to 0, which ends up as the admin level on every
     * buttons cell.
     */
    public static ArrayList<BaseBean> relCalMainData(ArrayList<MD_MainInfo> base_items, MD_RmdUsers rmd_users, MD_FollowChannel channel, int dataType, int fromType) {
        return relCalMainData(base_items, rmd_users, channel, dataType, fromType, 0);
    }
    /**
     * Returns a new list, but the beans placed in it are the caller's own objects with their cell
     * fields overwritten. rmd_users and channel are one-shot inserts: their getIndex() is compared
     * with a running slot counter, and once placed their index is set to -1 on the caller's
     * object.
     */
    public static ArrayList<BaseBean> relCalMainData(ArrayList<MD_MainInfo> base_items, MD_RmdUsers rmd_users, MD_FollowChannel channel, int dataType, int fromType, int auths) {
        ArrayList<BaseBean> lists = new ArrayList<>();
        // With no posts the else branch still emits the recommended users and channels, but
        // unconditionally, ignoring their index and count.
        if(base_items!=null && !base_items.isEmpty()){
            // Slot counter: each post adds one, and each inserted side block adds one more. For
            // posts A, B, C with users at index 2: A is slot 0, B slot 1, users slot 2 before C,
            // and C becomes slot 3.
            int i=0;
            for (MD_MainInfo mHomeBaseItem : base_items) {
                // All five checks must pass: a positive count, a non-null non-empty list and an
                // index not yet cleared to -1.
                if(rmd_users!=null && rmd_users.getCount()>0 && rmd_users.getList()!=null && !rmd_users.getList().isEmpty() && rmd_users.getIndex()!=-1) {
                    // Tested before the current post's cells are added, so the block lands ahead
                    // of that post; an index past the last slot is never reached and stays
                    // untouched.
                    if(i == rmd_users.getIndex()) {
                        MD_RmdUsersHead md_rmdUsersHead = new MD_RmdUsersHead();
                        md_rmdUsersHead.setDataCellType(Enum_MainDataType.CELL_RMD_HEAD.ordinal());
                        md_rmdUsersHead.setTitle(rmd_users.getTitle());
                        md_rmdUsersHead.setIndex(rmd_users.getIndex());
                        md_rmdUsersHead.setBase_target(rmd_users.getTarget());
                        md_rmdUsersHead.setDataTypeCount(fromType);
                        lists.add(md_rmdUsersHead);

                        int j = 0;
                        // At most three users are shown: the loop stops after j reaches 2, at the
                        // last user, or after the first user in MAIN_DATA_CARE mode. For example,
                        // five users in a non-care feed emit users 0, 1 and 2, then a separator.
                        for (MD_RmdUserInfo user_info : rmd_users.getList()) {
                            user_info.setMainDataType(dataType);
                            user_info.setDataCellType(Enum_MainDataType.CELL_RMD_USER.ordinal());
                            user_info.setDataTypeCount(fromType);
                            user_info.setIsShow(true);
                            lists.add(user_info);
                            if (j >= 2 || j==rmd_users.getList().size()-1 || dataType == MAIN_DATA_CARE) {
                                // The last shown user hides its own divider because the separate
                                // MD_Driver added next takes its place.
                                user_info.setIsShowDriver(false);
                                MD_Driver md_driver = new MD_Driver();
                                md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                                md_driver.setDataTypeCount(fromType);
                                lists.add(md_driver);
                                break;
                            }
                            j++;
                        }

                        // The whole list is handed to the manager, including users cut off by the
                        // three-user limit above.
                        XRmdUserMannager.getInstance().addUserLists(rmd_users.getList(), dataType, fromType);
                        // Clearing the index on the caller's object means a later call with the
                        // same MD_RmdUsers will not insert the block again.
                        rmd_users.setIndex(-1);
                        // The inserted block takes a slot of its own, which shifts the following
                        // posts, and also lets a channel block with the next index fire in this
                        // same iteration.
                        i += 1;
                    }
                }

                //频道推荐
                if (channel != null && channel.getList() != null && !channel.getList().isEmpty() && channel.getIndex() != -1) {
                    // Checked after the user block, so if users sat at slot 2 and channels at slot
                    // 3, both blocks appear before the same post.
                    if (i == channel.getIndex()) {
                        int j = 0;
                        boolean bNeed = false;
                        for (ChannelItemData channelItemData : channel.getList()) {
                            channelItemData.setDataCellType(Enum_MainDataType.CELL_CHANNEL_TJ.ordinal());
                            channelItemData.setDataTypeCount(fromType);
                            channelItemData.setBase_target(channelItemData.getTarget());
                            lists.add(channelItemData);
                            // The limit uses channel.getCount(), not the list size. With count 5,
                            // items 0, 1 and 2 are added, item 2 hides its divider, and a "more"
                            // cell follows. With count 2, both items are added and item 1 hides
                            // its divider.
                            if (j == channel.getCount() - 1 || (j >= 2 && channel.getCount() > 3)){
                                channelItemData.setIsShowDriver(false);
                            }
                            // The "more" cell is a bare BaseBean carrying only the cell type and
                            // fromType; it replaces the closing separator, so bNeed records that
                            // none is needed.
                            if (j >= 2 && channel.getCount() > 3) {
                                BaseBean baseBean = new BaseBean();
                                baseBean.setDataTypeCount(fromType);
                                baseBean.setDataCellType(Enum_MainDataType.CELL_CHANNEL_TJ_MORE.ordinal());
                                lists.add(baseBean);
                                bNeed = true;
                                break;
                            }
                            j++;
                        }
                        // Blocks that did not end in a "more" cell close with a plain separator
                        // instead.
                        if (!bNeed) {
                            MD_Driver md_driver = new MD_Driver();
                            md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                            md_driver.setDataTypeCount(fromType);
                            lists.add(md_driver);
                        }
                        // Same one-shot reset as for users, followed by one extra slot for the
                        // block.
                        channel.setIndex(-1);
                        i += 1;
                    }
                }

                //用户部分
                MD_UserInfo mUserInfo = mHomeBaseItem.getUser_info();
                // Any non-zero is_admin value selects the admin variant of the author cell.
                if (mHomeBaseItem.getIs_admin() == 0) {
                    mUserInfo.setDataCellType(Enum_MainDataType.CELL_PERSON.ordinal());
                } else {
                    mUserInfo.setDataCellType(Enum_MainDataType.CELL_PERSON_ADMIN.ordinal());
                }
                // In the follow view every author shown is already followed, so the follow button
                // is turned off; in other modes the flag is left as the bean already had it.
                if(dataType == MAIN_DATA_CARE){
                    mUserInfo.setIsShowBtnCare(false);
                }
                mUserInfo.setDataTypeCount(fromType);
                // The post's target is copied onto every cell built from it, so tapping any part
                // of the post leads to the same place.
                mUserInfo.setBase_target(mHomeBaseItem.getTarget());
                lists.add(mUserInfo);

                //宠物部分

                MD_PetInfo md_petInfo = mHomeBaseItem.getPet_info();
                // The pet cell appears only when the post has pet info with a non-empty pid.
                if (md_petInfo != null && !StrUtil.isEmpty(md_petInfo.getPid())) {
                    md_petInfo.setBase_target(mHomeBaseItem.getTarget());
                    md_petInfo.setDataCellType(Enum_MainDataType.CELL_PET.ordinal());
                    md_petInfo.setDataTypeCount(fromType);
                    lists.add(md_petInfo);

                }

                //大图部分
                if (mHomeBaseItem.getType() == 1 || mHomeBaseItem.getType() == 10 || mHomeBaseItem.getType()==4 || mHomeBaseItem.getType()==3) {
                    // Types 1, 3, 4 and 10 show only the first photo as a single large image, so
                    // these types need at least one photo in the list. The post's is_admin and
                    // extra values are copied onto that photo.
                    MD_Photo md_photo = mHomeBaseItem.getPhoto().get(0);
                    md_photo.setIs_admin(mHomeBaseItem.getIs_admin());
                    md_photo.setExtra(mHomeBaseItem.getExtra());
                    md_photo.setDataCellType(Enum_MainDataType.CELL_IMG_SINGLE.ordinal());
                    md_photo.setDataTypeCount(fromType);
                    md_photo.setBase_target(mHomeBaseItem.getTarget());
                    lists.add(md_photo);
                }

                //故事
                if (mHomeBaseItem.getType() == 2) {
                    // Type 2 wraps the first photo together with the story title and icon into a
                    // new MD_Story cell rather than reusing a post bean.
                    MD_Story md_Story = new MD_Story();
                    md_Story.setMd_photo(mHomeBaseItem.getPhoto().get(0));
                    md_Story.setStory_title(mHomeBaseItem.getStory_title());
                    md_Story.setIcon_cd(mHomeBaseItem.getIcon_cd());
                    md_Story.setDataCellType(Enum_MainDataType.CELL_STORY.ordinal());
                    md_Story.setDataTypeCount(fromType);
                    md_Story.setBase_target(mHomeBaseItem.getTarget());
                    lists.add(md_Story);
                }

                //9宫格部分

                if (mHomeBaseItem.getType() == 9) {
                    // Photos are laid out three per row, with at most nine shown. Seven photos
                    // give 7 % 3 = 1, so 7 / 3 + 1 = 3 rows holding photos 0-2, 3-5 and 6. Twelve
                    // photos are capped to nine, giving three full rows; zero photos give no rows.
                    int count = mHomeBaseItem.getPhoto().size();

                    count = count>=9 ? 9 : count;
                    int size = count % 3 == 0 ? (count / 3) : (count / 3 + 1);
                    for (int z = 0; z < size; z++) {
                        int start = 3 * z;
                        MD_PhotoList md_photoList = new MD_PhotoList();
                        // Only the last row can be short, so the later slots of a row are filled
                        // only while their index is below the capped count.
                        if (start < count) {
                            md_photoList.setPhoto1(mHomeBaseItem.getPhoto().get(start));
                        }
                        if (start + 1 < count) {
                            md_photoList.setPhoto2(mHomeBaseItem.getPhoto().get(start + 1));
                        }
                        if (start + 2 < count) {
                            md_photoList.setPhoto3(mHomeBaseItem.getPhoto().get(start + 2));
                        }
                        // Row z gets CELL_IMG_MORE_1 + z, so Enum_MainDataType must list its row
                        // constants one after another in that order for up to three rows.
                        md_photoList.setDataCellType(Enum_MainDataType.CELL_IMG_MORE_1.ordinal() + z);
                        md_photoList.setDataTypeCount(fromType);
                        // Every row carries the full, uncapped photo list, so a row can reach
                        // photos beyond the nine that are shown.
                        md_photoList.setPhotos(mHomeBaseItem.getPhoto());
                        lists.add(md_photoList);
                    }
                }

                // Type 10 ends after the large image: a separator is added, the slot counter
                // advances, and text, location, buttons, likes, channel info and the like-count
                // sync are all skipped.
                if (mHomeBaseItem.getType() == 10) {
                    MD_Driver md_driver = new MD_Driver();
                    md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                    md_driver.setDataTypeCount(fromType);
                    lists.add(md_driver);
                    i += 1;
                    continue;
                }

                //事部分
                epetthingsType(mHomeBaseItem, lists);

                //地址部分
                if (!StrUtil.isEmpty(mHomeBaseItem.getLocation())) {
                    // The location cell appears only for a non-empty location string.
                    MD_Address md_Address = new MD_Address();
                    md_Address.setLocation(mHomeBaseItem.getLocation());
                    md_Address.setDataCellType(Enum_MainDataType.CELL_LOCATION.ordinal());
                    md_Address.setDataTypeCount(fromType);
                    md_Address.setBase_target(mHomeBaseItem.getTarget());
                    lists.add(md_Address);

                }

                //按钮


                MD_Buttons md_buttons = new MD_Buttons();
                md_buttons.setShow_qiang(mHomeBaseItem.getShow_qiang());
                // Like and comment counts are turned into text and parsed back to int, so they
                // must render as plain integers.
                md_buttons.setZan(Integer.parseInt(mHomeBaseItem.getZan()+""));
                md_buttons.setPlnum(Integer.parseInt(mHomeBaseItem.getPlnum()+""));
                md_buttons.setDataCellType(Enum_MainDataType.CELL_BUTTONS.ordinal());
                md_buttons.setPpid(mHomeBaseItem.getPpid());
                // auths is passed straight through as the admin level; the five-argument overload
                // always supplies 0.
                md_buttons.setAdmin_level(auths);
                md_buttons.setIs_zan(mHomeBaseItem.getIs_zan());
                md_buttons.setDataTypeCount(fromType);
                md_buttons.setBase_target(mHomeBaseItem.getTarget());
                md_buttons.setShare_target(mHomeBaseItem.getShare_target());
                md_buttons.setZan_ico(mHomeBaseItem.getZan_ico());
                md_buttons.setUid(mHomeBaseItem.getUser_info().getUid());
                lists.add(md_buttons);

                // This MD_ZanList is not added to the list; it only seeds the sync manager, keyed
                // by ppid, with the like state, count and likers, next to the comment count stored
                // as text.
                MD_ZanList md_zanList = new MD_ZanList();
                md_zanList.setIs_zan(mHomeBaseItem.getIs_zan());
                md_zanList.setZan_num(mHomeBaseItem.getZan()+"");
                md_zanList.setPpid(mHomeBaseItem.getPpid());
                md_zanList.setZanLists(mHomeBaseItem.getZan_list());
                ZanPinlunNumSyncManager.getInstance().putZanNum(mHomeBaseItem.getPpid(), md_zanList);
                ZanPinlunNumSyncManager.getInstance().putPinlunNum(mHomeBaseItem.getPpid(), mHomeBaseItem.getPlnum()+"");

                // A visible likers cell is added only when at least one liker exists; it is a
                // second MD_ZanList, separate from the one stored in the manager.
                if (mHomeBaseItem.getZan_list() != null && !mHomeBaseItem.getZan_list().isEmpty()) {
                    //点赞
                    MD_ZanList md_zanList1 = new MD_ZanList();
                    md_zanList1.setZanLists(mHomeBaseItem.getZan_list());
                    md_zanList1.setDataCellType(Enum_MainDataType.CELL_ZANS.ordinal());
                    md_zanList1.setDataTypeCount(fromType);
                    md_zanList1.setPpid(mHomeBaseItem.getPpid());
                    lists.add(md_zanList1);
                }

                // A channel row is shown when the post has channel info or only an add time. In
                // the second case a fresh MD_ChannelInfo is created to hold the time, while an
                // existing one is reused and changed in place.
                if (mHomeBaseItem.getChannel_info() != null || !StrUtil.isEmpty(mHomeBaseItem.getAddtime())) {
                    MD_ChannelInfo info = mHomeBaseItem.getChannel_info();
                    if(info == null){
                        info = new MD_ChannelInfo();
                    }
                    info.setDataCellType(Enum_MainDataType.CELL_CHANNEL.ordinal());
                    info.setDataTypeCount(fromType);
                    info.setAddtime(mHomeBaseItem.getAddtime());
                    info.setBase_target(mHomeBaseItem.getTarget());
                    lists.add(info);

                }

                // Every post that is not type 10 ends with a separator. In comments mode it
                // carries the "driver" tag so it can be told apart from the separators that
                // reCalCommentsData adds.
                MD_Driver md_driver = new MD_Driver();
                md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                md_driver.setDataTypeCount(fromType);
                if(dataType == MAIN_DATA_COMMENTS){
                    md_driver.setDataTag("driver");
                }

                lists.add(md_driver);
                i += 1;
            }
        }else{
            // Unlike the slot path, this runs whenever a list object exists, even an empty one, in
            // which case only the header appears. The header gets no base target, and the index is
            // not reset.
            if (rmd_users != null && rmd_users.getList() != null) {
                MD_RmdUsersHead md_rmdUsersHead = new MD_RmdUsersHead();
                md_rmdUsersHead.setDataCellType(Enum_MainDataType.CELL_RMD_HEAD.ordinal());
                md_rmdUsersHead.setTitle(rmd_users.getTitle());
                md_rmdUsersHead.setIndex(rmd_users.getIndex());
                md_rmdUsersHead.setDataTypeCount(fromType);
                lists.add(md_rmdUsersHead);

                int j = 0;
                for (MD_RmdUserInfo user_info : rmd_users.getList()) {
                    user_info.setMainDataType(dataType);
                    user_info.setDataCellType(Enum_MainDataType.CELL_RMD_USER.ordinal());
                    user_info.setDataTypeCount(fromType);
                    user_info.setIsShow(true);
                    lists.add(user_info);
                    // Same three-user cap as in the slot path, including the one-user limit in
                    // MAIN_DATA_CARE mode.
                    if (j >= 2 || j==rmd_users.getList().size()-1 || dataType == MAIN_DATA_CARE) {
                        user_info.setIsShowDriver(false);
                        MD_Driver md_driver = new MD_Driver();
                        md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                        md_driver.setDataTypeCount(fromType);
                        lists.add(md_driver);
                        break;
                    }
                    j++;
                }
                // The full user list is registered with the manager here too, even though only
                // part of it is shown.
                XRmdUserMannager.getInstance().addUserLists(rmd_users.getList(), dataType, fromType);

            }

            // Runs without the index or emptiness checks; for an empty list no item is added,
            // bNeed stays false, and a lone separator is emitted.
            if (channel != null && channel.getList() != null){
                int j = 0;
                boolean bNeed = false;
                for (ChannelItemData channelItemData : channel.getList()) {
                    channelItemData.setDataCellType(Enum_MainDataType.CELL_CHANNEL_TJ.ordinal());
                    channelItemData.setDataTypeCount(fromType);
                    channelItemData.setBase_target(channelItemData.getTarget());
                    lists.add(channelItemData);
                    // Same count-driven rule as above: a "more" cell after the third item when
                    // getCount() exceeds 3, otherwise a separator after all items.
                    if (j == channel.getCount() - 1 || (j >= 2 && channel.getCount() > 3)){
                        channelItemData.setIsShowDriver(false);
                    }
                    if (j >= 2 && channel.getCount() > 3) {
                        BaseBean baseBean = new BaseBean();
                        baseBean.setDataTypeCount(fromType);
                        baseBean.setDataCellType(Enum_MainDataType.CELL_CHANNEL_TJ_MORE.ordinal());
                        lists.add(baseBean);
                        bNeed = true;
                        break;
                    }
                    j++;
                }
                if (!bNeed) {
                    MD_Driver md_driver = new MD_Driver();
                    md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                    md_driver.setDataTypeCount(fromType);
                    lists.add(md_driver);
                }
            }
        }
        return lists;
    }

    /**
     * Builds the follow feed in a fixed order: recommended contents, followed channels and
     * recommended users first, then the posts with an optional advert inserted between them. An
     * empty post list yields the blocks plus the advert.
     */
    public static ArrayList<BaseBean> reCalFollowData(MD_TJ_Contents tj_contents, MD_FollowChannel mChannels, MD_RmdUsers rmdUsers, MD_MoreAdv mMoreAdv, ArrayList<MD_MainInfo> mHomeBaseItems){
        ArrayList<BaseBean> datas = new ArrayList<>();
        // Every cell in the follow feed is stamped with the END ordinal as its data type count,
        // instead of a caller-supplied value.
        int type = Enum_MainDataType.END.ordinal();
        // Each helper returns an empty list when its input is null or empty, so missing blocks
        // simply drop out without leaving gaps.
        datas.addAll(jxGzContents(tj_contents, type));
        datas.addAll(jxGzFllowChannels(mChannels, type));
        datas.addAll(jxGzRmdUsers(rmdUsers, type));
        if(mHomeBaseItems!=null && !mHomeBaseItems.isEmpty()){
            int i=0;
            for (MD_MainInfo mHomeBaseItem : mHomeBaseItems) {
                // The advert goes before the post whose slot equals its index and takes a slot
                // itself. Because i only grows, it can match at most once even though its index is
                // never reset.
                if(mMoreAdv!=null && mMoreAdv.getIndex() == i){
                    datas.addAll(jxGzMoreAdv(mMoreAdv, type));
                    i++;
                }
                //用户部分
                MD_UserInfo mUserInfo = mHomeBaseItem.getUser_info();

                if (mHomeBaseItem.getIs_admin() == 0) {
                    mUserInfo.setDataCellType(Enum_MainDataType.CELL_PERSON.ordinal());
                } else {
                    mUserInfo.setDataCellType(Enum_MainDataType.CELL_PERSON_ADMIN.ordinal());
                }
                // The follow button is always hidden here, matching MAIN_DATA_CARE in
                // relCalMainData.
                mUserInfo.setIsShowBtnCare(false);
                mUserInfo.setDataTypeCount(type);
                mUserInfo.setBase_target(mHomeBaseItem.getTarget());
                datas.add(mUserInfo);

                //宠物部分

                MD_PetInfo md_petInfo = mHomeBaseItem.getPet_info();
                if (md_petInfo != null && !StrUtil.isEmpty(md_petInfo.getPid())) {
                    md_petInfo.setBase_target(mHomeBaseItem.getTarget());
                    md_petInfo.setDataCellType(Enum_MainDataType.CELL_PET.ordinal());
                    md_petInfo.setDataTypeCount(type);
                    datas.add(md_petInfo);

                }

                //大图部分
                if (mHomeBaseItem.getType() == 1 || mHomeBaseItem.getType() == 10 || mHomeBaseItem.getType()==4 || mHomeBaseItem.getType()==3) {
                    MD_Photo md_photo = mHomeBaseItem.getPhoto().get(0);
                    md_photo.setIs_admin(mHomeBaseItem.getIs_admin());
                    md_photo.setExtra(mHomeBaseItem.getExtra());
                    md_photo.setDataCellType(Enum_MainDataType.CELL_IMG_SINGLE.ordinal());
                    md_photo.setDataTypeCount(type);
                    md_photo.setBase_target(mHomeBaseItem.getTarget());
                    datas.add(md_photo);
                }

                //故事
                if (mHomeBaseItem.getType() == 2) {
                    MD_Story md_Story = new MD_Story();
                    md_Story.setMd_photo(mHomeBaseItem.getPhoto().get(0));
                    md_Story.setStory_title(mHomeBaseItem.getStory_title());
                    md_Story.setIcon_cd(mHomeBaseItem.getIcon_cd());
                    md_Story.setDataCellType(Enum_MainDataType.CELL_STORY.ordinal());
                    md_Story.setDataTypeCount(type);
                    md_Story.setBase_target(mHomeBaseItem.getTarget());
                    datas.add(md_Story);
                }

                //9宫格部分

                if (mHomeBaseItem.getType() == 9) {
                    int count = mHomeBaseItem.getPhoto().size();

                    // Same three-per-row grid as the main feed, capped at nine photos.
                    count = count>=9 ? 9 : count;
                    int size = count % 3 == 0 ? (count / 3) : (count / 3 + 1);
                    for (int z = 0; z < size; z++) {
                        int start = 3 * z;
                        MD_PhotoList md_photoList = new MD_PhotoList();
                        if (start < count) {
                            md_photoList.setPhoto1(mHomeBaseItem.getPhoto().get(start));
                        }
                        if (start + 1 < count) {
                            md_photoList.setPhoto2(mHomeBaseItem.getPhoto().get(start + 1));
                        }
                        if (start + 2 < count) {
                            md_photoList.setPhoto3(mHomeBaseItem.getPhoto().get(start + 2));
                        }
                        md_photoList.setDataCellType(Enum_MainDataType.CELL_IMG_MORE_1.ordinal() + z);
                        md_photoList.setDataTypeCount(type);
                        md_photoList.setPhotos(mHomeBaseItem.getPhoto());
                        datas.add(md_photoList);
                    }
                }

                // Type 10 again stops after the image and a separator, but it still advances the
                // counter used for the advert position.
                if (mHomeBaseItem.getType() == 10) {
                    MD_Driver md_driver = new MD_Driver();
                    md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                    md_driver.setDataTypeCount(type);
                    datas.add(md_driver);
                    i += 1;
                    continue;
                }

                //事部分
                epetthingsType(mHomeBaseItem, datas);

                //地址部分
                if (!StrUtil.isEmpty(mHomeBaseItem.getLocation())) {
                    MD_Address md_Address = new MD_Address();
                    md_Address.setLocation(mHomeBaseItem.getLocation());
                    md_Address.setDataCellType(Enum_MainDataType.CELL_LOCATION.ordinal());
                    md_Address.setDataTypeCount(type);
                    md_Address.setBase_target(mHomeBaseItem.getTarget());
                    datas.add(md_Address);

                }

                //按钮


                MD_Buttons md_buttons = new MD_Buttons();
                md_buttons.setShow_qiang(mHomeBaseItem.getShow_qiang());
                md_buttons.setZan(Integer.parseInt(mHomeBaseItem.getZan()+""));
                md_buttons.setPlnum(Integer.parseInt(mHomeBaseItem.getPlnum()+""));
                md_buttons.setDataCellType(Enum_MainDataType.CELL_BUTTONS.ordinal());
                md_buttons.setPpid(mHomeBaseItem.getPpid());
                // The follow feed always gives buttons admin level 0.
                md_buttons.setAdmin_level(0);
                md_buttons.setIs_zan(mHomeBaseItem.getIs_zan());
                md_buttons.setDataTypeCount(type);
                md_buttons.setBase_target(mHomeBaseItem.getTarget());
                md_buttons.setShare_target(mHomeBaseItem.getShare_target());
                md_buttons.setZan_ico(mHomeBaseItem.getZan_ico());
                md_buttons.setUid(mHomeBaseItem.getUser_info().getUid());
                datas.add(md_buttons);

                MD_ZanList md_zanList = new MD_ZanList();
                md_zanList.setIs_zan(mHomeBaseItem.getIs_zan());
                md_zanList.setZan_num(mHomeBaseItem.getZan()+"");
                md_zanList.setPpid(mHomeBaseItem.getPpid());
                md_zanList.setZanLists(mHomeBaseItem.getZan_list());
                // Like and comment counts are synced exactly as in the main feed, so both feeds
                // share one store keyed by ppid.
                ZanPinlunNumSyncManager.getInstance().putZanNum(mHomeBaseItem.getPpid(), md_zanList);
                ZanPinlunNumSyncManager.getInstance().putPinlunNum(mHomeBaseItem.getPpid(), mHomeBaseItem.getPlnum()+"");

                if (mHomeBaseItem.getZan_list() != null && !mHomeBaseItem.getZan_list().isEmpty()) {
                    //点赞
                    MD_ZanList md_zanList1 = new MD_ZanList();
                    md_zanList1.setZanLists(mHomeBaseItem.getZan_list());
                    md_zanList1.setDataCellType(Enum_MainDataType.CELL_ZANS.ordinal());
                    md_zanList1.setDataTypeCount(type);
                    md_zanList1.setPpid(mHomeBaseItem.getPpid());
                    datas.add(md_zanList1);
                }

                if (mHomeBaseItem.getChannel_info() != null || !StrUtil.isEmpty(mHomeBaseItem.getAddtime())) {
                    MD_ChannelInfo info = mHomeBaseItem.getChannel_info();
                    if(info == null){
                        info = new MD_ChannelInfo();
                    }
                    info.setDataCellType(Enum_MainDataType.CELL_CHANNEL.ordinal());
                    info.setDataTypeCount(type);
                    info.setAddtime(mHomeBaseItem.getAddtime());
                    info.setBase_target(mHomeBaseItem.getTarget());
                    datas.add(info);

                }

                // Unlike comments mode, this closing separator is never tagged.
                MD_Driver md_driver = new MD_Driver();
                md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                md_driver.setDataTypeCount(type);

                datas.add(md_driver);
                i += 1;
            }
        }else{

            // With no posts the advert is appended after the blocks whatever its index;
            // jxGzMoreAdv still drops it if it is null or has no URL.
            datas.addAll(jxGzMoreAdv(mMoreAdv, type));

        }
        return datas;
    }

    /**
     * A null commentInfo gives an empty list. Otherwise the post comes first, then each comment
     * followed by its replies and two separators, all stamped with type.
     */
    public static ArrayList<BaseBean> reCalCommentsData(MD_CommentInfo commentInfo, int type){
        ArrayList<BaseBean> datas = new ArrayList<>();
        if(commentInfo != null) {
            if(commentInfo.getPhotos() != null){
                ArrayList<MD_MainInfo> md_mainInfos = new ArrayList<>();
                // The single post is wrapped in a one-item list and run through relCalMainData in
                // comments mode, with no recommended users or channels and admin level 0.
                md_mainInfos.add(commentInfo.getPhotos());
                datas.addAll(relCalMainData(md_mainInfos, null, null, MAIN_DATA_COMMENTS, type));
            }


            if(commentInfo.getComments() != null && !commentInfo.getComments().isEmpty()){
                for(MD_Comment md_comment : commentInfo.getComments()){
                    // Each comment becomes a new MD_CommentUserInfo, with gender and level icon
                    // copied from the commenter's user info, so every comment needs a non-null
                    // user.
                    MD_CommentUserInfo md_commentUserInfo = new MD_CommentUserInfo();
                    md_commentUserInfo.setContent(md_comment.getContent());
                    md_commentUserInfo.setUserInfo(md_comment.getUser_info());
                    md_commentUserInfo.setDataTypeCount(type);
                    md_commentUserInfo.setAudio(md_comment.getAudio());
                    md_commentUserInfo.setAudio_time(md_comment.getAudio_time());
                    md_commentUserInfo.setPcid(md_comment.getPcid());
                    md_commentUserInfo.setGender(md_comment.getUser_info().getGender());
                    md_commentUserInfo.setAddtime(md_comment.getAddtime());
                    md_commentUserInfo.setLevel_icon(md_comment.getUser_info().getLevel_icon());
                    md_commentUserInfo.setDataCellType(Enum_MainDataType.CELL_COMENTS_PERSON.ordinal());
                    datas.add(md_commentUserInfo);

                    if(md_comment.getReplys() != null && !md_comment.getReplys().isEmpty()){
                        for(MD_Reply md_reply : md_comment.getReplys()){
                           // A reply with a non-empty audio string is typed 2 and shown as an
                           // audio cell; all others are typed 1 and shown as text. The reply bean
                           // is then added as it is.
                           if(!StrUtil.isEmpty(md_reply.getAudio())){
                               md_reply.setType(2);
                               md_reply.setDataCellType(Enum_MainDataType.CELL_COMENTS_AUDIO.ordinal());
                           }else{
                               md_reply.setType(1);
                               md_reply.setDataCellType(Enum_MainDataType.CELL_COMENTS_TEXT.ordinal());
                           }
                            md_reply.setDataTypeCount(type);
                            datas.add(md_reply);
                        }
                    }

                    // Each comment closes with a 15-high white spacer followed by a 1-high line in
                    // color_18 with unit type 2, both set to skip the default separator style.
                    MD_Driver md_driver = new MD_Driver();
                    md_driver.setColor(R.color.WHITE);
                    md_driver.setHeight(15);
                    md_driver.setIsUseDefault(false);
                    md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                    md_driver.setDataTypeCount(type);
                    datas.add(md_driver);

                    MD_Driver md_driver1 = new MD_Driver();
                    md_driver1.setColor(R.color.color_18);
                    md_driver1.setHeight(1);
                    md_driver1.setUnitType(2);
                    md_driver1.setIsUseDefault(false);
                    md_driver1.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
                    md_driver1.setDataTypeCount(type);
                    datas.add(md_driver1);
                }
            }
        }
        return datas;
    }

    //关注界面推荐联系人
    public static ArrayList<BaseBean> jxGzRmdUsers(MD_RmdUsers rmdUsers, int fromType){
        // Unlike relCalMainData, this block lists every user with no three-user cap and does not
        // register the users with XRmdUserMannager.
        ArrayList<BaseBean> lists = new ArrayList<>();
        if (rmdUsers != null && rmdUsers.getList()!=null && !rmdUsers.getList().isEmpty()) {
            // The header gets only its cell type and title, with no data type count, index or
            // target.
            MD_RmdUsersHead md_rmdUsersHead = new MD_RmdUsersHead();
            md_rmdUsersHead.setDataCellType(Enum_MainDataType.CELL_RMD_HEAD.ordinal());
            md_rmdUsersHead.setTitle(rmdUsers.getTitle());
            lists.add(md_rmdUsersHead);
            for (MD_RmdUserInfo user_info : rmdUsers.getList()) {
                user_info.setDataCellType(Enum_MainDataType.CELL_RMD_USER.ordinal());
                user_info.setDataTypeCount(fromType);
                lists.add(user_info);
            }
            // A type 1 "more" cell uses the list's note as its title and target as its
            // destination; a full separator then closes the block.
            MD_GZ_More md_gz_more = new MD_GZ_More();
            md_gz_more.setType(1);
            md_gz_more.setDataTypeCount(fromType);
            md_gz_more.setBase_target(rmdUsers.getTarget());
            md_gz_more.setDataCellType(Enum_MainDataType.CELL_CHANNEL_TJ_MORE.ordinal());
            md_gz_more.setTitle(rmdUsers.getNote());
            lists.add(md_gz_more);
            lists.add(createDriver(fromType));
        }
        return lists;
    }

    //关注界面频道推荐
    public static ArrayList<BaseBean> jxGzFllowChannels(MD_FollowChannel followChannels, int fromType){
        // Each channel is followed by a thin separator, 1 high with unit type 2, built from
        // createDriver's default.
        ArrayList<BaseBean> lists = new ArrayList<>();
        if (followChannels != null && followChannels.getList()!=null && !followChannels.getList().isEmpty()) {
            for(ChannelItemData data : followChannels.getList()) {
                data.setDataCellType(Enum_MainDataType.CELL_CHANNEL_TJ.ordinal());
                data.setDataTypeCount(fromType);
                data.setBase_target(data.getTarget());
                lists.add(data);
                MD_Driver md_driver = createDriver(fromType);
                md_driver.setHeight(1);
                md_driver.setUnitType(2);
                lists.add(md_driver);
            }
            // The type 2 "more" cell is added only when the channels have a non-empty note; the
            // closing separator is added either way.
            if(!StrUtil.isEmpty(followChannels.getNote())){
                MD_GZ_More md_gz_more = new MD_GZ_More();
                md_gz_more.setDataTypeCount(fromType);
                md_gz_more.setType(2);
                md_gz_more.setBase_target(followChannels.getTarget());
                md_gz_more.setDataCellType(Enum_MainDataType.CELL_CHANNEL_TJ_MORE.ordinal());
                md_gz_more.setTitle(followChannels.getNote());
                lists.add(md_gz_more);
            }
            lists.add(createDriver(fromType));
        }
        return lists;
    }

    //关注界面推荐内容
    public static ArrayList<BaseBean> jxGzContents(MD_TJ_Contents tj_contents, int fromType){
        ArrayList<BaseBean> lists = new ArrayList<>();
        // A null or missing list yields nothing, and an empty list also adds nothing because the
        // loop never runs; each content is followed by its own separator.
        if (tj_contents != null && tj_contents.getList()!=null) {
            for(MD_TJ_Content content : tj_contents.getList()){
                content.setDataTypeCount(fromType);
                content.setDataCellType(Enum_MainDataType.CELL_RMD_GZ_COTENT.ordinal());
                lists.add(content);
                lists.add(createDriver(fromType));
            }
        }
        return lists;
    }

    //关注界面更多广告
    public static ArrayList<BaseBean> jxGzMoreAdv(MD_MoreAdv moreAdv, int fromType){
        ArrayList<BaseBean> lists = new ArrayList<>();
        // Needs a non-null advert with a non-empty URL. The bean added is the argument itself, not
        // a copy, so its cell fields change on the caller's object.
        if (moreAdv != null && !StrUtil.isEmpty(moreAdv.getUrl())) {
            MD_MoreAdv md_moreAdv = moreAdv;
            md_moreAdv.setDataTypeCount(fromType);
            md_moreAdv.setDataCellType(Enum_MainDataType.CELL_RMD_GZ_MORE_ADV.ordinal());
            lists.add(md_moreAdv);
            lists.add(createDriver(fromType));
        }
        return lists;
    }
    /**
     * Makes the default separator cell; callers change its height or unit type afterwards when
     * they need a thinner line.
     */
    public static MD_Driver createDriver(int fromType){
        MD_Driver md_driver = new MD_Driver();
        md_driver.setDataCellType(Enum_MainDataType.CELL_DRIVER.ordinal());
        md_driver.setDataTypeCount(fromType);
        return md_driver;
    }
    /**
     * Adds the text part of a post; neither cell here gets a data type count, unlike the cells
     * built around it.
     */
    private static void epetthingsType(MD_MainInfo mMainInfo, ArrayList<BaseBean> items){
        // Type 8 always gets a CELL_TEXT cell with the description and care string, even when the
        // description is empty.
        if(mMainInfo.getType() == 8){
            MD_Content content_t = new MD_Content();
            content_t.setPhoto_des(mMainInfo.getPhoto_des());
            content_t.setCare_str(mMainInfo.getCare_str());
            content_t.setDataCellType(Enum_MainDataType.CELL_TEXT.ordinal());
            content_t.setBase_target(mMainInfo.getTarget());
            items.add(content_t);
        }

        // Any other type gets a CELL_CONTENT cell with the raw and formatted description, but only
        // when the description is non-empty.
        if (mMainInfo.getType() != 8 && !StrUtil.isEmpty(mMainInfo.getPhoto_des())) {
            MD_Content md_content = new MD_Content();
            md_content.setPhoto_des(mMainInfo.getPhoto_des());
            md_content.setPhoto_des_format(mMainInfo.getPhoto_des_format());
            md_content.setDataCellType(Enum_MainDataType.CELL_CONTENT.ordinal());
            md_content.setBase_target(mMainInfo.getTarget());
            items.add(md_content);
        }
    }
}
