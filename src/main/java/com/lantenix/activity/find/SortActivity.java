/*
 * Shows two FindSortListFragment pages, 最热 at index 0 and 最新 at index 1, switched by two header
 * TextViews with a sliding underline. A header click sets the pager item and then recolours and
 * animates directly, while a swipe reaches the same show method through onPageSelected. The
 * underline is half the screen wide, and each show method slides it between the fixed left and
 * right slots.
 */
package com.lantenix.activity.find;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.fragment.find.FindSortListFragment;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.Logger;
import com.lantenix.manager.ThemeManager;
import com.lantenix.view.sliding.CCSlidingTabView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class SortActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @ViewInject(R.id.mCCSlidingTabView)
    CCSlidingTabView slidingTabView;
    @ViewInject(R.id.layout_head)
    View headLayout;
    TextView newTab, hotTab;
    ImageView lineIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.layout_sort);

        navBar = setupNavBar();
        navBar.setTitleText("泰迪");
        navBar.setLogo(R.drawable.drop_back);

        currentPage = 0;

        // ============================== Pager ==============================
        slidingTabView.getViewPager().setOffscreenPageLimit(2);
        slidingTabView.setTabVisibility(View.VISIBLE);

        FindSortListFragment hotFragment = new FindSortListFragment();
        // Both pages use the same fragment class with no arguments set here, so they differ only
        // by their position in the pager.
        FindSortListFragment newFragment = new FindSortListFragment();

        List<com.lantenix.fragment.BaseFragment> fragments = new ArrayList<>();

        fragments.add(hotFragment);
        fragments.add(newFragment);

        List<String> titles = new ArrayList<String>();
        titles.add("最热");
        titles.add("最新");

        slidingTabView.setTabVisibility(View.GONE);
        slidingTabView.setupPages(titles, fragments);
        slidingTabView.setOnPageChangeListener(this);

        // ============================== TabView ==============================
        newTab = (TextView) headLayout.findViewById(R.id.txt_send);
        // The header IDs do not match the labels: txt_send becomes the 最新 tab and txt_recive the
        // 最热 tab, and onClick maps them to pages 1 and 0 accordingly.
        hotTab = (TextView) headLayout.findViewById(R.id.txt_recive);
        lineIndicator = (ImageView) headLayout.findViewById(R.id.img_line_selected);

        newTab.setText("最新");
        hotTab.setText("最热");


        // ============================== Indicator ==============================
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;

        // Half the screen wide and 2 dp tall; on a 1080 px screen the line is 540 px, so the left
        // slot is at x 0 and the right slot at x 540.
        LinearLayout.LayoutParams cursor_Params = new LinearLayout.LayoutParams(screenW
                / 2, DensityUtils.dpToPx(SortActivity.this, 2));
        lineIndicator.setLayoutParams(cursor_Params);

        newTab.setOnClickListener(this);
        hotTab.setOnClickListener(this);
    }

    /**
     * 最热tab选中
     */
    private void showHotTab() {

        hotTab.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
        newTab.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
        // Always starts from the right slot, whichever slot the line was in, and ends at x 0 under
        // 最热; fillAfter keeps it there because the animation does not move the view's layout.
        Animation animation = new TranslateAnimation(lineIndicator.getWidth(), 0, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(200);
        lineIndicator.startAnimation(animation);

    }

    /**
     * 最新tab选中
     */
    private void showNewTab() {
        hotTab.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
        newTab.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
        // Mirror of showHotTab: slides from x 0 to one indicator width, under 最新.
        Animation animation = new TranslateAnimation(0, lineIndicator.getWidth(), 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(200);
        lineIndicator.startAnimation(animation);

    }


    @Override
    public void onClick(View v) {

        // setCurrentItem calls onPageSelected only when the page changes, and that calls the same
        // show method as the line after it.
        switch (v.getId()) {
            case R.id.txt_send:
                slidingTabView.getViewPager().setCurrentItem(1);
                showNewTab();
                break;
            case R.id.txt_recive:
                slidingTabView.getViewPager().setCurrentItem(0);
                showHotTab();
                break;

        }

    }


    int currentPage;

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.log("页面切换啦------------>" + position);

        currentPage = position;

        // Positions other than 0 and 1 change nothing.
        switch (position) {
            case 0:
                showHotTab();
                break;
            case 1:
                showNewTab();
                break;
        }


    }
}
