/*
 * Shows the user's score details: a header above two tabbed pages, growth value and small bone, in
 * a ViewPager. onCreate builds the titles and fragments in matching order and attaches them
 * through FragmentAdapter, then init requests the score through ScoreRequests.getMyScore. On
 * success the parsed MD_MyIntegral fills the header and gives each fragment its list. The right
 * button opens the earning-strategy web page.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.demo.FragmentAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.my.myintegral.MD_MyIntegral;
import com.lantenix.fragment.my.myintegral.MyIntegralGrowthValueFragment;
import com.lantenix.fragment.my.myintegral.MyIntegralSmallBoneFragment;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.ScoreRequests;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.my.myintegral.ViewMyIntegralHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分详情
 */
public class MyIntegralActivity extends BaseActivity {

    @Bind(R.id.header_layout)
    ViewMyIntegralHeader header_layout;

    @Bind(R.id.tab_layout)
    TabLayout tab_layout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Order is fixed, with growth value at index 0 and small bone at index 1, and init's callback
     * casts by these indexes.
     */
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_myintegral);
        setTabTitleTxt(getResources().getString(R.string.title_activity_myintegral));
        setTabRightBtnTxt("赚取攻略");

        // Titles follow the same order as the fragments, so each tab matches its page.
        List<String> titleList = new ArrayList<>();
        titleList.add("成长值");
        titleList.add("小骨头");

        tab_layout.addTab(tab_layout.newTab().setText(titleList.get(0)));
        tab_layout.addTab(tab_layout.newTab().setText(titleList.get(1)));

        fragments = new ArrayList<>();

        MyIntegralGrowthValueFragment growthValueFragment = new MyIntegralGrowthValueFragment();
        MyIntegralSmallBoneFragment smallBoneFragment = new MyIntegralSmallBoneFragment();

        fragments.add(growthValueFragment);
        fragments.add(smallBoneFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titleList);

        viewPager.setAdapter(fragmentAdapter);

        tab_layout.setupWithViewPager(viewPager);
        tab_layout.setTabsFromPagerAdapter(fragmentAdapter);

        init();


        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentPushUtil.pushToWebView(getActivity(), 0, "http://api.petapp.example/v3/webpage.html?do=index&site=score_strategy");
            }
        });
    }

    private void init() {

        // A failed request does nothing, leaving the header and both pages unfilled.
        NetRequest mJsonRequest = ScoreRequests.getMyScore(this, new JsonResponseListener() {
            @Override
            public void didFail(String status, String info) {

            }

            @Override
            public void didSuccess(String status, JSONObject jsonObject) {
                String data = jsonObject.getString("data");

                MD_MyIntegral myIntegral = JSON.parseObject(data, MD_MyIntegral.class);

                // Skips when parsing yields null or when onDestroy has already cleared fragments,
                // so a late response doesn't touch the pages.
                if (myIntegral != null && !fragments.isEmpty()) {
                    header_layout.initData(myIntegral);

                    MyIntegralGrowthValueFragment growthValueFragment = (MyIntegralGrowthValueFragment) fragments.get(0);
                    MyIntegralSmallBoneFragment smallBoneFragment = (MyIntegralSmallBoneFragment) fragments.get(1);


                    // The score list goes to the growth value page and the gutou list to the small
                    // bone page.
                    growthValueFragment.initData(myIntegral.getScorelist());
                    smallBoneFragment.initData(myIntegral.getGutoulist());
                }
            }
        });
        mJsonRequest.send();
    }

    @Override
    protected void onDestroy() {
        // Clearing the list makes the isEmpty check in init's callback skip any response that
        // arrives afterwards.
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
        }
    }
}
