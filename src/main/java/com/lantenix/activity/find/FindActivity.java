/*
 * Hosts a four-page ViewPager of discovery fragments and drives it from four header TextViews
 * rather than the sliding view's own tab strip. A header click maps the view ID to a page index
 * and calls setCurrentItem, and the pager then reports the page through onPageSelected. That
 * method maps the index back to a tab ID, slides the underline indicator from currentPage to the
 * new page, recolours the tabs and asks the new fragment to update. onCreate also schedules a
 * delayed refresh of the 最新 fragment.
 */
package com.lantenix.activity.find;

import android.os.Bundle;
import android.os.Handler;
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
import com.lantenix.activity.TabActivity;
import com.lantenix.event.EventBus;
import com.lantenix.fragment.find.FindFenleiFragment;
import com.lantenix.fragment.find.FindNewFragment;
import com.lantenix.fragment.find.FindPinDaoFragment;
import com.lantenix.fragment.find.FindStarFragment;
import com.lantenix.util.DensityUtils;
import com.lantenix.manager.ThemeManager;
import com.lantenix.view.sliding.CCSlidingTabView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */
public class FindActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @ViewInject(R.id.mCCSlidingTabView)
    CCSlidingTabView slidingTabView;
    @ViewInject(R.id.layout_head)
    View headLayout;
    /**
     * Pages in pager order: index 0 频道, 1 最新, 2 分类, 3 Star; onPageSelected indexes this list with
     * the pager position.
     */
    public List<com.lantenix.fragment.BaseFragment> fragments;
    TextView fenleiTab, newTab, starTab, pindaoTab;
    ImageView lineIndicator;
    /**
     * Filled in a different order from the pages (分类, 最新, Star, 频道), so tabs are matched by view
     * ID, never by index.
     */
    ArrayList<TextView> tabViews;

    /**
     * "最新"被点击、或通过编程切换页面成功后的响应事件
     */
    private void onNewSelected() {
    }

    /**
     * "频道"被点击、或通过编程切换页面成功后的响应事件
     */
    private void onPindaoSelected() {
    }

    /**
     * "分类"被点击、或通过编程切换页面成功后的响应事件
     */
    private void onFenleiSelected() {
    }

    /**
     * "Star"被点击、或通过编程切换页面成功后的响应事件
     */
    private void onStarSelected() {
    }

    /**
     * 高亮被点击的 TabView，并取消高亮其他 TabView
     *
     * @param anId 要高亮的 TabView ID
     */
    private void highlightTab(int anId) {
        // Exactly one tab turns YELLOW when anId matches one of the four IDs; an ID that matches
        // none, such as the 0 left for an unknown page position, leaves every tab in the NAV_TITLE
        // colour.
        for (TextView tab : tabViews) {
            if (tab.getId() == anId) {
                tab.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
            } else {
                tab.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
            }
        }
    }


    /**
     * Tab View Click listener.
     */
    @Override
    public void onClick(View v) {
        // Stays 0, the 频道 page, if the clicked view's ID matches none of the cases.
        int position = 0;
        switch (v.getId()) {
            case R.id.txt_fenlei:
                position = 2;
                break;
            case R.id.txt_new:
                position = 1;
                break;
            case R.id.txt_star:
                position = 3;
                break;
            case R.id.txt_pindao:
                position = 0;
                break;
        }
        // ViewPager calls onPageSelected only when the page actually changes, so highlighting here
        // as well keeps the clicked tab coloured when it was already the current page.
        slidingTabView.getViewPager().setCurrentItem(position);
        highlightTab(v.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_find);

        navBar = setupNavBar();
        navBar.setTitleText("发现");

        // ============================== Pager ==============================
        slidingTabView.getViewPager().setOffscreenPageLimit(4);
        // The offscreen limit of 4 set above exceeds the three neighbours a four-page pager can
        // have, so no fragment is destroyed while swiping between them.
        slidingTabView.setTabVisibility(View.VISIBLE);

        FindPinDaoFragment pinDaoFragment = new FindPinDaoFragment();
        FindNewFragment newFragment = new FindNewFragment();
        FindFenleiFragment fenleiFragment = new FindFenleiFragment();
        FindStarFragment starFragment = new FindStarFragment();

        // fragment刷新 更新数据
        Handler handler = new Handler();
        // Runs on the Looper of the thread calling onCreate (the main thread) 500 ms later, and is
        // handed only the 最新 fragment.
        DelayedFragmentRefresh startRefeshHandle = new DelayedFragmentRefresh(FindActivity.this, newFragment);
        handler.postDelayed(startRefeshHandle, 500);

        fragments = new ArrayList<>();
        fragments.add(pinDaoFragment);
        fragments.add(newFragment);
        fragments.add(fenleiFragment);
        fragments.add(starFragment);

        List<String> titles = new ArrayList<String>();
        titles.add("频道");
        titles.add("最新");
        titles.add("分类");
        titles.add("Star");

        slidingTabView.setTabVisibility(View.GONE);
        slidingTabView.setupPages(titles, fragments);
        slidingTabView.setOnPageChangeListener(this);

        // ============================== TabView ==============================
        tabViews = new ArrayList<>();
        lineIndicator = (ImageView) headLayout.findViewById(R.id.img_line_selected);
        pindaoTab = (TextView) headLayout.findViewById(R.id.txt_pindao);
        newTab = (TextView) headLayout.findViewById(R.id.txt_new);
        fenleiTab = (TextView) headLayout.findViewById(R.id.txt_fenlei);
        starTab = (TextView) headLayout.findViewById(R.id.txt_star);

        tabViews.add(fenleiTab);
        tabViews.add(newTab);
        tabViews.add(starTab);
        tabViews.add(pindaoTab);

        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }

        // ============================== Indicator ==============================
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;

        // The indicator is a quarter of the screen wide and 2 dp tall; on a 1080 px wide screen it
        // is 270 px, so each page index shifts it by 270 px.
        LinearLayout.LayoutParams cursor_Params = new LinearLayout.LayoutParams(screenW
                / 4, DensityUtils.dpToPx(FindActivity.this, 2));
        lineIndicator.setLayoutParams(cursor_Params);


        // ============================== EventBus ==============================
        // 设置属性监听
        EventBus.getInstance().register("doCloseViewPager", new CloseViewPagerListener(this));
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
        // Holds the header tab ID for the new page; a position outside 0..3 leaves it 0, so no tab
        // is highlighted.
        int animationState = 0;

        switch (position) {
            case 0:
                this.onPindaoSelected();
                animationState = R.id.txt_pindao;
                break;
            case 1:
                this.onNewSelected();
                animationState = R.id.txt_new;
                break;
            case 2:
                this.onFenleiSelected();
                animationState = R.id.txt_fenlei;
                break;
            case 3:
                this.onStarSelected();
                animationState = R.id.txt_star;
                break;
        }

        // Slides from the old slot to the new one using the indicator's laid-out width: going from
        // page 1 to page 3 with a 270 px indicator animates x from 270 to 810.
        Animation animation = new TranslateAnimation(lineIndicator.getWidth() * currentPage,
                lineIndicator.getWidth() * position, 0, 0);
        // TranslateAnimation does not move the view's layout position, so fillAfter keeps the line
        // drawn at the end slot after the 200 ms run.
        animation.setFillAfter(true);
        animation.setDuration(200);
        lineIndicator.startAnimation(animation);

        // Updated only after the animation is built, because the start offset must come from the
        // previous page.
        currentPage = position;

        highlightTab(animationState);

        fragments.get(position).update(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TabActivity tabHostActivity = TabActivity.getInstanse();
        // Shows the discovery badge on the tab host only while its extraValues collection has
        // entries, and changes nothing when there is no tab host instance; any exception thrown
        // here is caught and discarded so resuming carries on.
        try {
            if (tabHostActivity != null) {
                if (tabHostActivity.extraValues.isEmpty()) {
                    tabHostActivity.findBadgeText.setVisibility(View.GONE);
                } else {
                    tabHostActivity.findBadgeText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }
}
