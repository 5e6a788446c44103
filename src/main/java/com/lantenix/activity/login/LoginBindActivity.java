/*
 * Hosts two binding fragments in a ViewPager under two tab labels, with an indicator image that
 * slides between the halves of the screen as the page changes. onCreate sets the layout and title,
 * then calls init. init builds the fragments from the launching intent's extras, wires the pager
 * and tab clicks, and places the indicator after layout. The page listener stores the selected
 * index in curryPage and then runs the slide animation, which reads that field, so the store has
 * to come first.
 */
package com.lantenix.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.adapter.FGPagerAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.fragment.login.LoginCodeBindFragment;
import com.lantenix.fragment.login.LoginNormalBindFragment;
import com.lantenix.util.ScreenUtil;
import com.lantenix.view.widget.TextView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class LoginBindActivity extends BaseActivity {


    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pager order matters: index 0 is the normal-bind fragment and index 1 the code-bind fragment,
     * and both the tab clicks and doStarAnime assume this order.
     */
    ArrayList<BaseFragment> mFragments = new ArrayList<BaseFragment>(2);

    @Bind(R.id.img_angle)
    ImageView img_angle;

	@Bind(R.id.txt_normal_login)
	TextView txt_normal_login;
	
	@Bind(R.id.txt_code_login)
	TextView txt_code_login;


    /**
     * Index of the selected page, written by the page listener; it starts at 0 to match the
     * pager's first item.
     */
    int curryPage = 0;

    /**
     * Slides the indicator by half the screen width over 200 ms. On a 1080 px screen it moves from
     * 0 to 540 when page 1 is selected and back from 540 to 0 for page 0; any other index starts
     * no animation.
     */
    final void doStarAnime() {
        if (curryPage == 1) {
            ObjectAnimator.ofFloat(img_angle, "translationX", 0, ScreenUtil.defaultCenter().getWidth() / 2).setDuration(200).start();
        }
        if (curryPage == 0) {
            ObjectAnimator.ofFloat(img_angle, "translationX", ScreenUtil.defaultCenter().getWidth() / 2, 0).setDuration(200).start();
        }
    }


    private void init() {
        initFragments();
        // Posting defers the margin change until the image has been laid out, because getWidth
        // returns 0 before that.
        img_angle.post(new Runnable() {
            @Override
            public void run() {
                // Center the indicator under the first of the two tabs
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_angle.getLayoutParams();
                // A quarter of the screen width is the centre of the left half, and subtracting
                // half the image width centres the image there, e.g. 1080/4 - 40/2 = 250 px for a
                // 40 px image. The animation's half-screen shift then lands on the centre of the
                // right half.
                layoutParams.setMargins(ScreenUtil.defaultCenter().getWidth() / 4 - img_angle.getWidth() / 2, 0, 0, 0);
                img_angle.setLayoutParams(layoutParams);

            }
        });
		
		
		// Tab clicks only change the pager item; the indicator follows through onPageSelected.
		txt_code_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1,true);
			}
		});
		
		txt_normal_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0, true);
			}
		});
    }


    private void initFragments() {
        if (mFragments == null) {
            mFragments = new ArrayList<BaseFragment>(3);
        }
        if (!mFragments.isEmpty()) {
            mFragments.clear();
        }
        // One Bundle instance is passed to both fragments. An extra missing from the intent is
        // stored as a null string.
        Bundle bundle =new Bundle();

        Intent intent =getIntent();
        String type=intent.getStringExtra("type");
        String phone=intent.getStringExtra("phone");
        String username=intent.getStringExtra("username");
        String alipay=intent.getStringExtra("alipay");

        String gender=intent.getStringExtra("gender");
        String nickname=intent.getStringExtra("nickname");
        String avatar=intent.getStringExtra("avatar");
        String moid=intent.getStringExtra("moid");
        String uid=intent.getStringExtra("uid");

        bundle.putString("type",type);
        bundle.putString("phone",phone);
        bundle.putString("username",username);
        bundle.putString("alipay",alipay);
        bundle.putString("nickname",nickname);
        bundle.putString("gender",gender);
        bundle.putString("avatar",avatar);
        bundle.putString("moid",moid);
        bundle.putString("uid",uid);


        LoginNormalBindFragment fragment0 = (LoginNormalBindFragment) Fragment.instantiate(this, LoginNormalBindFragment.class.getName(), bundle);
        LoginCodeBindFragment fragment1 = (LoginCodeBindFragment) Fragment.instantiate(this, LoginCodeBindFragment.class.getName(), bundle);

        mFragments.add(fragment0);
        mFragments.add(fragment1);

        viewPager.setAdapter(new FGPagerAdapter(getSupportFragmentManager(), mFragments));
        viewPager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps the unselected page retained while the user
        // switches between tabs.
        viewPager.setOffscreenPageLimit(2);
        // The listener is added after the initial setCurrentItem, so that call cannot reach
        // onPageSelected.
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Must precede doStarAnime, which chooses its direction from curryPage.
            curryPage = position;
            doStarAnime();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_login_bind);
        setTabTitleTxt("注册", true);
        // init dereferences the bound view fields, so it runs after the layout is set.
        init();
    }

}
