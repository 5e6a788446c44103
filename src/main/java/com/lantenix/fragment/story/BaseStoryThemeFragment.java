/*
 * Base for story theme screens: it inflates a layout chosen by the subclass, binds the cover,
 * title and pet-head views, and fills the title and pet avatar from story data. The root view is
 * cached, so binding and init() run only on the first inflation. Later calls reuse the same view
 * tree after detaching it from any old parent.
 */
package com.lantenix.fragment.story;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.MD_StoryData;
import com.lantenix.util.ImageUtil;
import com.lantenix.view.widget.TextView;

public abstract class BaseStoryThemeFragment extends BaseFragment {
    @Bind(R.id.img_cover)
    protected SimpleDraweeView img_cover;
    @Bind(R.id.txt_story_title)
    protected TextView txt_story_title;
    @Bind(R.id.img_pethead)
    protected SimpleDraweeView img_pethead;

    public abstract void init();

    /**
     * Asks ImageUtil for a 200x200 version of the pet photo. data and its pet info must be
     * non-null, and onCreateView must already have bound the views.
     */
    public void initByData(MD_StoryData data) {
        img_pethead.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200,200,data.getPet_info().getPhoto())));
        txt_story_title.setText(data.getTitle());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState, int layoutId) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView outlives view recreation, so binding and the subclass init() happen only the
        // first time.
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, null);
            ButterKnife.bind(this, rootView);
            init();
        }
        // A cached view can still belong to an earlier container, and Android refuses to add a
        // child that already has a parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

}
