/*
 * Builds dark guide overlays in code and attaches them to a caller's RelativeLayout.
 * epetthingsReleaseMengCeng adds a full-screen translucent layer holding a circular bordered image
 * centred in the bottom tab bar and a hint image above it; touching the layer dismisses it, while
 * tapping the circle dismisses it and opens NearbyEpetThingsReleaseActivity. nearbyTabMengCeng
 * places a bordered strip and a title image in rootView at a height taken from another view's
 * screen position. Both write "nearyby" = "true" to shared preferences in their handlers.
 */
package com.lantenix.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.nearby.NearbyEpetThingsReleaseActivity;
import com.squareup.picasso.Picasso;

public class MengCengUtil {

    // epet Entity 发布
    public static RelativeLayout epetthingsReleaseMengCeng(final Context context, final RelativeLayout rootView, int tabBarHeight){
        final RelativeLayout mengCeng = new RelativeLayout(context);
        // An alpha of 0x82 is about 51% opacity, so content underneath stays visible but dimmed.
        mengCeng.setBackgroundColor(Color.parseColor("#82000000"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mengCeng.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        SimpleDraweeView simple = new SimpleDraweeView(context);
        simple.setId(R.id.epetthingsReleaseMengCengSimple);
        int simpleHeight = ViewUtil.dip2px(context, 40);
        RelativeLayout.LayoutParams simpleParams = new RelativeLayout.LayoutParams(simpleHeight, simpleHeight);
        // Bottom margin that centres the circle vertically inside the tab bar: with tabBarHeight
        // 150 px and a 120 px circle it is 15 px; a tab bar shorter than the circle gives a
        // negative margin.
        int margin_ = (tabBarHeight-simpleHeight)/2;
        simpleParams.setMargins(0,0,0,margin_);
        simpleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        simpleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        GenericDraweeHierarchy hierarchy = simple.getHierarchy();
        RoundingParams rou = new RoundingParams();
        ViewUtil.dip2px(context, 5);
        // 2 dp white border drawn around the circular crop.
        float bo = ViewUtil.dip2px(context, 2);
        rou.setRoundAsCircle(true);
        rou.setBorder(Color.WHITE, bo);
        hierarchy.setRoundingParams(rou);

        simple.setLayoutParams(simpleParams);

        ImageView cenImage = new ImageView(context);
        cenImage.setId(R.id.epetthingsReleaseMengCengCenImage);
        Picasso.with(context).load(R.mipmap.pic_ico).into(cenImage);
        RelativeLayout.LayoutParams cenImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cenImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cenImageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Lifting by margin_ plus the tab bar height places the hint image margin_ above the top
        // edge of the tab bar.
        cenImageParams.setMargins(0, 0, 0, margin_+tabBarHeight);
        cenImage.setLayoutParams(cenImageParams);

        mengCeng.addView(simple);
        mengCeng.addView(cenImage);

        // Added last, so the overlay draws above the existing children of rootView.
        rootView.addView(mengCeng);

        mengCeng.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on the first event of any touch, and returning true consumes it so nothing
                // beneath the overlay receives it; touches on the clickable circle are taken by
                // the circle and reach its click listener instead.
                rootView.removeView(mengCeng);
                SharePrefenceUtil.defaultCenter().putKeyForValue("nearyby", "true");
                return true;
            }
        });
        simple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefenceUtil.defaultCenter().putKeyForValue("nearyby", "true");
                rootView.removeView(mengCeng);
                // The flag is stored and the overlay removed before the activity starts.
                Intent intent = new Intent(context, NearbyEpetThingsReleaseActivity.class);
                context.startActivity(intent);
            }
        });

        return mengCeng;
    }

    // 附近Tab 蒙层
    public static void nearbyTabMengCeng(final Context context, final RelativeLayout rootView, View view, final RelativeLayout mengCeng, int tabBarHeight){

        // view must already be laid out, otherwise getLocationOnScreen reports 0,0 and the strip
        // gets a negative top margin.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x =location[0];
        int y =location[1];

        SimpleDraweeView cenImage = new SimpleDraweeView(context);
        cenImage.setId(R.id.nearbyTabBgMengcengCenImage);
        int topHeight = ViewUtil.dip2px(context, 40);
        RelativeLayout.LayoutParams cenImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topHeight);
        // Top margin is the view's screen y minus tabBarHeight, e.g. y 400 px and tabBarHeight 150
        // px put the strip 250 px below the top of rootView.
        cenImageParams.setMargins(0, y-tabBarHeight, 0, 0);
        cenImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        GenericDraweeHierarchy hierarchy = cenImage.getHierarchy();
        RoundingParams rou = new RoundingParams();
        ViewUtil.dip2px(context, 5);
        float bo = ViewUtil.dip2px(context, 1);
        rou.setBorder(Color.WHITE, bo);
        hierarchy.setRoundingParams(rou);

        cenImage.setLayoutParams(cenImageParams);

        ImageView titleImage = new ImageView(context);
        titleImage.setId(R.id.nearbyTabBgMengcengTitleImage);
        Picasso.with(context).load(R.mipmap.nearby_ico_yy).into(titleImage);
        RelativeLayout.LayoutParams titleImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Positioned by the strip's id, which works because both views are added to the same
        // rootView.
        titleImageParams.addRule(RelativeLayout.BELOW, R.id.nearbyTabBgMengcengCenImage);
        titleImage.setLayoutParams(titleImageParams);

        // These views go into rootView, not into mengCeng.
        rootView.addView(cenImage);
        rootView.addView(titleImage);

        cenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefenceUtil.defaultCenter().putKeyForValue("nearyby", "true");
                mengCeng.removeView(rootView);
            }
        });
    }
}
