/*
 * Runs a pet's home page: a header view, two tabs (records and life) paged by a ViewPager, a
 * right-side drawer that filters records by month and type, and an optional owner avatar in the
 * toolbar. Header content arrives later through Otto bus events, so the activity registers on the
 * bus in onCreate and unregisters in onDestroy. Public methods let other code add cover pictures,
 * load and open the drawer, and reach the shared empty view. Picking a background image goes out
 * to MultiImageActivity with request code 2, and the first returned URL is handed to the header
 * view for upload.
 */
package com.lantenix.activity.pet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.demo.FragmentAdapter;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.pet.MD_PetHomeMonth;
import com.lantenix.bean.pet.MD_PetHomeType;
import com.lantenix.fragment.pet.PetHomeLiveFragment;
import com.lantenix.fragment.pet.PetHomeRecordFragment;
import com.lantenix.interfase.SelectUserBackGroupImageCallBack;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.DelPetClosePageEvent;
import com.lantenix.ottoevent.RefreshPetHomeHeaderEvent;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.pet.PetHomeHeadView;
import com.lantenix.view.lantenix.pet.PetHomeMonthDrawerLayout;
import com.lantenix.view.widget.CustomDrawerLayout;
import com.lantenix.view.widget.RippleView;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PetHomeActivity extends BaseActivity implements SelectUserBackGroupImageCallBack {

    /**
     * Values compared against the "showUser" intent extra; only an exact match with
     * FROM_SHOW_USER_TRUE shows the owner avatar.
     */
    public static final String FROM_SHOW_USER_FALSE = "FROM_SHOW_USER_FALSE";
    public static final String FROM_SHOW_USER_TRUE = "FROM_SHOW_USER_TRUE";

    PetHomeHeadView petHomeHeadView;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    CustomDrawerLayout drawer;
    PetHomeMonthDrawerLayout layout_drawer;
    TextView txt_pet_name;
    SimpleDraweeView img_user_head;
    RippleView ripple_back;
    ListEmptyView view_empty;
    View coustomerView1;
    View coustomerView2;

    /**
     * The default is replaced in onCreate by the "showUser" extra, and a missing or empty extra
     * becomes FROM_SHOW_USER_TRUE. Any other non-empty value hides the avatar.
     */
    String intent_show_user = FROM_SHOW_USER_FALSE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pet_home);

        intent_show_user = getIntent().getStringExtra("showUser");

        if (StrUtil.isEmpty(intent_show_user)) {
            intent_show_user = FROM_SHOW_USER_TRUE;
        }

        petHomeHeadView = ((PetHomeHeadView)findViewById(R.id.view_head));

        boolean isMy = getIntent().getBooleanExtra("isMy", false);
        petHomeHeadView.setIsMy(isMy);
        petHomeHeadView.setSelectUserBackGroupImageCallBack(this);

        String pet_id = getActivity().getIntent().getStringExtra("id");
        petHomeHeadView.setPid(pet_id);

        drawer = (CustomDrawerLayout) findViewById(R.id.drawerLayout);
        layout_drawer = (PetHomeMonthDrawerLayout) findViewById(R.id.layout_drawer);
        txt_pet_name = (TextView) findViewById(R.id.txt_pet_name);

        // The drawer starts locked closed; it is unlocked when initDrawer receives data or when
        // the records tab is selected.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ripple_back = (RippleView) findViewById(R.id.ripple_back);
        img_user_head = (SimpleDraweeView) findViewById(R.id.img_user_head);

        view_empty = (ListEmptyView) findViewById(R.id.view_empty);

        // Registration is needed before delPetClosePage and onRefreshHeader can receive events;
        // onDestroy undoes it.
        BusProvider.getInstance().register(this);

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        List<String> list = new ArrayList<>();
        list.add("记录");
        list.add("生活");

        // Kept in a final local so the drawer delegate below can refresh this same fragment
        // instance.
        final PetHomeRecordFragment recordFragment = new PetHomeRecordFragment();

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(recordFragment);
        fragmentList.add(new PetHomeLiveFragment());

        FragmentAdapter adapter = new FragmentAdapter(this, getSupportFragmentManager(), fragmentList, list);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);

        // Choosing a month closes the drawer first, then passes mark, month number and type to the
        // records fragment to reload.
        layout_drawer.setDelegate(new PetHomeMonthDrawerLayout.IDelegate() {
            @Override
            public void onSelectedMonth(String mark, String monthNum, String type) {
                drawer.closeDrawer(Gravity.RIGHT);
                recordFragment.onRefreshByTitle(mark, monthNum, type);
            }
        });

        // The callbacks read coustomerView1 and coustomerView2, which are only assigned in the
        // loop below, and they handle positions 0 and 1 only. The records tab (0) unlocks the
        // drawer and the life tab (1) locks it closed, so the filter is reachable only while
        // records are shown.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView textView = null;

                if (tab.getPosition() == 0) {
                    textView = (TextView) coustomerView1.findViewById(R.id.tab_title);
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }

                if (tab.getPosition() == 1) {
                    textView = (TextView) coustomerView2.findViewById(R.id.tab_title);
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }

                // Keeps the pager in step with the tab, with smooth scrolling.
                mViewPager.setCurrentItem(tab.getPosition(), true);
                textView.setTextColor(ColorUtil.getColor(PetHomeActivity.this, R.color.orangin14));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = null;

                if (tab.getPosition() == 0) {
                    textView = (TextView) coustomerView1.findViewById(R.id.tab_title);
                }

                if (tab.getPosition() == 1) {
                    textView = (TextView) coustomerView2.findViewById(R.id.tab_title);
                }

                textView.setTextColor(ColorUtil.getColor(PetHomeActivity.this, R.color.tab_title_color));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Swaps in the adapter's custom tab views. Tab 0 is given the highlight color here because
        // it is the page shown first.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (i == 0) {
                coustomerView1 = adapter.getTabView(i);
                tab.setCustomView(coustomerView1);
                TextView textView = (TextView) coustomerView1.findViewById(R.id.tab_title);
                textView.setTextColor(ColorUtil.getColor(this, R.color.orangin14));
            }
            if (i == 1) {
                coustomerView2 = adapter.getTabView(i);
                tab.setCustomView(coustomerView2);
            }
        }

        ripple_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The header picture is sized to screen width with height at three quarters of it; for
        // example, a width of 1080 gives a height of 810.
        View orgin_pic = findViewById(R.id.img_pic);

        // header picture: full screen width, 4:3 aspect ratio
        ViewUtil.setViewSize(orgin_pic, ScreenUtil.defaultCenter().getWidth(), (int)(ScreenUtil.defaultCenter().getWidth() * 0.75f));

    }

    /**
     * Any DelPetClosePageEvent on the bus closes this page.
     */
    @Subscribe public void delPetClosePage(DelPetClosePageEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BusProvider.getInstance().unregister(this);
    }

    /**
     * A null photo is ignored; otherwise it is passed to the header view.
     */
    public void addCoverPics(MD_Photo pics) {

        if (pics != null) {
            petHomeHeadView.addPics(pics);
        }
    }

    public void showDrawer() {
        drawer.openDrawer(Gravity.RIGHT);
    }

    /**
     * If either list is null, nothing changes and the drawer keeps its current lock mode.
     * Otherwise the drawer is filled and unlocked.
     */
    public void initDrawer(ArrayList<MD_PetHomeMonth> months, ArrayList<MD_PetHomeType> types) {

        if (months == null || types == null) {
            return;
        }

        layout_drawer.initData(months, types);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

    }

    /**
     * The Handler is bound to the looper of the thread that delivers the event, and the update
     * runs 500 ms later. The event's pet info is read without a null check, for both the header
     * data and the toolbar name.
     */
    @Subscribe public void onRefreshHeader(final RefreshPetHomeHeaderEvent event) {
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                petHomeHeadView.initData(event.getPetInfo(), event.getShow_pics());
                txt_pet_name.setText(event.getPetInfo().getPetname());
                updateRightPersonHead(event.getUserInfo());
            }
        }, 500);

    }

    /**
     * The avatar is shown only when intent_show_user equals FROM_SHOW_USER_TRUE. In that case the
     * image is requested at 200 by 200, and tapping it opens that user's home page.
     */
    final void updateRightPersonHead(final MD_UserInfo info) {

        if (intent_show_user.equals(FROM_SHOW_USER_TRUE)) {
            img_user_head.setVisibility(View.VISIBLE);
            img_user_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, info.getAvatar())));
            img_user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentPushUtil.pushToUserHome(getActivity(), info.getUid());
                }
            });
        } else {
            img_user_head.setVisibility(View.GONE);
        }

    }

    /**
     * Request code 2 must match the case in onActivityResult. The page type is passed as the
     * enum's ordinal, and select_count_mode is set to 0.
     */
    @Override
    public void selectImage() {
        Intent intent = new Intent(getActivity(), MultiImageActivity.class);
        intent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, or results without data, are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case 2:
                // Only the first selected URL is uploaded as the background, with this activity
                // passed along.
                List<String> seletedPics = data.getStringArrayListExtra("urls");
                petHomeHeadView.uploadUserBackGround(seletedPics.get(0), this);
                break;
        }
    }

    /**
     * Exposes the layout's shared empty-state view to callers outside the activity.
     */
    public ListEmptyView getListEmptyView() {
        return view_empty;
    }

    /**
     * A click listener that moves the pager to a fixed page with smooth scrolling. It keeps a
     * reference to the activity so it can reach mViewPager.
     */
    static class PageClickListener implements View.OnClickListener {
        final PetHomeActivity activity;
        int page;

        public PageClickListener(PetHomeActivity activity, int page) {
            this.activity = activity;
            this.page = page;
        }

        @Override
        public void onClick(View view) {
            activity.mViewPager.setCurrentItem(this.page, true);
        }
    }
}
