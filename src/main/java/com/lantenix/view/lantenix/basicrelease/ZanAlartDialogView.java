/*
 * A header view for a "like" dialog that shows a two-column grid of ZanBean items above an
 * optional message. The constructors inflate release_zan_head and bind grid and message. initData
 * must be called afterwards with the items: it sizes the grid, sets its layout manager and
 * animator, and creates the adapter.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.page.ReleaseZanAdapter;
import com.lantenix.bean.release.ZanBean;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

/**
 * 赞一赞 头部
 */
public class ZanAlartDialogView extends RelativeLayout {
    @Bind(R.id.grid)
    RecyclerView grid;
    public ReleaseZanAdapter adapter;
    @Bind(R.id.message)
    TextView message;
    public ZanAlartDialogView(Context context) {
        super(context);
        initView(context);
    }

    public ZanAlartDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZanAlartDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.release_zan_head, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * The list must be non-null because its size decides the grid height.
     */
    public void initData(final ArrayList<ZanBean> list, String msg) {

        int height;
        // More than two items gives 150dp, which is two rows of the two-column grid. Two or fewer
        // give 75dp, one row. For example, 3 items and 9 items both get 150dp, so the height never
        // grows beyond that.
        if (list.size() > 2) {
            height = ViewUtil.dip2px(getContext(), 150);
        } else {
            height = ViewUtil.dip2px(getContext(), 75);

        }
        grid.getLayoutParams().height = height;
        // Setting the changed params back triggers a new layout with the new height.
        grid.setLayoutParams(grid.getLayoutParams());
        // A span count of 2 puts two items in each row, which matches the 75dp-per-row sizing
        // above.
        GridLayoutManager layout = new GridLayoutManager(getContext(), 2);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();

        grid.setLayoutManager(layout);
        grid.setItemAnimator(defaultItemAnimator);
        // A new adapter is created on each initData call, replacing any earlier one.
        adapter = new ReleaseZanAdapter(getContext(), list);
        grid.setAdapter(adapter);
        // A null or empty message leaves the text that the layout already shows.
        if(!StrUtil.isEmpty(msg)){
            message.setText(msg);
        }

    }

}
