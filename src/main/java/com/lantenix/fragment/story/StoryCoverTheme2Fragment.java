/*
 * Shows the story photo as a full-width square for the second cover theme, with no setup in init.
 */
package com.lantenix.fragment.story;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.R;
import com.lantenix.bean.MD_StoryData;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

public class StoryCoverTheme2Fragment extends BaseStoryThemeFragment {
    @Override
    public void init() {
    }

    @Override
    public void initByData(MD_StoryData data) {
        super.initByData(data);
        // The cover is sized to screen width on both sides, and the photo URL is requested at that
        // same width so the image matches its view.
        ViewUtil.setViewSize(img_cover, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth());
        img_cover.setImageURI(
                Uri.parse(ImageUtil.getImageUrlBySize(ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth(), data.getPhoto())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_story_cover_theme2);
    }
}
