/*
 * Shows a two-page ViewPager of fragments with two text tabs that switch pages, an indicator image
 * that slides between them and a receive button. The button's visibility depends on both the
 * selected page and a state that arrives over the event bus. onCreate sets the layout, registers
 * with the bus and builds the pager. TabPageChangeListener records the page in curryPage, while
 * changeBtn records bus events in mState, and each handler reads the other's field. The button is
 * shown only when the page is not 0 and mState is nonzero.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.adapter.FGPagerAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.fragment.my.MyFramentGoodsBoxCommodity;
import com.lantenix.fragment.my.MyFramentGoodsBoxProp;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.ReciveBtnStateChangeEvent;
import com.lantenix.util.ScreenUtil;
import com.lantenix.view.widget.Button;
import com.lantenix.view.widget.TextView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 我的物品箱
 *
 */
public class GoodsBoxActivity extends BaseActivity {
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Bind(R.id.img_angle)
    ImageView img_angle;
    @Bind(R.id.txt_dj)
    TextView txt_dj;
    @Bind(R.id.txt_sp)
    TextView txt_sp;
    @Bind(R.id.lq_btn)
    Button lq_btn;
    /**
     * Pages in tab order: index 0 is the prop fragment and index 1 the commodity fragment,
     * matching txt_dj, txt_sp and the indicator positions.
     */
    ArrayList<BaseFragment> mFragments = new ArrayList<>(2);
    /**
     * Index of the selected page, written by TabPageChangeListener and read by doStarAnime and
     * changeBtn; it starts at 0 to match setCurrentItem(0).
     */
    int curryPage = 0;
    /**
     * 当前领取按钮状态 0 禁用
     * 1可用
     */
    int mState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.ly_goods_box);
        setTabTitleTxt("我的物品箱");
        setTabRightBtnTxt("收货地址");
        // changeBtn receives only events posted after this registration; onDestroy undoes it.
        BusProvider.getInstance().register(this);
        // Hidden at start because page 0 is selected and mState starts at 0.
        lq_btn.setVisibility(View.GONE);
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to the destroyed activity.
        BusProvider.getInstance().unregister(this);
        mFragments.clear();
    }

    private void init() {

        Bundle mBundle = new Bundle();
        // Both fragments get the same empty Bundle as arguments.
        MyFramentGoodsBoxProp mDJFragment = (MyFramentGoodsBoxProp) MyFramentGoodsBoxProp.instantiate(this, MyFramentGoodsBoxProp.class.getName(), mBundle);
        MyFramentGoodsBoxCommodity mSPFragment = (MyFramentGoodsBoxCommodity) MyFramentGoodsBoxCommodity.instantiate(this, MyFramentGoodsBoxCommodity.class.getName(), mBundle);
        mFragments.add(mDJFragment);
        mFragments.add(mSPFragment);
        viewPager.setAdapter(new FGPagerAdapter(getSupportFragmentManager(), mFragments));
        viewPager.setCurrentItem(0);
        // A limit equal to the page count keeps both fragments alive rather than recreating one on
        // each swipe.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        // Posted so img_angle has been measured and getWidth is real. This centres it on a quarter
        // of the ScreenUtil width: with width 1080 and a 40-pixel image, the left margin is 270 -
        // 20 = 250.
        img_angle.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) img_angle.getLayoutParams();
                mParams.setMargins(ScreenUtil.defaultCenter().getWidth() / 4 - img_angle.getWidth() / 2, 0, 0, 0);
                img_angle.setLayoutParams(mParams);
            }
        });

        txt_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0, true);
            }
        });
        txt_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1, true);
            }
        });
        initEvent();
    }

    private void initEvent() {
        lq_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(GoodsBoxActivity.this, MyGoodsBoxReceiveActivity.class);
                startActivity(mIntent);
            }
        });

        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(GoodsBoxActivity.this, ReceivingAddressActivity.class);
                startActivity(mIntent);

            }
        });

    }

    /**
     * Slides img_angle by half the ScreenUtil width over 200 ms, on top of the margin set in init.
     * With width 1080, page 1 animates translationX from 0 to 540 and page 0 from 540 back to 0;
     * other page values do nothing.
     */
    final void doStarAnime() {

        if (curryPage == 1) {
            ObjectAnimator.ofFloat(img_angle, "translationX", 0, ScreenUtil.defaultCenter().getWidth() / 2).setDuration(200).start();
        }
        if (curryPage == 0) {
            ObjectAnimator.ofFloat(img_angle, "translationX", ScreenUtil.defaultCenter().getWidth() / 2, 0).setDuration(200).start();
        }

    }


    public static class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        private final GoodsBoxActivity activity;

        public TabPageChangeListener(GoodsBoxActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            // Stored before doStarAnime runs, because it picks the direction from curryPage.
            activity.curryPage = i;
            if (activity.curryPage == 0) {
                activity.lq_btn.setVisibility(View.GONE);
            } else {
                // Off page 0, the button follows the last state received by changeBtn.
                if (activity.mState == 0) {
                    activity.lq_btn.setVisibility(View.GONE);
                } else{
                    activity.lq_btn.setVisibility(View.VISIBLE);
                }

            }
            activity.doStarAnime();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }


    @Subscribe
    public void changeBtn(ReciveBtnStateChangeEvent msg) {
        // A nonzero state shows the button at once, except on page 0, which always hides it.
        mState = msg.getState();
        if (mState == 0) {
            // Resets mState and hides a button that is already visible.
            hideLqBtn();
            lq_btn.setVisibility(View.GONE);
        } else if (curryPage != 0) {
            lq_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only records the state; visibility changes on the next page selection or bus event.
     */
    public void showLqBtn() {
        mState = 1;
    }

    public void hideLqBtn() {
        mState = 0;
    }

}
