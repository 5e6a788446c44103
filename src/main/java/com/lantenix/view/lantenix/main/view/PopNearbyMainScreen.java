/*
 * Builds a dropdown popup that lists the names of the given MD_NearbyPlansMainSelectItem entries
 * as tappable rows with one-pixel lines between them, inside the searchtype_layout container of
 * its inflated layout. The constructor sets up the window and fills the rows once; the list is not
 * read again after that. Tapping a row reports its position and item to the
 * PopNearbyMainClickListener, if one was supplied, and then dismisses the popup. The container
 * width comes from the longest name, and getWidth returns that same value instead of the
 * WRAP_CONTENT passed to the superclass.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lantenix.R;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainSelectItem;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.List;

public class PopNearbyMainScreen extends PopupWindow {
    LinearLayout searchtype_layout;
    Context context = null;
    List<MD_NearbyPlansMainSelectItem> mDatas = null;
    int ii = 0;
    int searchtypeLayoutWidth = 0;
    PopNearbyMainClickListener popNearbyMainClickListener=null;

    public PopNearbyMainScreen(Context context, PopNearbyMainClickListener popNearbyMainClickListener, List<MD_NearbyPlansMainSelectItem> mDatas) {
        super(LayoutInflater.from(context).inflate(R.layout.view_pop_nearby_main_scream, null), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.AnimationPopupUpRight);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        this.popNearbyMainClickListener=popNearbyMainClickListener;
        searchtype_layout = (LinearLayout) getContentView().findViewById(R.id.searchtype_layout);
        // context and mDatas must be assigned before initData, because updata inflates rows with
        // context and iterates mDatas; a null list throws there.
        this.context = context;
        this.mDatas = mDatas;
        initData();
    }

    private void initData() {
        updata();
    }

    /**
     * Rebuilds every row from mDatas. The width is reset and old children removed first, so
     * repeated calls do not stack rows. For n items the container ends with 2n-1 children, rows
     * and separators alternating; an empty list leaves no children and a width of only the
     * padding.
     */
    private void updata() {
        searchtypeLayoutWidth = 0;
        searchtype_layout.removeAllViews();

        for (int i = 0; i < mDatas.size(); i++) {
            final MD_NearbyPlansMainSelectItem s = mDatas.get(i);
            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_1, null);
            TextView item1_name = (TextView) itemView.findViewById(R.id.item_name);
            searchtype_layout.addView(itemView);
            item1_name.setText(s.getName());
            // The view id holds the row index i, which the click handler reads back as the
            // position passed to itemClick.
            itemView.setId(i);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popNearbyMainClickListener != null && s != null) {
                        popNearbyMainClickListener.itemClick(itemView.getId(), s);
                    }
                    dismiss();
                }
            });

            // Keeps the running maximum of each name's measured text width times 1.2, truncated to
            // int; names measuring 80 and 100 px give 96 and then 120, so the maximum is 120.
            searchtypeLayoutWidth = (searchtypeLayoutWidth < (int) (ViewUtil.getTxtWidthPx(s.getName(),
                    item1_name.getTextSize()) * 1.2)) ?
                    (int) (ViewUtil.getTxtWidthPx(s.getName(), item1_name.getTextSize()) * 1.2) :
                    searchtypeLayoutWidth;
            // A separator follows every row except the last.
            if (i != (mDatas.size() - 1)) {
                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundColor(context.getResources().getColor(R.color.color_all_line));
                searchtype_layout.addView(view);
            }
        }
        // Final width is the widest scaled name plus ViewUtil.dip2px(context, 25); in the example
        // above that is 120 px plus the converted 25.
        searchtype_layout.setLayoutParams(new LinearLayout.LayoutParams(searchtypeLayoutWidth + ViewUtil.dip2px(context, 25), LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getWidth() {
        // Must match the width given to searchtype_layout in updata, since both add the same
        // dip2px(context, 25) to searchtypeLayoutWidth.
        return searchtypeLayoutWidth + ViewUtil.dip2px(context, 25);
    }

    public interface PopNearbyMainClickListener {
        public void itemClick(int i, MD_NearbyPlansMainSelectItem s);
    }
}
