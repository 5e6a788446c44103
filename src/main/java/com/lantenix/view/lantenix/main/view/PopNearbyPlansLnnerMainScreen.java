/*
 * Shows a popup list of MD_PlansBtns labels, one tappable row each with one-pixel separators
 * between them. A tap can launch the button's target through IntentPushUtil, then notifies the
 * optional callback and closes the window. Both constructors lead into initView, which sets up the
 * window, stores the context and list and builds the rows at once. The two-argument form leaves
 * the callback null and isOnlyBack false, so its rows always launch their targets and report to no
 * listener. getWidth returns the computed row width rather than the size given to the superclass.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.lantenix.R;
import com.lantenix.bean.nearby.plans.inner.MD_PlansBtns;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class PopNearbyPlansLnnerMainScreen extends PopupWindow {
    LinearLayout searchtype_layout;
    Context context = null;
    ArrayList<MD_PlansBtns> mDatas = null;
    /**
     * When true, taps skip launching the target and only notify the callback and dismiss.
     */
    boolean isOnlyBack = false;

    int searchtypeLayoutWidth = 0;
    PopNearbyPlansLnnerMainScreenCallBack popNearbyPlansLnnerMainScreenCallBack = null;

    public PopNearbyPlansLnnerMainScreen(Context context, ArrayList<MD_PlansBtns> mDatas, PopNearbyPlansLnnerMainScreenCallBack popNearbyPlansLnnerMainScreenCallBack, boolean isOnlyBack) {
        super(LayoutInflater.from(context).inflate(R.layout.view_pop_nearby_main_scream, null), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Set before initView, but read only inside the click handlers, at tap time rather than
        // while the rows are built.
        this.popNearbyPlansLnnerMainScreenCallBack = popNearbyPlansLnnerMainScreenCallBack;
        this.isOnlyBack = isOnlyBack;
        initView(context, mDatas);
    }

    public PopNearbyPlansLnnerMainScreen(Context context, ArrayList<MD_PlansBtns> mDatas) {
        super(LayoutInflater.from(context).inflate(R.layout.view_pop_nearby_main_scream, null), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        initView(context, mDatas);
    }

    private void initView(Context context, ArrayList<MD_PlansBtns> mDatas) {
        setAnimationStyle(R.style.AnimationPopupUpRight);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        searchtype_layout = (LinearLayout) getContentView().findViewById(R.id.searchtype_layout);
        this.context = context;
        this.mDatas = mDatas;
        initData();
    }

    private void initData() {
        updata();
    }

    /**
     * Clears and rebuilds the rows from mDatas, resetting the width first so a rebuild measures
     * only the current labels.
     */
    private void updata() {
        searchtypeLayoutWidth = 0;
        searchtype_layout.removeAllViews();

        for (int i = 0; i < mDatas.size(); i++) {
            final MD_PlansBtns s = mDatas.get(i);
            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_1, null);
            TextView item1_name = (TextView) itemView.findViewById(R.id.item_name);
            searchtype_layout.addView(itemView);
            item1_name.setText(s.getBtn());
            // The id records the row index, but this click handler does not read it.
            itemView.setId(i);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getTarget is parsed as a JSON object on each tap and passed to
                    // IntentPushUtil.star; if parseObject throws on malformed text, the callback
                    // and dismiss below do not run.
                    if (!isOnlyBack) {
                        IntentPushUtil.star(context, JSON.parseObject(s.getTarget()));
                    }
                    if (popNearbyPlansLnnerMainScreenCallBack != null) {
                        // The index comes from indexOf, the first element equal to s, not from the
                        // loop counter; with equal duplicates an earlier position is reported.
                        popNearbyPlansLnnerMainScreenCallBack.onItemClick(mDatas.indexOf(s), s);
                    }
                    dismiss();
                }
            });

            // Running maximum of the raw measured label width, with no 1.2 scaling; labels
            // measuring 90 and 70 px leave 90.
            searchtypeLayoutWidth = (searchtypeLayoutWidth < ViewUtil.getTxtWidthPx(s.getBtn(),
                    item1_name.getTextSize())) ?
                    ViewUtil.getTxtWidthPx(s.getBtn(), item1_name.getTextSize()) :
                    searchtypeLayoutWidth;
            if (i != (mDatas.size() - 1)) {
                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundColor(context.getResources().getColor(R.color.color_all_line));
                searchtype_layout.addView(view);
            }
        }

        // Container width is the widest label plus ViewUtil.dip2px(context, 25), the same sum
        // getWidth returns.
        searchtype_layout.setLayoutParams(new LinearLayout.LayoutParams(searchtypeLayoutWidth + ViewUtil.dip2px(context, 25), LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getWidth() {
        return searchtypeLayoutWidth + ViewUtil.dip2px(context, 25);
    }

    public interface PopNearbyPlansLnnerMainScreenCallBack {
        public void onItemClick(int i, MD_PlansBtns s);
    }
}
