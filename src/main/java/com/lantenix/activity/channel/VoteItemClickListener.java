/*
 * Handles taps on list rows, but only vote cells react. An already-voted row shows a toast.
 * Otherwise a vote for that option is sent, and VoteResponseListener applies the reply to the vote
 * rows.
 */
package com.lantenix.activity.channel;

import android.view.View;
import android.widget.AdapterView;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.subject.MD_Opition;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.net.request.TalkRequests;
import com.lantenix.util.ToastUtil;

class VoteItemClickListener implements AdapterView.OnItemClickListener {

    final ChannelSubjectActivity activity;

    VoteItemClickListener(ChannelSubjectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        BaseBean lastData = activity.mDatas.get(position);
        if (lastData.getDataCellType() == Enum_ChannelSubjectDataType.CELL_VOTE.ordinal()) {

            final MD_Opition data = (MD_Opition) lastData;

            // VoteResponseListener sets is_tou to 1 on each vote row it processes after a success,
            // so later taps on those rows only show the toast.
            if (data.getIs_tou() == 1) {
                ToastUtil.getInstance().showToast(activity.getActivity(), "您已经投过票");

            } else {
                TalkRequests.addVote(activity.getActivity(), data.getChannel_id() + "", data.getOption_id(), new VoteResponseListener(this, data)).start();
            }
        }
    }
}
