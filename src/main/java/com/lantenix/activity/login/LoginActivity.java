/*
 * Runs the login screen as a two-page ViewPager, normal login first and code login second, with an
 * indicator image that slides under the selected tab. A tap on a tab label moves the pager, and
 * MyOnPageChangeListener then records the page in curryPage and calls doStarAnime. The activity is
 * registered on the event bus from onCreate until onDestroy, so a posted CloseLoginEvent finishes
 * it. It also stores itself in a static field that getInstanse returns.
 */
package com.lantenix.activity.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.FGPagerAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.fragment.login.LoginCodeFragment;
import com.lantenix.fragment.login.LoginNormalFragment;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CloseLoginEvent;
import com.lantenix.util.ScreenUtil;
import com.lantenix.view.widget.TextView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.img_angle)
    ImageView img_angle;

    @Bind(R.id.btn_back)
    ImageView btn_back;//返回按钮

    @Bind(R.id.txt_normal_login)
    TextView txt_normal_login;

    @Bind(R.id.txt_code_login)
    TextView txt_code_login;

    /**
     * Pager order is fixed: index 0 is the normal page and index 1 the code page. These indexes
     * match curryPage and the tab click targets.
     */
    ArrayList<BaseFragment> mFragments = new ArrayList<BaseFragment>(2);

    /**
     * Assigned on each onCreate, so it refers to the most recently created login screen.
     */
    public static LoginActivity instanse;

    /**
     * Holds the selected page, 0 or 1. MyOnPageChangeListener writes it before doStarAnime reads
     * it.
     */
    int curryPage = 0;

    public static LoginActivity getInstanse(){
        return instanse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanse = this;
        setContentView(R.layout.activity_login);

        // close can receive a CloseLoginEvent only while registered, and onDestroy unregisters.
        BusProvider.getInstance().register(this);
        // Must run before init, which uses every bound view.
        ButterKnife.bind(this);

        init();
    }

    /**
     * The bus calls this when a CloseLoginEvent is posted during registration.
     */
    @Subscribe
    public void close(CloseLoginEvent e){
        finish();
    }

    private void init(){
        initFragments();
        // Posted rather than run now, so img_angle has a measured width when AngleRunnable
        // computes the margin.
        img_angle.post(new AngleRunnable(this));
        txt_code_login.setOnClickListener(new ShowCodeClickListener(this));

        txt_normal_login.setOnClickListener(new ShowNormalClickListener(this));

        btn_back.setOnClickListener(new BackClickListener(this));
    }

    /**
     * 初始化viewpager以及fragments
     */
    private void initFragments(){

        if (mFragments == null){
            mFragments = new ArrayList<BaseFragment>(3);
        }

        // Clearing first means the list never holds duplicate pages if this runs again.
        if (!mFragments.isEmpty()){
            mFragments.clear();
        }

        LoginNormalFragment fragment  = new LoginNormalFragment();
        LoginCodeFragment loginCodeFragment = new LoginCodeFragment();

        mFragments.add(fragment);
        mFragments.add(loginCodeFragment);

        viewPager.setAdapter(new FGPagerAdapter(getSupportFragmentManager(),mFragments));
        viewPager.setCurrentItem(0);
        // An offscreen limit of 2 keeps both pages alive, so switching tabs does not rebuild
        // either page.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new MyOnPageChangeListener(this));
    }

    /**
     * 执行动画
     */
    final void doStarAnime(){
        // Slides the indicator from its laid-out spot to half a screen to the right over 200 ms.
        // On a 1080 px screen it moves from 0 to 540, from under the first tab to under the
        // second.
        if(curryPage==1) {
            ObjectAnimator.ofFloat(img_angle, "translationX", 0, ScreenUtil.defaultCenter().getWidth() / 2).setDuration(200).start();
        }
        if(curryPage == 0){
            // Reverses the slide from half a screen back to 0. Both branches start from fixed
            // values, so a switch during a running slide jumps to the start value.
            ObjectAnimator.ofFloat(img_angle, "translationX", ScreenUtil.defaultCenter().getWidth() / 2, 0).setDuration(200).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
