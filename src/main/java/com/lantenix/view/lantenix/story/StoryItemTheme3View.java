/*
 * Renders one full-screen story cell. The view inflates its own layout. On each bind, initViews
 * looks up the child views through the holder, calls init to size the cell and schedule the spacer
 * heights, then calls initByData to fill in images, text and the avatar click. init must run after
 * the lookups because it reads the fields they set, and the posted spacer pass reads viewMargins,
 * which initViews fills first. The cover is a square as wide as the screen, and the remaining
 * height is split across seven spacer views.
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
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class StoryItemTheme3View extends RelativeLayout implements AdapterItem<MD_StoryData> {

    View layout_story_theme_parent, layout_bottom, view_margin, view_margin_1, view_margin_2, view_margin_3, view_margin_4, view_margin_5, view_margin_6;
    ImageView img_star;
    SimpleDraweeView img_cover, img_pethead;
    TextView txt_story_title, txt_story_petname, txt_story_zhujiao, txt_time;
    /**
     * Holds the seven spacer views in the order view_margin, view_margin_1 … view_margin_6.
     * initViews fills it, and its length is the divisor for the leftover height.
     */
    View[] viewMargins = new View[7];

    /**
     * Every constructor inflates the layout, so the cell works whether it is built in code or from
     * XML.
     */
    public StoryItemTheme3View(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemTheme3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemTheme3View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_story_theme_3;
    }

    protected void initView(final Context context) {
        LayoutInflater.from(getContext()).inflate(
                R.layout.cell_story_theme_3, this, true);
    }

    public void init() {
        // Makes the cell one screen tall minus the status bar, e.g. 1920 − 63 = 1857 px on a
        // 1080×1920 screen with a 63 px status bar.
        ViewUtil.setViewSize(layout_story_theme_parent, ScreenUtil.defaultCenter().getWidth(),
                (ScreenUtil.defaultCenter().getHeight() - ScreenUtil.defaultCenter().getStatusBarHeight(getContext())));
        ((AnimationDrawable) img_star.getDrawable()).start();
        // The bottom bar is measured here, before the posted pass reads its measured height.
        ViewUtil.measureView(layout_bottom);
        // Posted so the subtraction runs after the current bind returns, which gives the layout a
        // chance to measure the resized parent.
        layout_bottom.post(new Runnable() {
            @Override
            public void run() {
                // spread the leftover vertical space evenly over the margin views
                int topHeight = layout_story_theme_parent.getMeasuredHeight() - ScreenUtil.defaultCenter().getWidth() - layout_bottom.getMeasuredHeight()
                        - ViewUtil.dip2px(getContext(), 20);

                // Worked example: parent 1857, width 1080, bottom 300 and 20dp = 60 px at density
                // 3 give 1857 − 1080 − 300 − 60 = 417. Each spacer becomes 417 / 7 = 59 px, and
                // integer division drops the 4 px remainder. At 7 or less, including negative
                // values, the spacers keep their current heights.
                if (topHeight > 7)
                    for (int i = 0; i < viewMargins.length; i++) {
                        View v = viewMargins[i];
                        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                        // Sets each spacer to an equal share of the leftover height, so a rebind
                        // of a recycled cell gives the same heights.
                        layoutParams.height = topHeight / viewMargins.length;
                        v.setLayoutParams(layoutParams);
                    }
            }
        });
    }

    public void initByData(final MD_StoryData data) {
        // The avatar is requested at 200×200. getUser_info is dereferenced without a check here,
        // for the nickname and in the click handler, so every bound item needs it.
        img_pethead.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, data
                .getUser_info().getAvatar())));
        txt_story_title.setText(data.getTitle());
        // Sizes the cover to a screen-wide square and requests the image at that same size, which
        // is the width the spacer pass subtracts.
        ViewUtil.setViewSize(img_cover, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth());
        img_cover.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth(), data.getPhoto())));
        // The protagonist line shows only when pet info exists and has a non-empty pet name. The
        // format puts the pet name first and getPtname in parentheses.
        if (data.getPet_info() != null && !StrUtil.isEmpty(data.getPet_info().getPetname())) {
            txt_story_zhujiao.setVisibility(VISIBLE);
            txt_story_zhujiao.setText(String.format("故事主角:%s (%s)", data.getPet_info().getPetname(), data.getPet_info().getPtname()));
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift
            // between items with and without a pet.
            txt_story_zhujiao.setVisibility(INVISIBLE);
        }
        txt_story_petname.setText(data.getUser_info().getNickname());
        // Concatenation turns the value into a String whatever type getAddtime returns, so the
        // CharSequence overload of setText is used and not the resource-id one.
        txt_time.setText(data.getAddtime() + "");
        // A new listener is set on every bind and captures this item's data, so a recycled cell
        // opens the current item's user home.
        img_pethead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentPushUtil.pushToUserHome(getContext(), data.getUser_info().getUid());
            }
        });
    }

    @Override
    public void initViews(ViewHolder holder, MD_StoryData data, int position) {
        this.layout_story_theme_parent = holder.getView(R.id.layout_story_theme_parent);
        this.layout_bottom = holder.getView(R.id.layout_bottom);
        this.img_star = (ImageView) holder.getView(R.id.img_star);
        this.img_cover = (SimpleDraweeView) holder.getView(R.id.img_cover);
        this.img_pethead = (SimpleDraweeView) holder.getView(R.id.img_pethead);
        this.txt_story_title = (TextView) holder.getView(R.id.txt_story_title);
        this.txt_story_petname = (TextView) holder.getView(R.id.txt_story_petname);
        this.txt_story_zhujiao = (TextView) holder.getView(R.id.txt_story_zhujiao);
        this.txt_time = (TextView) holder.getView(R.id.txt_time);

        this.view_margin = holder.getView(R.id.view_margin);
        this.view_margin_1 = holder.getView(R.id.view_margin_1);
        this.view_margin_2 = holder.getView(R.id.view_margin_2);
        this.view_margin_3 = holder.getView(R.id.view_margin_3);
        this.view_margin_4 = holder.getView(R.id.view_margin_4);
        this.view_margin_5 = holder.getView(R.id.view_margin_5);
        this.view_margin_6 = holder.getView(R.id.view_margin_6);

        viewMargins[0] = view_margin;
        viewMargins[1] = view_margin_1;
        viewMargins[2] = view_margin_2;
        viewMargins[3] = view_margin_3;
        viewMargins[4] = view_margin_4;
        viewMargins[5] = view_margin_5;
        viewMargins[6] = view_margin_6;
        // Order matters: init reads the fields and viewMargins assigned just above, then
        // initByData fills in the content.
        init();
        initByData(data);
    }
}
