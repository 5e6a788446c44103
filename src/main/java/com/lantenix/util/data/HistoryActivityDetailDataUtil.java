/*
 * Builds the row list for a history activity detail page. Each detail contributes a TOP row with
 * the original object, then content rows chosen by its type string. After those come an OPTION row
 * holding the like, comment and reward counters, and a DRIVER spacer. Type "1", "10", "4" or "3"
 * adds the first photo as one image row. "2" adds a story row, and "9" adds up to three rows of
 * three photos each.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_PhotoList;
import com.lantenix.bean.MD_Story;
import com.lantenix.bean.channel.MD_HistoryActivityDetail;
import com.lantenix.bean.enums.Enum_HistoryActivityDetailDataType;
import com.lantenix.bean.release.MD_Driver;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivityDetailDataUtil {
    /**
     * 历史活动详情加载网络数据后处理的数据
     *
     * @param mdActListDetailDatas 历史活动详情加载处理的数据
     */
    public static ArrayList<BaseBean> getData(List<MD_HistoryActivityDetail> mdActListDetailDatas) {
        ArrayList<BaseBean> baseBeans = new ArrayList<BaseBean>();

        int size = mdActListDetailDatas.size();
        for (int i = 0; i < size; i++) {
            //焦点类型
            MD_HistoryActivityDetail historyDetail = mdActListDetailDatas.get(i);
            historyDetail.setDataCellType(Enum_HistoryActivityDetailDataType.TOP.ordinal());
            baseBeans.add(historyDetail);

            // Types "1", "10", "4" and "3" show a single image. They read photo index 0, so the
            // photo list must hold at least one element; the same holds for type "2" below.
            if ("1".equals(historyDetail.getType()) || "10".equals(historyDetail.getType())||"4".equals(historyDetail.getType())||"3".equals(historyDetail.getType())) {
                MD_Photo md_photo = historyDetail.getPhoto().get(0);
                // The detail's extra value is copied onto the photo object itself, so the shared
                // photo instance is changed.
                md_photo.setExtra(historyDetail.getExtra());
                md_photo.setDataCellType(Enum_HistoryActivityDetailDataType.ONEIMAGE.ordinal());
                baseBeans.add(md_photo);
            }
            if ("2".equals(historyDetail.getType())) {
                MD_Story md_Story = new MD_Story();
                md_Story.setMd_photo(historyDetail.getPhoto().get(0));
                md_Story.setStory_title(historyDetail.getStory_title());
                md_Story.setIcon_cd(historyDetail.getIcon_cd());
                md_Story.setDataCellType(Enum_HistoryActivityDetailDataType.CELL_STORY.ordinal());
                baseBeans.add(md_Story);
            }
            if ("9".equals(historyDetail.getType())) {
                //最多显示9图
                int max_size = 9;
                int list_size = historyDetail.getPhoto().size();
                // At most nine photos are laid out, so a list of twelve is treated as nine.
                if (max_size <= list_size) {
                    list_size = max_size;
                }
                // The row count is a ceiling of list_size/3. Seven photos give 7/3+1 = 3 rows and
                // nine give 3 rows. Zero photos give 1 at first, but 0%3 is 0, so no rows.
                int listCount=list_size / 3 + 1;
                if (list_size % 3 == 0) {
                    listCount = list_size/3;
                }
                //插入同行显示的三张图片到集合
                for (int j = 0; j < listCount; j++) {
                    MD_PhotoList md_photos = new MD_PhotoList();
                    // Each slot is filled only when its index is in range. With seven photos the
                    // last row holds only photo1 (index 6), and photo2 and photo3 stay unset.
                    if (j * 3 < list_size) {
                        md_photos.setPhoto1(historyDetail.getPhoto().get(j * 3));
                    }
                    if (j * 3 + 1 < list_size) {
                        md_photos.setPhoto2(historyDetail.getPhoto().get(j * 3 + 1));
                    }
                    if (j * 3 + 2 < list_size) {
                        md_photos.setPhoto3(historyDetail.getPhoto().get(j * 3 + 2));
                    }
                    // Rows get consecutive ordinals starting at CELL_IMG_MORE_1, so the first,
                    // second and third rows differ in cell type. Each row also keeps the full
                    // photo list, not just its three.
                    md_photos.setDataCellType(Enum_HistoryActivityDetailDataType.CELL_IMG_MORE_1.ordinal() + j);
                    md_photos.setPhotos(historyDetail.getPhoto());
                    baseBeans.add(md_photos);
                }
            }
            //点赞的数量,赞主,评论主，打赏主（是否已打赏） 通用操作
            MD_HistoryActivityDetail md_mc_option = new MD_HistoryActivityDetail();
            md_mc_option.setDataCellType(Enum_HistoryActivityDetailDataType.OPTION.ordinal());
            md_mc_option.setZan(historyDetail.getZan());
            md_mc_option.setPlnum(historyDetail.getPlnum());
            md_mc_option.setPknum(historyDetail.getPknum());
            md_mc_option.setWin(historyDetail.getWin());
            md_mc_option.setFail(historyDetail.getFail());
            md_mc_option.setMprize(historyDetail.getMprize());
            md_mc_option.setGutoumoney(historyDetail.getGutoumoney());
            md_mc_option.setPpid(historyDetail.getPpid());
            baseBeans.add(md_mc_option);
            //内容间隔
            MD_Driver md_driver = new MD_Driver();
            md_driver.setDataCellType(Enum_HistoryActivityDetailDataType.DRIVER.ordinal());
            baseBeans.add(md_driver);
        }
        return baseBeans;
    }
}
