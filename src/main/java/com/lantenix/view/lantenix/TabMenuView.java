/*
 * Draws a four-tab bar plus a publish ripple button, keeps one tab highlighted and shows badges on
 * tabs 2 to 4. Taps on the tab containers go to onClick, which reports the tab index to the
 * delegate and reports a quick repeat tap on the first tab as a double click. The highlight only
 * moves when the owner calls setPage, which uses tab_last_page and the tab_last_* views to clear
 * the previous tab. updateRedPoint and updateMsgRedPoint build badges from XUserMannager's
 * red-point JSON and the unread chat count in DB_ChatImpl.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import com.lantenix.R;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.db.table.DB_ChatImpl;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.effects.BaseEffects;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.widget.RippleView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class TabMenuView extends RelativeLayout {


    @Bind(R.id.img_tab_1)
    ImageView img_tab_1;
    @Bind(R.id.txt_tab_1)
    TextView txt_tab_1;
    @Bind(R.id.layout_tab_1)
    BGABadgeRelativeLayout layout_tab_1;

    @Bind(R.id.img_tab_2)
    ImageView img_tab_2;
    @Bind(R.id.txt_tab_2)
    TextView txt_tab_2;
    @Bind(R.id.layout_tab_2)
    BGABadgeRelativeLayout layout_tab_2;

    @Bind(R.id.img_tab_3)
    ImageView img_tab_3;
    @Bind(R.id.txt_tab_3)
    TextView txt_tab_3;
    @Bind(R.id.layout_tab_3)
    BGABadgeRelativeLayout layout_tab_3;

    @Bind(R.id.img_tab_4)
    ImageView img_tab_4;
    @Bind(R.id.txt_tab_4)
    TextView txt_tab_4;
    @Bind(R.id.layout_tab_4)
    BGABadgeRelativeLayout layout_tab_4;

    @Bind(R.id.ripple_camra)
    public RippleView ripple_camra;
    @Bind(R.id.progressbar)
    public ProgressBar progressbar;
    @Bind(R.id.release_btn)
    ImageView release_btn;

    /**
     * Indexed 0 to 3 in tab order; setPage reads them, so a page outside 0 to 3 makes
     * ArrayList.get throw.
     */
    ArrayList<ImageView> tab_imgs;
    ArrayList<TextView> tab_txts;

    /**
     * Views of the highlighted tab, kept so setPage can unselect them directly.
     */
    ImageView tab_last_img;
    TextView tab_last_txt;
    private onPageSeletedDelegate delegate;

    //记录当前所在的导航栏
    private int currentPage;


    //记录上次页面的位置
    int tab_last_page = 0;

    //记录上次点击的时间
    long lastClickTime = 0l;

    public TabMenuView(Context context) {
        super(context);
        initView(context);
    }

    public TabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 根据key获取小红点的数量
     */
    private int getRedPointNumByKey(String key) {
        // A missing key or empty point_txt counts as 0, and text that isn't a decimal integer
        // makes Integer.parseInt throw NumberFormatException. Callers check getRedPointObj() for
        // null before calling this.
        if (XUserMannager.getInstance().getRedPointObj().containsKey(key)) {
            String point_txt = XUserMannager.getInstance().getRedPointObj().getJSONObject(key).getString("point_txt");
            if (!StrUtil.isEmpty(point_txt)) {
                return Integer.parseInt(point_txt);
            }
        }
        return 0;
    }

    /**
     * 发布按钮动画
     */
    private void releaseAnimation() {
        BaseEffects animator = Effectstype.SmallToBig.getAnimator();
        animator.setDuration(Math.abs(300));
        animator.playOn(release_btn);
    }


    /**
     * 设置 item的样式
     */
    private void setItemSelected(boolean selected, final TextView txt_view, final ImageView img_view) {

        // Selected tabs get sys_color text and unselected ones bottom_menu, and the image's
        // selected flag follows the same boolean.
        if (selected == false) {
            txt_view.setTextColor(ColorUtil.getColor(getContext(), R.color.bottom_menu));
            img_view.setSelected(selected);
        } else {
            txt_view.setTextColor(ColorUtil.getColor(getContext(), R.color.sys_color));
            img_view.setSelected(selected);
        }


    }

    protected void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, this RelativeLayout becomes the parent of the inflated bar.
        // Binding has to come before the list setup because the lists hold the bound views.
        View contentView = layoutInflater.inflate(R.layout.temp_add_tab, this, true);
        ButterKnife.bind(this, contentView);

        tab_imgs = new ArrayList<ImageView>();
        tab_txts = new ArrayList<TextView>();

        tab_txts.add(txt_tab_1);
        tab_txts.add(txt_tab_2);
        tab_txts.add(txt_tab_3);
        tab_txts.add(txt_tab_4);

        tab_imgs.add(img_tab_1);
        tab_imgs.add(img_tab_2);
        tab_imgs.add(img_tab_3);
        tab_imgs.add(img_tab_4);

        // Tab 0 starts highlighted to match tab_last_page's initial 0, so a first setPage(0)
        // changes nothing.
        tab_last_img = tab_imgs.get(0);
        tab_last_txt = tab_txts.get(0);
        setItemSelected(true, tab_txts.get(0), tab_imgs.get(0));

        // Runs after the ripple finishes. Without a uid it shows a log-in toast, and without any
        // pet it shows a pet-needed toast. Otherwise it opens MultiImageActivity with
        // select_count_mode 1 and the BASICS page type passed as its ordinal.
        ripple_camra.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                //判断是否登录，没有则提示登录，有则继续
                MD_UserInfo userInfo = XUserMannager.getInstance().getUserInfo();
                if (StrUtil.isEmpty(userInfo.getUid())) {
                    ToastUtil.getInstance().showToast(getContext(), "请登录APP才能发图哟！");
                } else if (userInfo.getPets() == null || userInfo.getPets().isEmpty()) {
                    ToastUtil.getInstance().showToast(getContext(), "需要有宠物才能发布哟！");
                } else {
                    Intent intent = new Intent(getContext(), MultiImageActivity.class);
                    intent.putExtra("select_count_mode", 1);
                    intent.putExtra("pageType", Enum_PageType.BASICS.ordinal());
                    getContext().startActivity(intent);
                }
            }
        });

    }

    @OnClick({R.id.layout_tab_1, R.id.layout_tab_2, R.id.layout_tab_3, R.id.layout_tab_4})
    public void onClick(View view) {

        int page = 0;

        //点击发现时，进行判断，若两次点击间隔短，则表示为双击，doubleclick
        if (view.getId() == R.id.layout_tab_1) {
            // A tap on tab 1 within 500 ms of the previous tab-1 tap reports onDoubleClick(0), and
            // onPageSelected(0) still follows. lastClickTime updates on every tab-1 tap, so a
            // third quick tap counts as another double click.
            if (System.currentTimeMillis() - lastClickTime <= 500) {
                if (delegate != null) {
                    delegate.onDoubleClick(0);
                }
            }

            lastClickTime = System.currentTimeMillis();
        }

        if (view.getId() == R.id.layout_tab_2) {
            page = 1;
        }
        if (view.getId() == R.id.layout_tab_3) {
            page = 2;
        }
        if (view.getId() == R.id.layout_tab_4) {
            page = 3;

            // Tab 4 needs a uid. Without one it opens LoginActivity and returns before the
            // delegate is told and before currentPage changes.
            if (!StrUtil.isEmpty(XUserMannager.getInstance().getUserInfo().getUid())) {
            } else {
                //启动登录页面
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
                return;
            }
        }
        // onClick never calls setPage, so the highlight stays where it is until the owner calls
        // setPage.
        if (delegate != null) {
            delegate.onPageSelected(page);
        }
        currentPage = page;

    }

    public void setDelegate(onPageSeletedDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPage(int page) {

        // Asking for the current page does nothing. Otherwise the new tab is highlighted before
        // the old one is cleared, and then both references move. For example, setPage(2) after
        // page 0 selects the third tab and unselects the first.
        if (page != tab_last_page) {
            setItemSelected(true, tab_txts.get(page), tab_imgs.get(page));
            setItemSelected(false, tab_last_txt, tab_last_img);
            tab_last_img = tab_imgs.get(page);
            tab_last_txt = tab_txts.get(page);

            //记录设置的page
            tab_last_page = page;
        }
    }

    /**
     * 消息界面红点
     */
    public void updateMsgRedPoint() {
        int total_msg_num = 0;

        // When logged out, the tab-3 badge is hidden without reading any counts.
        if(!XUserMannager.getInstance().isLogin(getContext(),false)) {
            layout_tab_3.hiddenBadge();
        }else {
            // The total is the three red-point counts plus the unread chat count for the user's
            // uid, so 2 + 0 + 1 + 4 shows "7", and a total of 0 hides the badge. A null red-point
            // object only skips the three red-point counts.
            if (XUserMannager.getInstance().getRedPointObj() != null) {
                //未读消息
                total_msg_num += getRedPointNumByKey("msg_notify");
                //@到我的
                total_msg_num += getRedPointNumByKey("msg_about_me");
                //我的动态
                total_msg_num += getRedPointNumByKey("msg_friend_dt");
            }
            //聊天消息
            total_msg_num += DB_ChatImpl.queryAllByUidUnReadNum(XUserMannager.getInstance().getUserInfo().getUid());
            //如果为0就不显示，大于0 才显示
            if (total_msg_num == 0) {
                layout_tab_3.hiddenBadge();
            } else {
                layout_tab_3.showTextBadge(total_msg_num + "");
            }
        }
    }

    /**
     * 界面底部红点
     */
    public void updateRedPoint() {
        //更新消息界面红点
        updateMsgRedPoint();
        // The tab-3 badge is refreshed first; a null red-point object then hides the badges on
        // tabs 2 and 4.
        if (XUserMannager.getInstance().getRedPointObj() == null) {
            layout_tab_2.hiddenBadge();
            layout_tab_4.hiddenBadge();
        } else {
            //附近
            if (XUserMannager.getInstance().getRedPointObj().containsKey("tab_near")) {
                String point_txt = XUserMannager.getInstance().getRedPointObj().getJSONObject("tab_near").getString("point_txt");
                if (StrUtil.isEmpty(point_txt)) {
                    layout_tab_2.hiddenBadge();
                } else if ("0".equals(point_txt)) {
                    layout_tab_2.showTextBadge(" ");
                } else {
                    layout_tab_2.showTextBadge(point_txt);
                }
            } else {
                layout_tab_2.hiddenBadge();
            }

            //我的
            if (XUserMannager.getInstance().getRedPointObj().containsKey("tab_my")) {
                String point_txt = XUserMannager.getInstance().getRedPointObj().getJSONObject("tab_my").getString("point_txt");
                if (StrUtil.isEmpty(point_txt)) {
                    layout_tab_4.hiddenBadge();
                } else if ("0".equals(point_txt)) {
                    layout_tab_4.showTextBadge(" ");
                } else {
                    layout_tab_4.showTextBadge(point_txt);
                }
            } else {
                layout_tab_4.hiddenBadge();
            }

        }
    }

    /**
     * Implemented by the bar's owner: onClick passes tab indexes 0 to 3 to onPageSelected and only
     * ever passes 0 to onDoubleClick.
     */
    public interface onPageSeletedDelegate {

        public void onPageSelected(int position);

        /**
         * 双击事件
         */
        public void onDoubleClick(int position);
    }
}
