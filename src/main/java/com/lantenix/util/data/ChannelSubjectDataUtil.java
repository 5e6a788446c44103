/*
 * Flattens one page of a topic channel into a single list of typed row beans for a multi-type
 * adapter. recalChannelSubjectData decides which headers and sections the page gets, addItem
 * expands each topic into its rows, and add stamps every bean with its cell type (the enum
 * ordinal), the type count and the header id before appending it. The order of the list is the
 * display order.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Content;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_PhotoList;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectData;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectItem;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectLocation;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectMore;
import com.lantenix.bean.channel.subject.MD_Opition;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

/**
 * 话题频道列表数据
 */
public class ChannelSubjectDataUtil {

    /** Header ids of the adapter: 0 no header, 1 hottest, 2 newest. */
    static final int HEAD_NONE = 0, HEAD_HOT = 1, HEAD_NEW = 2;

    /**
     * 重新组装话题列表: the vote options and hottest topics on the first page, then the newest
     * topics, each topic as person, text, photos, location, likes, replies and a divider.
     */
    public static ArrayList<BaseBean> recalChannelSubjectData(MD_ChannelSubjectData data, int typeCount, int page_id) {
        ArrayList<BaseBean> list = new ArrayList<BaseBean>();
        // A null page gives an empty list, never null.
        if (data == null) {
            return list;
        }
        // Only page 1 gets the vote options, the hot topics and the section headers; later pages
        // yield only new-topic rows, with no header row.
        if (page_id == 1) {
            if (data.getOption_info() != null) {
                for (MD_Opition option : data.getOption_info()) {
                    add(list, option, Enum_ChannelSubjectDataType.CELL_VOTE, HEAD_NONE, typeCount);
                }
            }
            if (data.getHot_list() != null && !data.getHot_list().isEmpty()) {
                // Header rows are bare BaseBeans that carry only the stamps add sets.
                add(list, new BaseBean(), Enum_ChannelSubjectDataType.CELL_HOT, HEAD_HOT, typeCount);
                for (MD_ChannelSubjectItem item : data.getHot_list()) {
                    addItem(list, item, HEAD_HOT, typeCount);
                }
            }
            // The new-list header is added only when page 1 has new topics; the new-topic rows
            // below are added on every page.
            if (data.getNew_list() != null && !data.getNew_list().isEmpty()) {
                add(list, new BaseBean(), Enum_ChannelSubjectDataType.CELL_NEW, HEAD_NEW, typeCount);
            }
        }
        if (data.getNew_list() != null) {
            for (MD_ChannelSubjectItem item : data.getNew_list()) {
                addItem(list, item, HEAD_NEW, typeCount);
            }
        }
        return list;
    }

    static void addItem(ArrayList<BaseBean> list, MD_ChannelSubjectItem item, int head, int typeCount) {
        // A missing user becomes an empty MD_UserInfo so the person row and the nickname lookup
        // still work; the topic's add_time is written onto the user object itself.
        MD_UserInfo user = item.getUser_info() != null ? item.getUser_info() : new MD_UserInfo();
        user.setAdd_time(item.getAdd_time());
        add(list, user, Enum_ChannelSubjectDataType.CELL_PERSON, head, typeCount);

        if (!StrUtil.isEmpty(item.getPhoto_des())) {
            MD_Content content = new MD_Content();
            content.setPhoto_des(item.getPhoto_des());
            content.setPhoto_des_format(item.getPhoto_des_format());
            add(list, content, Enum_ChannelSubjectDataType.CELL_CONTENT, head, typeCount);
        }

        // 图片三张一行, 最多9张
        if (item.getPhoto() != null && !item.getPhoto().isEmpty()) {
            // For example, 7 photos give rows [0,1,2], [3,4,5] and [6], and 12 photos stop after
            // three full rows. Every row also carries the whole photo list.
            int count = Math.min(9, item.getPhoto().size());
            for (int i = 0; i < count; i += 3) {
                MD_PhotoList row = new MD_PhotoList();
                row.setPhoto1(item.getPhoto().get(i));
                if (i + 1 < count) {
                    row.setPhoto2(item.getPhoto().get(i + 1));
                }
                if (i + 2 < count) {
                    row.setPhoto3(item.getPhoto().get(i + 2));
                }
                row.setPhotos(item.getPhoto());
                add(list, row, Enum_ChannelSubjectDataType.CELL_IMG, head, typeCount);
            }
        }

        // The location row is always added, even when photo_address is empty, and it carries the
        // like state and the list id.
        MD_ChannelSubjectLocation location = new MD_ChannelSubjectLocation();
        location.setLocation(item.getPhoto_address());
        location.setFrom_nickname(user.getNickname());
        location.setIs_zan(item.getIs_zan());
        location.setTlid(item.getList_id());
        add(list, location, Enum_ChannelSubjectDataType.CELL_LOCATION, head, typeCount);

        if (item.getZan_list() != null && !item.getZan_list().isEmpty()) {
            MD_ZanList zanList = new MD_ZanList();
            zanList.setZan_num(item.getZan());
            zanList.setIs_zan(item.getIs_zan());
            zanList.setZanLists(item.getZan_list());
            add(list, zanList, Enum_ChannelSubjectDataType.CELL_ZAN, head, typeCount);
        }

        // 评论最多显示5条, 其后一条占位, 多于5条时再加查看更多
        if (item.getComments() != null && !item.getComments().isEmpty()) {
            // With 7 comments and plnum "7", 5 reply rows, the subject divider and a more row are
            // added, since 7 > 5; with 3 comments and plnum "3" there is no more row. plnum must
            // be empty or an integer, or parseInt throws.
            int shown = Math.min(5, item.getComments().size());
            for (int i = 0; i < shown; i++) {
                MD_Reply reply = item.getComments().get(i);
                // Each reply object is changed in place to point at its topic.
                reply.setPcid(item.getList_id());
                add(list, reply, Enum_ChannelSubjectDataType.CELL_COMMENT_TXT, head, typeCount);
            }
            add(list, new BaseBean(), Enum_ChannelSubjectDataType.CELL_SUBJECT_DRIVER, head, typeCount);
            int total = StrUtil.isEmpty(item.getPlnum()) ? 0 : Integer.parseInt(item.getPlnum());
            if (total > shown) {
                MD_ChannelSubjectMore more = new MD_ChannelSubjectMore();
                more.setNum(item.getPlnum());
                more.setTlid(item.getList_id());
                add(list, more, Enum_ChannelSubjectDataType.CELL_COMMENT_MORE, head, typeCount);
            }
        }

        // Every topic ends with a divider row.
        add(list, new MD_Driver(), Enum_ChannelSubjectDataType.CELL_DRIVER, head, typeCount);
    }

    static void add(ArrayList<BaseBean> list, BaseBean bean, Enum_ChannelSubjectDataType type, int head, int typeCount) {
        // setId overwrites whatever id the bean held, replies and users included, with the header
        // id.
        bean.setDataCellType(type.ordinal());
        bean.setDataTypeCount(typeCount);
        bean.setId(head);
        list.add(bean);
    }
}
