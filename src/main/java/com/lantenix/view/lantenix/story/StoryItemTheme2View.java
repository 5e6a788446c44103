/*
 * Renders the cover page of a story's detail view in a second theme: a full-width square cover
 * above a bottom block, with spacer views between them. Each bind looks up the child views and
 * collects the spacers into viewMargins. init then sizes the page to the screen below the status
 * bar, starts the star animation and, after layout, shares the leftover height among the spacers.
 * initByData fills in the avatar, cover, title, lead-pet label, nickname and time.
 */
package com.lantenix.view.lantenix.story;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_StoryData;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

public class StoryItemTheme2View extends RelativeLayout implements AdapterItem<MD_StoryData> {

    View layout_story_theme_parent;
    View layout_bottom;
    SimpleDraweeView img_pethead;
    SimpleDraweeView img_cover;
    ImageView img_star;
    TextView txt_time;
    TextView txt_story_title;
    TextView txt_story_zhujiao;
    TextView txt_story_petname;
    View view_margin;
    View view_margin_1;
    View view_margin_2;
    View view_margin_3;
    View view_margin_4;
    View view_margin_5;
    View view_margin_6;
    View view_margin_7;
    /**
     * Holds the spacer views in a fixed order. Its length, 8, is also the divisor for the leftover
     * height, whether or not every slot holds a view.
     */
    View[] viewMargins = new View[8];

    public StoryItemTheme2View(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemTheme2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemTheme2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void init() {
        // Sizes the page to the screen height less the status bar; the posted runnable later reads
        // that height back as the parent's measured height.
        ViewUtil.setViewSize(layout_story_theme_parent, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getHeight() - ScreenUtil.defaultCenter().getStatusBarHeight(getContext()));
        // The cast requires img_star's drawable to be an AnimationDrawable; any other type throws
        // ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) img_star.getDrawable();
        anim.start();

        ViewUtil.measureView(layout_bottom);
        // Posted so the measured heights are read on a later UI-thread turn, after the size set
        // above has had a layout pass.
        layout_bottom.post(new Runnable() {
            @Override
            public void run() {
                // spread the leftover height evenly over the margin views
                int margin = layout_story_theme_parent.getMeasuredHeight() - ScreenUtil.defaultCenter().getWidth() - layout_bottom.getMeasuredHeight() - ViewUtil.dip2px(getContext(), 20);
                // The test requires a margin of at least 8, so margin / 8 adds at least 1 pixel. A
                // smaller or negative leftover leaves every spacer at its current height.
                if (margin > viewMargins.length - 1) {
                    for (int i = 0; i < viewMargins.length; i++) {
                        View vm = viewMargins[i];
                        if (vm == null) {
                            continue;
                        }
                        ViewGroup.LayoutParams layoutParams = vm.getLayoutParams();
                        // Each non-null view gets margin/8. For example, a leftover of 400 adds 50
                        // to each of the seven views, so only 350 is used. Heights are added to
                        // each view's original height, kept in a tag, so a repeated bind does not grow them.
                        Object baseHeight = vm.getTag(R.id.view_margin);
                        if (baseHeight == null) {
                            baseHeight = layoutParams.height;
                            vm.setTag(R.id.view_margin, baseHeight);
                        }
                        // The tag holds the base height boxed as an Integer, which this cast
                        // unboxes. The view_margin resource id serves as the tag key because keyed
                        // tags need an app resource id.
                        layoutParams.height = (Integer) baseHeight + margin / viewMargins.length;
                        vm.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    public void initByData(final MD_StoryData storyData) {
        // The avatar is requested at 200 by 200. Like the other user fields below, it needs
        // non-null user info.
        img_pethead.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, storyData.getUser_info().getAvatar())));
        txt_story_title.setText(storyData.getTitle());
        // The cover is a square of the full screen width, requested at that same size. This
        // matches the one screen width that the spacer calculation subtracts.
        ViewUtil.setViewSize(img_cover, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth());
        img_cover.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth(), storyData.getPhoto())));
        // A missing pet info or an empty pet name hides the lead-pet label with INVISIBLE, which
        // keeps its space in the layout.
        if (storyData.getPet_info() == null || StrUtil.isEmpty(storyData.getPet_info().getPetname())) {
            txt_story_zhujiao.setVisibility(INVISIBLE);
        } else {
            txt_story_zhujiao.setVisibility(VISIBLE);
            txt_story_zhujiao.setText(String.format("故事主角:%s (%s)", storyData.getPet_info().getPetname(), storyData.getPet_info().getPtname()));
        }
        txt_story_petname.setText(storyData.getUser_info().getNickname());
        txt_time.setText("" + storyData.getAddtime());
        img_pethead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentPushUtil.pushToUserHome(getContext(), storyData.getUser_info().getUid());
            }
        });
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_story_detail_theme_2;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_story_detail_theme_2, this, true);
    }


    @Override
    public void initViews(ViewHolder holder, MD_StoryData data, int position) {
        layout_story_theme_parent = holder.getView(R.id.layout_story_theme_parent);
        layout_bottom = holder.getView(R.id.layout_bottom);
        img_star = holder.getView(R.id.img_star);
        img_cover = holder.getView(R.id.img_cover);
        img_pethead = holder.getView(R.id.img_pethead);
        txt_story_title = holder.getView(R.id.txt_story_title);
        txt_story_petname = holder.getView(R.id.txt_story_petname);
        txt_story_zhujiao = holder.getView(R.id.txt_story_zhujiao);
        txt_time = holder.getView(R.id.txt_time);
        view_margin = holder.getView(R.id.view_margin);
        view_margin_1 = holder.getView(R.id.view_margin_1);
        view_margin_2 = holder.getView(R.id.view_margin_2);
        view_margin_3 = holder.getView(R.id.view_margin_3);
        view_margin_4 = holder.getView(R.id.view_margin_4);
        view_margin_5 = holder.getView(R.id.view_margin_5);
        view_margin_6 = holder.getView(R.id.view_margin_6);
        // The array is refilled from the freshly looked-up fields on each bind, so init works on
        // this holder's spacers.
        viewMargins[0] = view_margin;
        viewMargins[1] = view_margin_1;
        viewMargins[2] = view_margin_2;
        viewMargins[3] = view_margin_3;
        viewMargins[4] = view_margin_4;
        viewMargins[5] = view_margin_5;
        viewMargins[6] = view_margin_6;
        viewMargins[7] = view_margin_7;
        init();
        initByData(data);
    }
}
