/*
 * Builds a panel that holds a vertical list of screening options. Each constructor inflates the
 * layout into this view and binds grid. After construction, initData must be called to size the
 * list, set its layout manager and animator, turn the selection info into dialog rows and attach a
 * NearbyScreenAdapter. Until initData runs, the list has no adapter, and adapter stays null.
 */
package com.lantenix.view.lantenix.nearby;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.nearby.NearbyScreenAdapter;
import com.lantenix.bean.nearby.MD_NearbyScreenItem_Dialog;
import com.lantenix.bean.nearby.MD_NearbySelectInfo;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.data.NearbyDataUtil;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

public class ScreenDialogView extends RelativeLayout {
    @Bind(R.id.grid)
    ExRecyclerView grid;
    public NearbyScreenAdapter adapter;
    /**
     * Starts as an empty list so the field is not null before initData replaces it with the
     * converted rows.
     */
    ArrayList<MD_NearbyScreenItem_Dialog> nearbyScreenItem_dialogs = new ArrayList<MD_NearbyScreenItem_Dialog>();

    public ScreenDialogView(Context context) {
        super(context);
        initView(context);
    }

    public ScreenDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScreenDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, inflate returns this layout itself, so ButterKnife
        // searches the inflated children for grid.
        View resource = LayoutInflater.from(context).inflate(R.layout.layout_screen_view, this, true);
        ButterKnife.bind(this, resource);
    }

    public void initData(ArrayList<MD_NearbySelectInfo> selectInfos) {
        int height = 0;

        // More than two entries get a 240dp list and two or fewer get 70dp. For example, three
        // entries give 240dp, and one entry gives 70dp; dip2px converts either value to pixels.
        if (selectInfos.size() > 2) {
            height = ViewUtil.dip2px(getContext(), 240);
        } else {
            height = ViewUtil.dip2px(getContext(), 70);
        }

        // Width wraps content while the height is the value chosen above, and a 10dp margin is
        // applied on all four sides.
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        int margin = ViewUtil.dip2px(getContext(), 10);
        params.setMargins(margin, margin, margin, margin);
        grid.setLayoutParams(params);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        grid.setLayoutManager(new LinearLayoutManager(getContext()));
        grid.setItemAnimator(animator);
        // The adapter receives both the derived rows and the original selection info, so the rows
        // and the selections they describe come from the same call.
        nearbyScreenItem_dialogs = NearbyDataUtil.relCalPetFriendScreenData(selectInfos);
        adapter = new NearbyScreenAdapter(getContext(), nearbyScreenItem_dialogs,selectInfos);
        grid.setAdapter(adapter);
    }
}
