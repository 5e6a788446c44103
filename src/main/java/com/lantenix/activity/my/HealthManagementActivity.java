/*
 * Shows the user's pets in a paging carousel and, for the pet whose page is selected, fetches two
 * reminder entries (qc and my) plus a day count, then renders them. pid is the shared state: it is
 * taken from the first pet, replaced on each page change, and read by init and by both date-picker
 * handlers when they fire. Each successful fetch stores the parsed result in md_health, which the
 * two image taps read. Picking a reminder date posts it for the current pet and then fetches
 * again, so the views are redrawn from the server's reply.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.TubatuAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.my.MD_Health;
import com.lantenix.bean.my.MD_HealthInfo;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.interfase.WheelViewDatePikerListener;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.HealthApi;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.XDateUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.WheelViewDatePickerSheet;
import com.lantenix.view.lantenix.ClipViewPager;
import com.lantenix.view.lantenix.ScalePageTransformer;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Title: HealthManagementActivity.java
 * @Description: 健康管理
 */
public class HealthManagementActivity extends BaseActivity {

    @Bind(R.id.mViewPager)
    ClipViewPager mViewPager;

    /**
     * Built in onCreate with the shared select map, and it must exist before initData calls addAll
     * on it.
     */
    TubatuAdapter mPagerAdapter;

    @Bind(R.id.qc_time)
    TextView qc_time;

    @Bind(R.id.qc_set)
    TextView qc_set;

    @Bind(R.id.qc_set_layout)
    LinearLayout qc_set_layout;

    @Bind(R.id.my_message)
    TextView my_message;

    @Bind(R.id.qc_message)
    TextView qc_message;

    @Bind(R.id.my_time)
    TextView my_time;

    @Bind(R.id.my_set)
    TextView my_set;

    @Bind(R.id.my_set_layout)
    LinearLayout my_set_layout;

    /**
     * Shown by showState for the qc entry when its next day is exactly now. tx_two plays the same
     * role for the my entry.
     */
    @Bind(R.id.tx_one)
    LinearLayout tx_one;

    @Bind(R.id.tx_two)
    LinearLayout tx_two;

    @Bind(R.id.day)
    TextView day;

    @Bind(R.id.gt_img_one)
    ImageView gt_img_one;


    @Bind(R.id.gt_img_two)
    ImageView gt_img_two;


    FragmentManager fragmentManager;

    /**
     * Stays null when the user has no pets, and init still runs with that null.
     */
    String pid;

    /**
     * A copy of the user's pets, indexed in the same order as the adapter's pages, so a page
     * position maps straight to its pet.
     */
    List<MD_PetInfo> list;

    /**
     * Only the key true is ever used, so the map holds at most one entry: the marker image of the
     * last selected page. The same map instance is also handed to the adapter.
     */
    HashMap<Boolean, ImageView> select = new HashMap<Boolean, ImageView>();

    @Bind(R.id.page_container)
    RelativeLayout page_container;

    /**
     * Overwritten by every successful init response, and it can turn null again when a response's
     * data does not parse.
     */
    MD_Health md_health;

    /**
     * Pulses the view by scaling it from 1.0 to 0.95 around its centre while fading alpha from 1.0
     * to 0.5. Each leg takes 500 ms and repeats forever in reverse, so one full-size to small to
     * full-size cycle takes 1000 ms. The pulse only stops when clearAnimation is called on that
     * view.
     */
    private void animation(View fast) {

        AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation sa = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(500);
        sa.setRepeatCount(Animation.INFINITE);
        sa.setRepeatMode(Animation.REVERSE);

        animationSet.addAnimation(sa);

        AlphaAnimation alpha =  new AlphaAnimation(1.0f,0.5f);//透明度
        alpha.setDuration(500);
        alpha.setRepeatCount(Animation.INFINITE);
        alpha.setRepeatMode(Animation.REVERSE);
        animationSet.addAnimation(alpha); //透明度在生命周期中，有0.5的变化

        // 开始执行补间动画
        fast.setAnimation(animationSet);
        // The set is attached to the view first and then started. Without the start call the view
        // only begins the animation the next time it draws.
        animationSet.start();
    }


    /**
     * Returns before setting pid or adding any listeners when the user has no pets. In that case
     * the pager stays empty and page changes are never handled.
     */
    private void initData() {
        List<MD_PetInfo> pets = XUserMannager.getInstance().getUserInfo().getPets();
        // The copy means onDestroy's clear empties only this list and leaves the user manager's
        // list untouched.
        list = pets == null ? null : new ArrayList<MD_PetInfo>(pets);
        AppLogUtil.log_i(HealthManagementActivity.class.getSimpleName(), "===:" + (list == null ? 0 : list.size()));
        if (list == null || list.isEmpty()) {
            return;
        }
        pid = list.get(0).getPid();
        // Keeps every pet page created, so findViewWithTag in onPageSelected can reach the marker
        // image for any position.
        mViewPager.setOffscreenPageLimit(list.size());
        // This call runs after onCreate sets a 20dp margin, so the 10 px set here is the margin
        // that stays in effect.
        mViewPager.setPageMargin(10);
        mPagerAdapter.addAll(list);

        // Touches on the surrounding container are forwarded to the pager, so a drag anywhere in
        // the container also moves the pages.
        page_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                // Position indexes list directly. This relies on the adapter having received the
                // same list in the same order.
                pid = list.get(position).getPid();

                // Stops any reminder pulse belonging to the previous pet before the new pet's data
                // arrives.
                my_set_layout.clearAnimation();
                qc_set_layout.clearAnimation();

                // The tag is the boxed page position. If no view carries that tag, the marker is
                // not updated and init is not called.
                ImageView iv_video = (ImageView) mViewPager.findViewWithTag(position);

                if (iv_video != null) {
                    iv_video.setVisibility(View.VISIBLE);

                    // The first selection just records the image. Later selections hide the stored
                    // image and store the new one. For example, moving from page 0 to page 1 shows
                    // page 1's marker and hides page 0's.
                    if (select.isEmpty()) {
                        select.put(true, iv_video);
                    } else {
                        ImageView sel = select.get(true);
                        sel.setVisibility(View.INVISIBLE);
                        select.put(true, iv_video);
                    }

                    init();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The order matters: the adapter must be set before initData adds pets to it, and init must
     * run after initData so pid is already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLyContentByLayoutId(this, R.layout.activity_health_management);
        setTabTitleTxt("宠物健康管理", true);
        mViewPager.setPageTransformer(true, new ScalePageTransformer());
        int mPageMargin = ViewUtil.dip2px(this, 20);
        mViewPager.setPageMargin(mPageMargin);
        mPagerAdapter = new TubatuAdapter(this, select);
        mViewPager.setAdapter(mPagerAdapter);
        fragmentManager = this.getSupportFragmentManager();
        initData();
        mPagerAdapter.notifyDataSetChanged();
        init();
        initEvent();
    }

    /**
     * Both date pickers reject a date after today (timeIsSmallNow is true) and send the chosen time as epoch
     * millis. The qc reminder sends type "0" and the my reminder sends type "1".
     */
    private void initEvent() {
        // On success, both reminder handlers stop the pulse and call init again, so showState
        // re-checks the new dates. pid is read when the picker completes, not when it opens.
        qc_set_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WheelViewDatePickerSheet.showDatePicker(HealthManagementActivity.this, new WheelViewDatePikerListener() {

                    @Override
                    public void complate(String timeStr) {

                        // A true result from timeIsSmallNow shows the toast, and nothing is sent
                        // to the server.
                        if (XDateUtil.timeIsSmallNow(timeStr)) {
                            ToastUtil.getInstance().showToast(HealthManagementActivity.this, "时间必须小于或等于当前时间！");
                        } else {

                            // The picked date string is sent as an epoch-millis string, together
                            // with type 0 for the qc entry.
                            HealthApi.setQcMy(HealthManagementActivity.this, pid, TimeUtil.dateStrToTimeLong(timeStr) + "", "0", new JsonResponseListener() {

                                @Override
                                public void didFail(String tag, String message) {
                                    ToastUtil.getInstance().showToast(HealthManagementActivity.this, message);
                                }

                                @Override
                                public void didSuccess(String tag, JSONObject object) {
                                    qc_set_layout.clearAnimation();
                                    qc_set.clearAnimation();
                                    init();
                                }
                            }).execute();
                        }

                    }
                });
            }
        });
        // Same flow as the qc handler above, except it sends type 1 and clears the my views.
        my_set_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WheelViewDatePickerSheet.showDatePicker(HealthManagementActivity.this, new WheelViewDatePikerListener() {

                    @Override
                    public void complate(String timeStr) {

                        if (XDateUtil.timeIsSmallNow(timeStr)) {
                            ToastUtil.getInstance().showToast(HealthManagementActivity.this, "时间必须小于或等于当前时间！");
                        } else {

                            HealthApi.setQcMy(HealthManagementActivity.this, pid, TimeUtil.dateStrToTimeLong(timeStr) + "", "1", new JsonResponseListener() {

                                @Override
                                public void didFail(String tag, String message) {
                                    ToastUtil.getInstance().showToast(HealthManagementActivity.this, message);
                                }

                                @Override
                                public void didSuccess(String tag, JSONObject object) {
                                    my_set_layout.clearAnimation();
                                    my_set.clearAnimation();
                                    init();
                                }
                            }).execute();
                        }

                    }
                });
            }
        });

        // md_health is only assigned after the first successful init response. A tap before that
        // is ignored.
        gt_img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (md_health == null) {
                    return;
                }

                // Opens the target of the qc entry from the latest response. gt_img_two does the
                // same for the my entry.
                IntentUtil.starIntent(HealthManagementActivity.this, md_health.getQc().getTarget());

            }
        });


        gt_img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (md_health == null) {
                    return;
                }
                IntentUtil.starIntent(HealthManagementActivity.this, md_health.getMy().getTarget());
            }
        });


    }

    /**
     * Renders one reminder entry. time is hidden in both branches. Status 0 means unset: the label
     * reads unset, the on background is applied, and message is hidden without changing its text.
     * Any other status shows last_date, the off background and the message. showState never hides
     * linearLayout again, and in the unset branch it does not clear an existing pulse.
     */
    final void showState(TextView time, TextView message, TextView set_time, LinearLayout layout,
                         String status, String m, String last_date, String next_day, LinearLayout linearLayout) {
        if ("0".equals(status)) {
            time.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            set_time.setText("未设置");
            layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_on_shape));
        } else {
            time.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
            set_time.setText(last_date);
            layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_off_shape));


            // The layout pulses once next_day is now or earlier. For example, with next_day at
            // 1000 and now at 2000 the layout pulses and the message stays visible. With both at
            // 2000, linearLayout is shown and the message is hidden, because the equality needs an
            // exact millisecond match.
            if (TimeUtil.dateStrToTimeLong(next_day) <= TimeUtil.getNowDate()) {

                if (TimeUtil.dateStrToTimeLong(next_day) == TimeUtil.getNowDate().longValue()) {
                    linearLayout.setVisibility(View.VISIBLE);
                    message.setVisibility(View.GONE);
                }
                animation(layout);
            }
            // The text is set even when the equal-time case has just hidden the message.
            message.setText(m);
        }
    }


    /**
     * Fetches the reminders for the current pid without blocking. A failure is ignored, so the
     * views keep whatever the previous response drew.
     */
    public void init() {
        HealthApi.getQcMyRemind(this, pid, new JsonResponseListener() {

            @Override
            public void didFail(String tag, String message) {

            }

            @Override
            public void didSuccess(String tag, JSONObject object) {
                // A null parse result returns early and keeps the old views. Because md_health is
                // now null, taps on the two images are ignored.
                md_health = JSON.parseObject(object.getString("data"), MD_Health.class);

                if (md_health == null) {
                    return;
                }

                MD_HealthInfo qc = md_health.getQc();
                MD_HealthInfo my = md_health.getMy();

                // The qc entry is paired with tx_one and the my entry with tx_two. Swapping the
                // arguments would show the wrong entry's extra layout.
                showState(qc_time, qc_message, qc_set, qc_set_layout, qc.getStatus(), qc.getMessage(), qc.getLast_date(), qc.getNext_day(), tx_one);


                showState(my_time, my_message, my_set, my_set_layout, my.getStatus(), my.getMessage(), my.getLast_date(), my.getNext_day(), tx_two);

                // The day count comes from a nested object inside the same response.
                day.setText(md_health.getDay().getDay());

            }

        }).execute();
    }


    /**
     * Clears the shared highlight map and the pet list after the activity is torn down. The list
     * is a copy of the pets returned by the user manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        select.clear();
        if (list != null)
            list.clear();
    }

}
