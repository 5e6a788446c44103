/*
 * Binds one vote option as a row with a rounded progress bar. The bar and percentage stay hidden
 * until the user has voted, and the row looks different when this option is the one chosen.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.subject.MD_Opition;
import com.lantenix.view.widget.TextView;

public class SubjectVoteCell extends RelativeLayout implements AdapterItem<MD_Opition> {

    TextView option_text;
    RoundCornerProgressBar progressBar;
    TextView txt_bfb;
    View layout_bfb;

    /**
     * Set in initView from whichever constructor ran.
     */
    Context context = null;

    public SubjectVoteCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectVoteCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectVoteCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cell_subject_vote_list_item, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_subject_vote_list_item;
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_Opition data, final int position) {

        option_text=(TextView)holder.getView(R.id.option_text);
        progressBar = (RoundCornerProgressBar)holder.getView(R.id.progressBar);
        txt_bfb=(TextView)holder.getView(R.id.txt_bfb);
        layout_bfb=holder.getView(R.id.layout_bfb);

        // The row view is tagged "progress" plus its position, for example "progress2", so it can
        // be found later by that tag.
        holder.getConvertView().setTag("progress" + position);
        progressBar.setProgressColor(getResources().getColor(R.color.color_18));
        // The unvoted background color comes from the option's color string, read with
        // Color.parseColor. That call throws IllegalArgumentException on a string it cannot parse.
        progressBar.setProgressBackgroundColor(Color.parseColor(data.getOption_color()));

        // Set max value
        progressBar.setMax(100);
        // 设置初始值
        progressBar.setProgress(0);
        option_text.setText(data.getOption());

        // The default background is set again on every bind, so a recycled row does not keep the
        // voted background left by another option.
        layout_bfb.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_vote_bfb));

        // An is_tou of 0 means no vote yet: the bar stays at 0 and the percentage badge is hidden.
        if (data.getIs_tou() == 0) {
            progressBar.setProgress(0);
            layout_bfb.setVisibility(GONE);
        } else {
            layout_bfb.setVisibility(VISIBLE);
            // The proportion is used as progress out of the maximum of 100 and shown as text. The
            // background then changes to a fixed grey in place of the option color.
            progressBar.setProgress(data.getProportion());
            txt_bfb.setText(data.getProportion()+"");
            progressBar.setProgressBackgroundColor(Color.parseColor("#989898"));

            // A tou_this of 1 marks the option the user chose, and it gets the voted badge
            // background.
            if (data.getTou_this() == 1){
                layout_bfb.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_voted_bfb));
            }
        }
    }
    @Override
    public View getLayout() {
        return this;
    }

}
