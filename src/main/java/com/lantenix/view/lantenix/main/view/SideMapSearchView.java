/*
 * A custom RelativeLayout that draws a map search overlay. It holds a circle sized to the shorter
 * side of its parent, a radius label, a rotating search indicator, a home button and a sub-menu
 * whose other entries pop out as icons stacked above the current one. Each constructor goes
 * through initView, which inflates and binds the views and wires the click listeners. Callers then
 * supply data with setSubMenus, setHome and setRaduisToTxt, and drive the spinner with
 * doStarSearchAnime and doStopSearchAnime. User actions go out through the onSearchDelegate, and
 * the popped-out icons are tracked only by their tags "img_menu0", "img_menu1" and so on inside
 * layout_parent.
 */
package com.lantenix.view.lantenix.main.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.bean.side.MD_TopMenu;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SideMapSearchView extends RelativeLayout
{

    @Bind(R.id.layout_quan)
    RelativeLayout         layout_quan;
    @Bind(R.id.layout_parent)
    RelativeLayout         layout_parent;
    @Bind(R.id.layout_quan_parent)
    View                   layout_quan_parent;
    @Bind(R.id.img_map_search)
    ImageView              img_map_search;
    @Bind(R.id.img_map_search_bg)
    ImageView              img_map_search_bg;
    @Bind(R.id.img_map_search_btn)
    ImageView              img_map_search_btn;
    @Bind(R.id.img_map_tou)
    ImageView              img_map_tou;
    @Bind(R.id.img_menu)
    ImageView              img_menu;
    @Bind(R.id.img_yuandian)
    ImageView              img_yuandian;
    @Bind(R.id.txt_raduis)
    TextView               txt_raduis;
    @Bind(R.id.txt_menu)
    TextView               txt_menu;
    @Bind(R.id.img_home)
    ImageView              img_home;
    /**
     * Null and empty both mean there is no menu. The list's size also limits which popup tags
     * doCloseMenuAnime searches for.
     */
    ArrayList<MD_TopMenu>  subMenus = null;
    /**
     * Holds the rotation started by the last doStarSearchAnime so that a restart or a stop can
     * cancel it; it is null after a stop.
     */
    private ObjectAnimator searchAnim;

    public SideMapSearchView(Context context)
    {
        super(context);
        initView(context);
    }

    public SideMapSearchView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SideMapSearchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    /**
     * The menu text, menu icon and spinner stay hidden until data or a search arrives. Home stays
     * GONE until setHome gets all three values.
     */
    protected void initView(Context context)
    {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_side_map_search, this, true));
        txt_menu.setVisibility(View.INVISIBLE);
        img_menu.setVisibility(View.INVISIBLE);
        img_map_search.setVisibility(View.INVISIBLE);
        img_home.setVisibility(View.GONE);
        // Posted so the size is read after layout, because in the constructor the parent has not
        // been measured yet. Example: a 400x300 px parent with 15dp = 30 px gives a shorter side
        // of 300, so 300 - 60 = 240 and layout_quan becomes 240x240.
        layout_parent.post(new Runnable()
        {

            @Override
            public void run()
            {
                int w = 0;
                if (layout_parent.getWidth() > layout_parent.getHeight())
                {
                    w = layout_parent.getHeight() - ViewUtil.dip2px(getContext(), 15) * 2;
                } else
                {
                    w = layout_parent.getWidth() - ViewUtil.dip2px(getContext(), 15) * 2;
                }
                ViewUtil.setViewSize(layout_quan, w, w);
            }
        });
        initEvent();

    }

    /**
     * 设置家的地址
     * 
     * @param img_url
     * @param lat
     * @param lng
     */
    public void setHome(String img_url, final String lat, final String lng)
    {
        // A missing url, lat or lng hides the button. The earlier listener stays attached but
        // cannot fire while the view is GONE.
        if (StrUtil.isEmpty(img_url) || StrUtil.isEmpty(lat) || StrUtil.isEmpty(lng))
        {
            img_home.setVisibility(View.GONE);
            return;
        }
        img_home.setVisibility(View.VISIBLE);
        Picasso.with(getContext()).load(ImageUtil.getImageUrlBySize(50, 50, img_url)).into(img_home);
        // lat and lng are captured here and passed to the delegate unchanged on each tap.
        img_home.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (delegate != null)
                {
                    delegate.doImgHomeClick(lat, lng);
                }
            }
        });
    }

    /**
     * May be null. Every callback site checks it before calling.
     */
    SideMapSearchView.onSearchDelegate delegate;

    public void setOnSearchDelegate(SideMapSearchView.onSearchDelegate delegate)
    {
        this.delegate = delegate;
    }

    public interface onSearchDelegate
    {
        /**
         * 球点击
         */
        void onYuanDianClick();

        /**
         * 子菜单点击
         */
        void onSubMenuClick(MD_TopMenu subMenu);

        /**
         * 搜索按钮点击
         */
        void onSearchClick();

        /**
         * 家点击
         */
        void doImgHomeClick(String lat, String lng);
    }

    private void initEvent()
    {

        img_yuandian.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The dot switches to the side_map_top_z image even when no delegate is set.
                doSetYuandian(R.mipmap.side_map_top_z);
                if (delegate != null)
                {
                    delegate.onYuanDianClick();
                }
            }
        });
        img_menu.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The tag img_menu0 exists only while popups are open, so a second tap does not
                // stack duplicates. The current entry is read back from the tag that
                // doSetChooseSubMenu stored.
                if (layout_parent.findViewWithTag("img_menu" + 0) == null)
                {
                    final MD_TopMenu sub_menu = (MD_TopMenu) img_menu.getTag();
                    doOpenMenuAnime(sub_menu);
                }
            }
        });
        img_map_search_btn.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (delegate != null)
                {
                    delegate.onSearchClick();
                }
            }
        });
    }

    /**
     * Adds one 25dp icon for each entry whose menu_id differs from sub_menu's, all at once without
     * animation.
     */
    final void doOpenMenuAnime(final MD_TopMenu sub_menu)
    {
        if (subMenus == null || subMenus.isEmpty())
        {
            return;
        }
        int[] locatioin = new int[2];
        img_menu.getLocationInWindow(locatioin);
        int i = 0;
        for (final MD_TopMenu sub : subMenus)
        {
            // Skipping the shown entry before incrementing i keeps the tags consecutive from
            // img_menu0.
            if (sub.getMenu_id().equals(sub_menu.getMenu_id()))
            {
                continue;
            }
            RelativeLayout.LayoutParams mylayoutParams = new RelativeLayout.LayoutParams(ViewUtil.dip2px(getContext(), 25), ViewUtil.dip2px(getContext(), 25));
            final ImageView img_menu_new = new ImageView(getContext());
            // Each icon sits one menu height plus 10dp above the previous one. Example: with top
            // 500, height 50 and 10dp = 20 px, icon 0 gets a top margin of 500-50-20 = 430, and
            // icon 1 gets 500-100-40 = 360.
            mylayoutParams.setMargins(img_menu.getLeft(), img_menu.getTop() - img_menu.getHeight() * (i + 1) - ViewUtil.dip2px(getContext(), 10) * (i + 1), img_menu.getRight(), img_menu.getBottom() + img_menu.getHeight() * (i + 1) + ViewUtil.dip2px(getContext(), 10) * (i + 1));
            Picasso.with(getContext()).load(ImageUtil.getImageByWidth(200, sub.getIcon())).into(img_menu_new);
            img_menu_new.setTag("img_menu" + i);
            img_menu_new.setOnClickListener(new OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // All popups are removed before the tapped entry becomes the shown one and the
                    // delegate is told.
                    doCloseMenuAnime();
                    doSetChooseSubMenu(sub);
                    if (delegate != null)
                    {
                        delegate.onSubMenuClick(sub);
                    }
                }
            });
            layout_parent.addView(img_menu_new, mylayoutParams);
            i++;
        }
    }

    /**
     * Searches tags img_menu0 up to img_menu(size-1). At most size icons are added for a list, so
     * this reaches every one of them.
     */
    final void doCloseMenuAnime()
    {
        int i = 0, size = subMenus == null ? 0 : subMenus.size();
        while (i < size)
        {
            View img_menu_new = layout_parent.findViewWithTag("img_menu" + i);
            if (img_menu_new != null)
            {
                layout_parent.removeView(img_menu_new);
            }
            i++;
        }
    }

    /**
     * 设置选择的菜单
     * 
     * @param subMenu
     */
    final void doSetChooseSubMenu(final MD_TopMenu subMenu)
    {
        // An empty title makes the text GONE rather than INVISIBLE, so it gives up its space.
        if (!StrUtil.isEmpty(subMenu.getTitle()))
        {
            txt_menu.setVisibility(View.VISIBLE);
            txt_menu.setText(subMenu.getTitle());
        } else
        {
            txt_menu.setVisibility(View.GONE);
        }
        img_menu.setVisibility(View.VISIBLE);
        // img_menu's click handler reads this tag back as the current entry.
        img_menu.setTag(subMenu);
        Picasso.with(getContext()).load(subMenu.getIcon()).into(img_menu);
    }

    /**
     * 设置半径
     * 
     * @param raduis
     */
    public void setRaduisToTxt(double raduis)
    {
        // Up to 1000 the value is cut to whole metres; above that it is shown in km with one
        // decimal. For example, 850.7 gives "850m", 1000 gives "1000m" and 1530 gives "1.5km".
        String value = raduis <= 1000 ? (int) raduis + "m" : new DecimalFormat("0.0").format(raduis / 1000) + "km";
        txt_raduis.setText("周边" + value);
    }

    /**
     * 获取圆圈半径对应的点
     */
    public Point getLayout_quanRaduisPoint()
    {
        Point point = new Point();
        int[] locatioin = new int[2];
        layout_quan.getLocationOnScreen(locatioin);
        // The radius is a fixed 36/750 of the width reported by ScreenUtil, not a measurement of
        // layout_quan. On a 1080 px screen it is 51.84, which becomes 51 when added. y is half of
        // layout_parent's height.
        float raduis = ScreenUtil.defaultCenter().getWidth() * 1.0f / 750 * 36;
        point.x = locatioin[0] + (int) raduis;
        point.y = layout_parent.getHeight() / 2;
        return point;
    }

    /**
     * 开始搜索动画
     */
    public void doStarSearchAnime()
    {
        // Only showSearchBtn makes the button visible again, because doStopSearchAnime leaves it
        // hidden.
        img_map_search_btn.setVisibility(View.GONE);
        img_map_search.setVisibility(View.VISIBLE);
        img_map_search.clearAnimation();
        // Cancelling the previous animator keeps only one rotation running when start is called
        // twice.
        if (searchAnim != null)
        {
            searchAnim.cancel();
        }
        // One full turn per second at constant speed, repeating until it is cancelled.
        ObjectAnimator anim = ObjectAnimator.ofFloat(img_map_search, "rotation", 0, 360);
        anim.setDuration(1000);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.RESTART);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        searchAnim = anim;
    }

    /**
     * 停止搜索动画
     */
    public void doStopSearchAnime()
    {
        img_map_search.setVisibility(View.INVISIBLE);
        // clearAnimation does not cancel an ObjectAnimator started in doStarSearchAnime, so the
        // animator is cancelled separately.
        img_map_search.clearAnimation();
        if (searchAnim != null)
        {
            searchAnim.cancel();
            searchAnim = null;
        }
    }

    /**
     * 设置子菜单列表
     * 
     * @param subMenus
     */
    public void setSubMenus(ArrayList<MD_TopMenu> subMenus)
    {
        // Items from the old list are closed using the old list's size.
        doCloseMenuAnime();
        this.subMenus = subMenus;
        if (subMenus == null || subMenus.isEmpty())
        {
            txt_menu.setVisibility(View.INVISIBLE);
            img_menu.setVisibility(View.INVISIBLE);
        } else
        {
            // The first entry becomes the shown choice.
            doSetChooseSubMenu(subMenus.get(0));
        }
    }

    /**
     * 设置圆点颜色
     * 
     * @param resid
     */
    public void doSetYuandian(int resid)
    {
        img_yuandian.setImageDrawable(getResources().getDrawable(resid));
    }

    public void showSearchBtn()
    {
        img_map_search_btn.setVisibility(View.VISIBLE);
    }
}
