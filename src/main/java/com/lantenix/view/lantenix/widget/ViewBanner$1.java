package com.lantenix.view.lantenix.widget;

import android.view.View;

import com.lantenix.bean.MD_Banner;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.listener.CCOnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Only banners with a non-empty target are logged and opened.
 */
class ViewBanner$1 implements CCOnItemClickListener {
    final ViewBanner banner;

    ViewBanner$1(ViewBanner banner) {
        this.banner = banner;
    }

    public void onClick(int position, View v) {
        if(v.getTag() != null) {
            // Assumes the tag was set by createImageView to an MD_Banner.
            MD_Banner tag = (MD_Banner)v.getTag();
            if(!StrUtil.isEmpty(tag.getTarget())) {
                HashMap<String, String> map = new HashMap<>();
                map.put("adid", tag.getAdid());
                map.put("title", tag.getTitle());
                // Logs the click as "advClick" with the ad id and title before opening the target.
                MobclickAgent.onEvent(banner.getContext(), "advClick", map);
                IntentUtil.starIntent(banner.getContext(), tag.getTarget());
            }
        }

    }
}
