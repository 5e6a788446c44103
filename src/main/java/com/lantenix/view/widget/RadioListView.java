/*
 * Shows a list of pet avatars as a single-choice group. initView rebuilds one PetHeadView per
 * entry and gives the first choice a colored circular border. Each avatar's SelectPetListener
 * later moves that border to the tapped view, plays a short scale animation and reports the index
 * to the OnItemListener. Both paths share the selected view through mSelectView, and setChannel
 * and setOnItemListener must come before initView to affect the first choice.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.widget.PetHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RadioListView extends LinearLayout {

    private List<MD_PetInfo> mList = new ArrayList<MD_PetInfo>();
    private Context mContext;
    /**
     * Only the key true is ever used, so the map holds at most one entry: the avatar that now
     * carries the highlight border.
     */
    HashMap<Boolean, View> mSelectView = new HashMap<Boolean, View>();
    OnItemListener onItemListener;
    /**
     * Any non-empty value makes initView preselect the first item instead of the one flagged as
     * main.
     */
    private String channel;//画风图列表布局不同
    public static final int TEXT = 1;
    public static final int IMAGE = 2;

    public RadioListView(Context context) {
        super(context);
        mContext = context;
    }

    public RadioListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RadioListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * @param list list集合
     * @param w    头像宽度
     * @param h    头像高度
     */
    public void initView(List<MD_PetInfo> list, int defaultPat, int w, int h) {
        // Clearing the views, the list and the map first makes repeated calls replace the old
        // avatars instead of adding to them.
        removeAllViews();
        mList.clear();
        mList.addAll(list);
        mSelectView = new HashMap<Boolean, View>();
        int size = mList.size();
        // Each avatar gets a 10dp left margin and 5dp above and below, converted to pixels for the
        // current screen density.
        int margin = ViewUtil.dip2px(getContext(), 10);
        int vMagin = ViewUtil.dip2px(getContext(), 5);
        for (int i = 0; i < size; i++) {
            PetHeadView img = new PetHeadView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            img.setLayoutParams(params);
            // The params object is already attached to the view, so margins set afterward still
            // take effect.
            params.setMargins(margin, vMagin, 0, vMagin);
            Object item = mList.get(i);
            MD_PetInfo info = (MD_PetInfo) item;
            if (!StrUtil.isEmpty(channel)) {//画风图列表布局不同，默认选中第一个
                if (i == 0) {
                    // The listener is called here with no null check, so it must be set before
                    // initView whenever an item gets preselected.
                    onItemListener.selectOnitem(i);
                    setImageBorder(img.img_head, getResources().getColor(R.color.bg_toobar), 6);
                    mSelectView.put(true, img);
                }
                img.initData(info.getPhoto());
            } else if (item instanceof MD_PetInfo) {
                // Entries with is_main equal to 1 are preselected. If none has it, nothing is
                // highlighted and the listener is not called.
                if (info.getIs_main() == 1) {//选中
                    onItemListener.selectOnitem(i);
                    setImageBorder(img.img_head, getResources().getColor(R.color.bg_toobar), 6);
                    mSelectView.put(true, img);
                }
                img.initData(info.getPhoto());
            }
            // Each listener keeps its own index i, and reports that index when its avatar is
            // tapped.
            img.setOnClickListener(new SelectPetListener(i));
            addView(img);
        }
    }

    /**
     * Reads the drawee's existing rounding params, sets the border color and width, forces
     * circular rounding and writes the params back so the hierarchy applies them.
     */
    final void setImageBorder(SimpleDraweeView img_head, int color, float width) {
        RoundingParams params = img_head.getHierarchy().getRoundingParams();
        params.setBorder(color, width);
        params.setRoundAsCircle(true);
        img_head.getHierarchy().setRoundingParams(params);
    }

    public interface OnItemListener {
        void selectOnitem(int position);
    }

    public class SelectPetListener implements OnClickListener {
        private int position;

        public SelectPetListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            PetHeadView img = (PetHeadView) v;
            SaleAnimation(img);
            // Repaints the previous choice's border white before highlighting the tapped one.
            // Tapping the selected avatar again just leaves it highlighted.
            PetHeadView tmp = (PetHeadView) mSelectView.get(true);
            if (tmp != null) {//设置上一次选中的背景
                setImageBorder(tmp.img_head, getResources().getColor(R.color.WHITE), 6);
            }

            setImageBorder(img.img_head, getResources().getColor(R.color.bg_toobar), 6);
            mSelectView.put(true, img);
            if (onItemListener != null) {
                onItemListener.selectOnitem(position);
            }
        }
    }

    //点击时的缩放动画
    final void SaleAnimation(View view) {
        // Scales from 110% down to 100% around the view's center over 300 ms.
        ScaleAnimation animationSet = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.setDuration(300);
        view.startAnimation(animationSet);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    /**
     * 画风图列表布局不同
     */
    public void setChannel(String channel) {
        // Only the next initView call reads this; avatars that are already built keep their
        // selection.
        this.channel = channel;
    }
}
