/*
 * Shows one channel's home screen. The channel arrives as JSON in the "item" intent extra and
 * drives a header view, a follow toggle image and two ChannelMainFragment tabs in a ViewPager.
 * onCreate wires the layout and tabs, then initData fetches the channel's details through
 * ChannelApi and stores them in mChannelInfo. The header, the follow image and the click handlers
 * all read mChannelInfo. It stays null until the first request succeeds, and until then the follow
 * toggle and the menu popup do nothing.
 */
package com.lantenix.activity.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lantenix.R;
import com.lantenix.activity.demo.FragmentAdapter;
import com.lantenix.activity.userhome.UserMainActivity;
import com.lantenix.bean.ChannelItemData;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.fragment.main.ChannelMainFragment;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.main.cell.channel.ChannelMainHeadView;
import com.lantenix.view.lantenix.main.view.PopMenuChannelMain;
import com.lantenix.view.lantenix.main.view.PopMenuChannelMain.PopChannelMainClickListener;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道首页
 */
public class ChannelMainActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.channel_mainhead_view)
    ChannelMainHeadView channel_mainhead_view;

    @Bind(R.id.channel_mainhead_more)
    View channel_mainhead_more;

    Toolbar toolbar;

    @Bind(R.id.channel_main_peach_image)
     ImageView channel_main_peach_image;

    Context      context       = this;
    View[]       coustomerViews=new View[2];
    TextView     channel_name_textview;

     /**
      * Parsed in onCreate from the "item" extra, and its channel id keys every request and
      * fragment on this screen.
      */
     ChannelItemData mChannelItemData ;
    @Override
    @OnClick({R.id.action_bar_back_container,R.id.channel_mainhead_more,R.id.channel_main_peach_image})
    public void onClick(View v){
        // Gets the three ids that the ViewBinder gives debounced listeners, and any other id falls
        // through the switch.
        switch (v.getId()){
            case R.id.action_bar_back_container://返回
                this.finish();
                break;
            case R.id.channel_mainhead_more:
                initPopWindow();
                break;
            case R.id.channel_main_peach_image://点击桃子
                if(mChannelInfo == null)
                    break;
                // Sends the opposite of the stored flag: "0" sends "1", and any other value, null
                // included, sends "0".
                String isFollow = "0".equals(mChannelInfo.getIsfollow())?"1":"0";
                submitFollow(isFollow);
                break;
        }


    }

    /**
     * Needs mChannelInfo to be non-null, which onClick checks first. On success the flag from the
     * response's data object is stored and the image updated at once; initData then reloads the
     * whole info and updates the header and image again when it returns. On failure the flag and
     * image stay as they were.
     */
    void submitFollow(String isfollow){
        ChannelApi.follow(context,mChannelItemData.getChannel_id(),isfollow,new JsonResponseListener(){
            @Override
            public void didSuccess(String code, JSONObject json) {
                JSONObject jsonObject = json.getJSONObject("data");

                mChannelInfo.setIsfollow(jsonObject.getString("isfollow"));
                initData(mChannelItemData.getChannel_id());
                changePeach(mChannelInfo.getIsfollow());
            }
            @Override
            public void didFail(String code, String msg) {

            }
        }).execute();
    }

    /**
     * Admin level "2" only hides the image, since visibility is not set in any other case. The
     * image resource is still picked from the flag below.
     */
    final void changePeach(String isFollow){
        // isfollow   是否关注（0：否，1：是）
        if("2".equals(mChannelInfo.getAdmin_level()))
            channel_main_peach_image.setVisibility(View.GONE);


        if("0".equals(isFollow)){
            channel_main_peach_image.setImageResource(R.mipmap.channeltaozi_no);
        }else{
            channel_main_peach_image.setImageResource(R.mipmap.channeltaozi_yes);
        }
    }

    /**
     * Null until the first getChannelInfo success, and replaced whole on each later success.
     */
    MD_ChannelInfo mChannelInfo = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is set up before the layout is inflated, and ButterKnife binds only after
        // setContentView, because it needs the inflated views.
        Fresco.initialize(this);
        setContentView(R.layout.activity_channel_main);
        ButterKnife.bind(this);


        mChannelItemData =  JSON.parseObject(this.getIntent().getStringExtra("item"),ChannelItemData.class);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(onMenuItemClick);

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbarLayout);
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.app_theme_color));

        final ViewPager viewPager = (ViewPager) this.findViewById(R.id.main_tabpager);




        List<String> titles = new ArrayList<>();
        titles.add("最新");
        titles.add("最热");

        List<Fragment> fragments = new ArrayList<>();
        // Both tabs show the same channel, with "1" for the first and "2" for the second; the
        // titles list pairs with this list by index, so the two must keep the same length and
        // order.
        fragments.add(ChannelMainFragment.getInstance(mChannelItemData.getChannel_id(),"1"));
        fragments.add(ChannelMainFragment.getInstance(mChannelItemData.getChannel_id(),"2"));

        final FragmentAdapter myFragmetnadapter = new FragmentAdapter(this,getSupportFragmentManager(),fragments, titles);
        viewPager.setAdapter(myFragmetnadapter);



        tabLayout.setupWithViewPager(viewPager);
        // Tabs are rebuilt from the adapter's page titles, so the tab count equals the fragment
        // count, which the loop below and the two-slot coustomerViews array rely on.
        tabLayout.setTabsFromPagerAdapter(myFragmetnadapter);         //给Tabs设置适配器


        // The listener indexes coustomerViews by tab position, so the array size of 2 must equal
        // the number of tabs. Selected tabs get main_color and unselected tabs get
        // text_color_black. It replaces the pager-switching listener of setupWithViewPager, so it
        // switches the page itself.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                TextView channel_firstpage_tab_name =(TextView) coustomerViews[tab.getPosition()].findViewById(R.id.tab_title);
                channel_firstpage_tab_name.setTextColor(ColorUtil.getColor(context,R.color.main_color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView channel_firstpage_tab_name =(TextView) coustomerViews[tab.getPosition()].findViewById(R.id.tab_title);
                channel_firstpage_tab_name.setTextColor(ColorUtil.getColor(context,R.color.text_color_black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Custom tab views go in after the listener is set. Tab 0 is already selected and its
        // colour does not depend on a selection callback, so its title is set to main_color by
        // hand, while tab 1 keeps the colour from the layout.
        for (int i = 0;i<tabLayout.getTabCount();i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(i == 0){
                coustomerViews[0] = myFragmetnadapter.getTabView(i);
                tab.setCustomView(coustomerViews[0]);
                TextView channel_firstpage_tab_name =(TextView)coustomerViews[0].findViewById(R.id.tab_title);
                channel_firstpage_tab_name.setTextColor(ColorUtil.getColor(context, R.color.main_color));
            }

            if(i == 1){
                coustomerViews[1] = myFragmetnadapter.getTabView(i);
                tab.setCustomView(coustomerViews[1]);
            }

        }


        // initView reads mChannelItemData, so it has to run after the extra is parsed.
        initView();
        setSupportActionBar(toolbar);



        // The request runs last, after ButterKnife has bound channel_mainhead_view and the follow
        // image, which its success callback writes to.
        initData(mChannelItemData.getChannel_id());
    }


    /**
     * Every menu item opens the channel main screen again for the same channel id, and returning
     * true marks the click as handled.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick =
            new Toolbar.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    IntentPushUtil.pushToChannelMainActivity(context,mChannelItemData.getChannel_id());
                    return true;
                }
            };


    void initView(){
        channel_name_textview = (TextView) this.findViewById(R.id.channel_name_textview);
        channel_main_peach_image = (ImageView) this.findViewById(R.id.channel_main_peach_image);
        channel_name_textview.setText(mChannelItemData.getTitle());

    }

    PopMenuChannelMain popMenuChannelMain = null;
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initPopWindow() {
        if(mChannelInfo == null)
            return;
    }

    /**
     * Replaces mChannelInfo with the response's data object, and refreshes the header and follow
     * image only when parsing yields a non-null object. On failure nothing changes, so a failed
     * first load leaves the follow toggle and popup inert.
     */
    public void initData(String channel_id){
        ChannelApi.getChannelInfo(context,channel_id,new JsonResponseListener(){
            @Override
            public void didSuccess(String code, JSONObject json) {
               mChannelInfo = JSON.parseObject(json.getJSONObject("data").toJSONString(),MD_ChannelInfo.class);
                if(mChannelInfo != null){
                    channel_mainhead_view.setData(mChannelInfo);
                    changePeach(mChannelInfo.getIsfollow());
                }

            }
            @Override
            public void didFail(String code, String msg) {

            }
        }).execute();
    }

    /**
     * Maps popup menu ids to screens. Admin passes the channel id as "channelid"; user home and
     * channel filed both open UserMainActivity with no extras; intro and invite both open
     * ChannelIntroductionActivity with the whole channel info as JSON in "item". Unknown ids do
     * nothing, and the admin, intro and invite cases read mChannelInfo.
     */
    PopChannelMainClickListener popChannelMainClickListener  = new PopChannelMainClickListener(){
        @Override
        public void itemClick(int menuId) {
            switch (menuId){
                case R.id.pop_channeladmin:
                    Intent adminintent = new Intent();
                    adminintent.putExtra("channelid",mChannelInfo.getChannel_id());
                    adminintent.setClass(context, ChannelApplyManagerActivity.class);
                    context.startActivity(adminintent);
                    break;
                case R.id.pop_userhome:
                    Intent userhomeintent = new Intent();
                    userhomeintent.setClass(context, UserMainActivity.class);
                    context.startActivity(userhomeintent);
                    break;
                case R.id.pop_channelfiled:
                    Intent channelfiledintent = new Intent();
                    channelfiledintent.setClass(context, UserMainActivity.class);
                    context.startActivity(channelfiledintent);
                    break;
                case R.id.pop_channelintro:
                    Intent introintent = new Intent();
                    introintent.putExtra("item",JSON.toJSONString(mChannelInfo));
                    introintent.setClass(context, ChannelIntroductionActivity.class);
                    context.startActivity(introintent);
                    break;
                case R.id.pop_channelinvite:
                    Intent inviteintent = new Intent();
                    inviteintent.putExtra("item",JSON.toJSONString(mChannelInfo));
                    inviteintent.setClass(context, ChannelIntroductionActivity.class);
                    context.startActivity(inviteintent);
                    break;
                default:
                    break;
            }
        }
    };

}
