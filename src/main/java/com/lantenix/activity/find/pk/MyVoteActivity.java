/*
 * Hosts two vote-list fragments in a swipeable pager beneath a custom two-label header, whose
 * label colors and sliding underline follow the selected page. Tapping a label moves the pager.
 * The pager's onPageSelected callback then slides the underline, recolors the labels and asks the
 * matching cached fragment to reload. currentPage is the state shared between callbacks: it holds
 * the last selected index and supplies the start offset of the next underline slide.
 */
package com.lantenix.activity.find.pk;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.fragment.find.pk.VotedFragment;
import com.lantenix.fragment.find.pk.VotedingFragment;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.ThemeManager;
import com.lantenix.util.DensityUtils;
import com.lantenix.view.sliding.CCSlidingTabView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MyVoteActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @ViewInject(R.id.layout_head)
    View                    headLayout;
    @ViewInject(R.id.mCCSlidingTabView)
    CCSlidingTabView        tabView;
    /**
     * Header labels for page 0 and page 1, in that order in tabTextViews.
     */
    private TextView        heatText, rematText;
    private ArrayList<TextView> tabTextViews;
    /**
     * Underline under the selected label; initViews makes it half the screen wide, so page index
     * times its width gives its offset.
     */
    private ImageView       selectedLine;
    /**
     * Index of the page the underline currently sits under; starts at 0.
     */
    private int             currentPage;


    /**
     * Gives the label whose id equals toId the theme's YELLOW color and every other label
     * NAV_TITLE; an id that matches no label, such as 0, leaves all of them in NAV_TITLE.
     */
    private void highlightTab(int toId) {
        for (TextView text : tabTextViews) {
            if (text.getId() == toId) {
                text.setTextColor(ThemeManager.getInstance().getColor("YELLOW"));
            } else {
                text.setTextColor(ThemeManager.getInstance().getColor("NAV_TITLE"));
            }
        }
    }

    private void initViews() {
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        tabView.getViewPager().setOffscreenPageLimit(2);
        tabView.setTabVisibility(View.VISIBLE);
        VotedingFragment votedingFragment = new VotedingFragment();
        VotedFragment votedFragment = new VotedFragment();
        // List order fixes the page indexes, 0 for the voting fragment and 1 for the voted one,
        // which onClick and onPageSelected rely on.
        List<BaseFragment> fragments = new ArrayList<BaseFragment>();
        fragments.add(votedingFragment);
        fragments.add(votedFragment);

        List<String> titles = new ArrayList<String>();
        titles.add("正在投票");
        titles.add("历史投票");

        tabView.setTabVisibility(View.GONE);
        tabView.setTitlesAndFragments(titles, fragments);
        // Routes page changes back here so the header follows swipes as well as label taps.
        tabView.setOnPageChangeListener(this);
        tabTextViews = new ArrayList<TextView>();
        selectedLine = (ImageView) headLayout.findViewById(R.id.img_line_selected);
        heatText = (TextView)headLayout.findViewById(R.id.txt_heat);
        rematText = (TextView)headLayout.findViewById(R.id.txt_remat);
        heatText.setText("正在投票");
        rematText.setText("历史投票");
        tabTextViews.add(heatText);
        tabTextViews.add(rematText);
        for (TextView text : tabTextViews) {
            text.setOnClickListener(this);
        }
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        // One tab width by 2dp; on a 1080px-wide screen the line is 540px wide, so page 1 sits
        // 540px from the left.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(dm.widthPixels / 2,
                                                                          DensityUtils.dip2px(this, 2));
        selectedLine.setLayoutParams(lParams);
    }

    private void refreshVotingPage() {
        // The cache may not hold the fragment yet, and a fragment whose isRequest flag is set is
        // skipped so loads do not overlap.
        VotedingFragment fragment = (VotedingFragment) FragmentCache.getInstance().getFragment(VotedingFragment.class);
        if (fragment != null && !fragment.isRequest) {
            fragment.initData();
        }
    }

    private void refreshVotedPage() {
        VotedFragment fragment = (VotedFragment) FragmentCache.getInstance().getFragment(VotedFragment.class);
        if (fragment != null && !fragment.isRequest) {
            fragment.initData();
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than txt_remat, txt_heat included, selects page 0.
        int pageIndex = 0;
        switch (view.getId()) {
            case R.id.txt_remat:
                pageIndex = 1;
                break;
            default:
                break;
        }

        tabView.getViewPager().setCurrentItem(pageIndex);
        // Recolors straight from the tapped id so the label updates even when the pager is already
        // on that page.
        highlightTab(view.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_my_vote);
        navBar = setupNavBar();
        navBar.setLogo(R.drawable.drop_back);
        initViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        int toViewId = 0;
        switch (index) {
            case 0:
                toViewId = R.id.txt_heat;
                refreshVotingPage();
                break;
            case 1:
                toViewId = R.id.txt_remat;
                refreshVotedPage();
                break;
        }
        // Slides from the old page's offset to the new one; with a 540px line, moving from page 0
        // to 1 goes from 0 to 540.
        TranslateAnimation animation = new TranslateAnimation(selectedLine.getWidth() * currentPage,
                                                              selectedLine.getWidth() * index, 0, 0);
        // The animation does not move the view's layout, so fill-after is what keeps the line at
        // its end position.
        animation.setFillAfter(true);
        animation.setDuration(200);
        selectedLine.startAnimation(animation);
        // Updated only after the animation is built, because the old value is that animation's
        // start point.
        currentPage = index;
        highlightTab(toViewId);
    }
}
