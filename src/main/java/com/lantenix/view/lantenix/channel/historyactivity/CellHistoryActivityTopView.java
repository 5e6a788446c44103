/*
 * Binds the heading row of a past activity, showing its title in the stage_num view and its
 * description in the time view. It inflates its own layout in every constructor and returns that
 * same layout id through getLayoutResId.
 */
package com.lantenix.view.lantenix.channel.historyactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_HistoryActivity;
import com.lantenix.view.widget.TextView;

public class CellHistoryActivityTopView extends RelativeLayout implements AdapterItem<MD_HistoryActivity>{
    private TextView stage_num;
    private TextView time;
    private Context context;
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_historyactivity_top;
    }

    public CellHistoryActivityTopView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellHistoryActivityTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellHistoryActivityTopView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_historyactivity_top, this,
                true);
    }

    /**
     * Child views are found through the holder on each bind, so each call refreshes both texts
     * from the given activity.
     */
    @Override
    public void initViews(ViewHolder holder, final MD_HistoryActivity activity, int position) {
        stage_num = (TextView)holder.getView(R.id.stage_num);
        time = (TextView)holder.getView(R.id.time);
        stage_num.setText(activity.getTitle());
        time.setText(activity.getDescription());
    }

}
