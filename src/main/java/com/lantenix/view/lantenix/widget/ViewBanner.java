/*
 * Advertising banner: initData fills a sliding pager with one image per MD_Banner and keeps the
 * pager playing. Each image is sized from the banner's WxH size string to the full screen width. A
 * tap on a page reads the MD_Banner stored as its tag. When that banner has a target, it logs an
 * Umeng advClick event with its adid and title and then opens the target. The pager is created on
 * the first non-empty initData.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.bean.MD_Banner;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.CCSlidingPlayView;
import com.lantenix.view.listener.CCOnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * function： banner
 */
public class ViewBanner extends RelativeLayout{

    /**
     * Created by initViewPager rather than bound from the layout; it is null until the first
     * non-empty initData.
     */
    CCSlidingPlayView view_pager;
    public ViewBanner(Context context) {
        super(context);
        init(context);
    }

    public ViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ViewBanner(Context context, ArrayList<MD_Banner> bannerInfo) {
        super(context);
        this.mBanners = bannerInfo;
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_banner, this, true);
        ButterKnife.bind(this, view);
    }

    ArrayList<MD_Banner> mBanners;

    public void initData(ArrayList<MD_Banner> mBanners) {
        // A null or empty list returns before anything changes, so the earlier pages and
        // visibility stay as they were.
        if (mBanners == null || mBanners.isEmpty()) return;
        // Adds the pager on the first call only; later calls reuse it, replace its pages and start
        // its play again if leaving the window stopped it.
        if (view_pager == null) {
            initViewPager();
        }
        view_pager.startPlay();
        setVisibility(VISIBLE);

        // Clearing first means each call shows exactly the given banners instead of appending them
        // to earlier ones.
        view_pager.removeAllViews();
        if (mBanners == null || mBanners.isEmpty()) {
            return;
        }
        for(MD_Banner banner : mBanners){
            SimpleDraweeView view = createImageView(banner);
            view_pager.addView(view);
        }
    }

    private SimpleDraweeView createImageView(MD_Banner banner) {
        SimpleDraweeView imageView = new SimpleDraweeView(getContext());
        imageView.setTag(banner);

        // size is read as WIDTHxHEIGHT, and upper-casing lets either x or X split it, e.g.
        // "540x270" gives 540 and 270.
        int tmpWidth =  Integer.parseInt(banner.getSize().toUpperCase().split("X")[0]);
        int tmpHeight = Integer.parseInt(banner.getSize().toUpperCase().split("X")[1]);
        // Scales to the screen width while keeping the aspect ratio. On a 1080px screen, bl = 540
        // / 1080 = 0.5 and the height becomes 270 / 0.5 = 540.
        Float bl = Float.valueOf(tmpWidth*1.0f)/Float.valueOf(ScreenUtil.defaultCenter().getWidth()*1.0f);
        tmpHeight = (int) (tmpHeight/bl);

        imageView.setImageURI(Uri.parse(ImageUtil.getImageByWidth(tmpWidth,banner.getImage())));

        // Every banner resizes the pager, so when banners have mixed sizes the pager keeps the
        // last banner's height.
        ViewUtil.setViewSize(view_pager,ScreenUtil.defaultCenter().getWidth(),tmpHeight);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.defaultCenter().getWidth(),tmpHeight));

        return imageView;
    }

    public void initViewPager() {
        view_pager = new CCSlidingPlayView(getContext(), null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view_pager,params);
        view_pager.startPlay();
        // The listener holds this view only to get a Context for analytics and navigation.
        view_pager.setOnItemClickListener(new BannerClickListener(this));
    }

    private static class BannerClickListener implements CCOnItemClickListener {
        final ViewBanner banner;

        BannerClickListener(ViewBanner banner) {
            this.banner = banner;
        }

        public void onClick(int position, View v) {
            // Pages with no MD_Banner tag, or with an empty target, are ignored; the analytics
            // event is logged before navigating.
            if(v.getTag() != null) {
                MD_Banner tag = (MD_Banner)v.getTag();
                if(!StrUtil.isEmpty(tag.getTarget())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("adid", tag.getAdid());
                    map.put("title", tag.getTitle());
                    MobclickAgent.onEvent(banner.getContext(), "advClick", map);
                    IntentUtil.starIntent(banner.getContext(), tag.getTarget());
                }
            }

        }
    }
}
