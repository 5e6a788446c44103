/*
 * Applies the result of a vote to the list's vote rows. The server returns the options' new counts
 * and proportions, and the vote rows in mDatas are matched to that array by order. Each row is
 * marked voted, the chosen option is flagged by option_id, and each row currently on screen
 * animates its bar from 0 to its new proportion. The activity is reached through the item click
 * listener that created this object.
 */
package com.lantenix.activity.channel;

import android.graphics.Color;
import android.view.View;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.subject.MD_Opition;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.view.widget.TextView;
import com.nineoldandroids.animation.IntEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

class VoteResponseListener implements JsonResponseListener {

    private final VoteItemClickListener itemClickListener;
    private final MD_Opition model;

    VoteResponseListener(VoteItemClickListener listener, MD_Opition model){
        this.itemClickListener = listener;
        this.model = model;
    }

    @Override
    public void didSuccess(String requestName, JSONObject json) {
        ArrayList<MD_Opition> models = (ArrayList<MD_Opition>) JSON.parseArray(json.getString("data"), MD_Opition.class);
        // A missing or empty array leaves every row as it was.
        if (models == null || models.isEmpty()){
            return;
        }

        // j indexes the server array and advances once per vote row. i is the tag index and
        // advances after every mDatas item, vote or not, while j is still in range. The loop ends
        // once j reaches models.size(). Example: with 3 options, the third vote row makes j 3 and
        // the loop stops.
        int i = 0 , j = 0;
        MD_Opition data = null;

        for (BaseBean bean : itemClickListener.activity.mDatas) {

            if (bean.getDataCellType() == Enum_ChannelSubjectDataType.CELL_VOTE.ordinal()) {
                data = (MD_Opition) bean;

                if (data.getOption_id() == model.getOption_id()){

                    // Only the tapped option gets tou_this, matched by option_id rather than by
                    // position.
                    data.setTou_this(1);
                    // 设置我投票过了 这里前端标记
                }

                // Each vote row reached is marked voted and takes its count and proportion from
                // the server entry at the same order position.
                data.setIs_tou(1);
                data.setIsExecuteAnime(false);
                data.setVote_number(models.get(j).getVote_number());
                data.setProportion(models.get(j).getProportion());

                // Rows are found by the tag "progress"+i. Rows that are not on screen return null
                // here, and their child views are then left null.
                View row = itemClickListener.activity.listView.findViewWithTag("progress" + i);
                View progress = row == null ? null : row.findViewById(R.id.progressBar);
                View txtBfb = row == null ? null : row.findViewById(R.id.txt_bfb);
                View bgProgress = row == null ? null : row.findViewById(R.id.layout_bfb);

                if (progress != null && txtBfb != null) {

                    itemClickListener.activity.listView.findViewWithTag("progress" + i).findViewById(R.id.layout_bfb).setVisibility(View.VISIBLE);
                    final RoundCornerProgressBar progressBar = (RoundCornerProgressBar) progress;
                    final TextView progressPercentage = (TextView) txtBfb;
                    progressBar.setProgressBackgroundColor(Color.parseColor("#989898"));

                    // The tapped option's row also gets the voted_now background.
                    if (data.getTou_this() == 1) {
                        bgProgress.setBackgroundDrawable(itemClickListener.activity.getResources().getDrawable(R.drawable.voted_now));
                    }

                    // Duration is 10 ms per unit of proportion, so a proportion of 40 animates
                    // from 0 to 40 over 400 ms.
                    ValueAnimator anim = ValueAnimator.ofObject(new IntEvaluator(), 0, data.getProportion());
                    anim.addUpdateListener(new ProgressAnimatorUpdateListener(this, progressBar, progressPercentage));
                    anim.setDuration(data.getProportion() * 10);
                    anim.start();
                }


                j++;
            }

            if (j < models.size()) {
                i++;
            } else {
                break;
            }
        }


    }

    /**
     * A failed vote changes nothing and shows no message.
     */
    @Override
    public void didFail(String requestName, String e) {
    }
}
