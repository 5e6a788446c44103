/*
 * Handles the reply to a request for all replies of one topic. It removes the replies already
 * listed for that topic from the activity's mDatas and inserts the full fetched list where the
 * first of them stood. It then marks the "more" row open and refreshes the adapter. It changes the
 * row model passed in, so the activity's collapse path can later shrink the same thread.
 */
package com.lantenix.activity.channel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectMore;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.net.JsonResponseListener;

import java.util.ArrayList;
import java.util.Iterator;

class CommentMoreResponseListener implements JsonResponseListener {

    final ChannelSubjectActivity activity;
    final MD_ChannelSubjectMore model;

    CommentMoreResponseListener(ChannelSubjectActivity activity,
                                MD_ChannelSubjectMore model){
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void didSuccess(String requestName, JSONObject response) {

        ArrayList<MD_Reply> datas = (ArrayList<MD_Reply>) JSON.parseArray(response.getString("data"), MD_Reply.class);


        // A missing or empty data array ends here, with the list unchanged.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        boolean isadd = false;
        // If no existing reply matches, insertIndex stays -1 and nothing is inserted.
        int insertIndex = -1;
        // position counts every row visited, including removed ones. insertIndex is taken from it
        // before the first removal, so it stays a valid index into the shortened list. Example:
        // matches at 3, 4 and 5 give insertIndex 3, which is the slot they occupied.
        int position = 0;
        Iterator<BaseBean> it = activity.mDatas.iterator();
        while (it.hasNext()) {
            BaseBean in = it.next();
            if (in.getDataCellType() == Enum_ChannelSubjectDataType.CELL_COMMENT_TXT
                    .ordinal()) {
                MD_Reply item = (MD_Reply) in;
                if (item.getPcid().equals(model.getTlid())) {
                    if (insertIndex == -1) {
                        // 记录第一条回复的位置, 全部回复从这里插入
                        insertIndex = position;
                    }

                    it.remove();
                    isadd = true;
                }
            }

            // Stops at the first "more" row after a match, which leaves the replies of other
            // topics alone.
            if (in.getDataCellType() == Enum_ChannelSubjectDataType.CELL_COMMENT_MORE
                    .ordinal()) {
                if (isadd) {
                    break;
                }
            }

            position++;
        }

        if (insertIndex == -1) {
            return;
        }

        // Inserting each item at the same index, from the last backwards, keeps the fetched
        // replies in server order. Each one takes the topic's tlid as pcid, the row's type count
        // and id, and the reply cell type, so it is handled like the replies it replaces.
        for (int i = datas.size() - 1; i >= 0; i--) {
            MD_Reply sub = datas.get(i);
            sub.setPcid(model.getTlid());
            sub.setDataTypeCount(model.getDataTypeCount());

            sub.setDataCellType(Enum_ChannelSubjectDataType.CELL_COMMENT_TXT
                    .ordinal());
            sub.setId(model.getId());
            activity.mDatas.add(insertIndex, sub);

        }

        model.setIsOpen(true);
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * A failure leaves the list and the row's open state unchanged.
     */
    @Override
    public void didFail(String requestName, String e) {
    }
}
