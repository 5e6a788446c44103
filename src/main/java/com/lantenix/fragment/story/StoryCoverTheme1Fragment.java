/*
 * Shows a story cover inside a square frame for the first cover theme. init starts the star
 * animation and, after the head area has been laid out, sizes the frame and the inherited
 * img_cover to fit. initByData loads the story photo through Fresco with a listener. When an image
 * arrives, the listener waits 350 ms and hands a snapshot of img_cover to the hosting
 * StoryDetailActivity's blur. init needs the bound views, and applyBlur needs the fragment to
 * still be attached to a StoryDetailActivity.
 */
package com.lantenix.fragment.story;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lantenix.R;
import com.lantenix.activity.story.StoryDetailActivity;
import com.lantenix.bean.MD_StoryData;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

public class StoryCoverTheme1Fragment extends BaseStoryThemeFragment {
    @Bind(R.id.layout_bottom)
    View layout_bottom;
    @Bind(R.id.img_star)
    ImageView img_star;
    @Bind(R.id.layout_head)
    View layout_head;
    @Bind(R.id.layout_cover_bg)
    View layout_cover_bg;

    @Override
    public void init() {
        // The star drawable set in the layout must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animation = (AnimationDrawable) img_star.getDrawable();
        animation.start();
        ViewUtil.measureView(layout_bottom);
        // Posting defers the sizing until layout_head has been laid out, so getHeight returns its
        // real height rather than 0.
        layout_head.post(new Runnable() {
            @Override
            public void run() {
                int h = layout_head.getHeight();
                // Available width is the screen width less a 20dp margin on each side.
                int w = ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getActivity(), 20f) * 2;
                int padding;
                // The cover is a square sized to the smaller of width and height. The frame
                // padding is 31/682 of that side, e.g. a 682px side gives 31px padding and a 620px
                // cover.
                if (w <= h) {
                    // The float result is truncated to int; for example, w = 360 gives 360 / 682 *
                    // 31 = 16.36, so padding 16 and a 328px cover.
                    padding = (int) (Float.parseFloat("" + w) / 682f * 31f);
                    ViewUtil.setViewSize(img_cover, w - padding * 2, w - padding * 2);
                    ViewUtil.setViewSize(layout_cover_bg, w, w);
                } else {
                    padding = (int) (Float.parseFloat("" + h) / 682f * 31f);
                    ViewUtil.setViewSize(img_cover, h - padding * 2, h - padding * 2);
                    ViewUtil.setViewSize(layout_cover_bg, h, h);
                }
                // Padding the background by the same amount centres the shrunken cover inside the
                // full-size square.
                layout_cover_bg.setPadding(padding, padding, padding, padding);
            }
        });
    }

    @Override
    public void initByData(MD_StoryData data) {
        super.initByData(data);
        // The photo URL is requested at 800x800, and the listener triggers the blur once the image
        // is displayed.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(ImageUtil.getImageUrlBySize(800, 800, data.getPhoto())))
                .build();
        img_cover.setController(draweeController);
    }

    /**
     * Final images trigger a blur only when image info is present. Every intermediate image
     * triggers one as well, so a progressive load can blur several times. Failures do nothing.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
            if (imageInfo != null) {
                applyBlur();
            }
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            applyBlur();
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }
    };

    /**
     * new Handler() attaches to the calling thread's Looper, so applyBlur must be called on a
     * thread that has one. The snapshot is taken 350 ms after the call.
     */
    final void applyBlur() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                StoryDetailActivity activity = (StoryDetailActivity) getActivity();
                // By the time the delay ends, the fragment may be detached, and then no snapshot
                // is taken. A host other than StoryDetailActivity makes the cast throw.
                if (activity == null) {
                    return;
                }
                // The cache bitmap only exists while the drawing cache is enabled; disabling it
                // afterwards discards that bitmap, so blur has to use or copy it before returning.
                img_cover.setDrawingCacheEnabled(true);
                Bitmap blurTemplate = img_cover.getDrawingCache();
                activity.blur(blurTemplate);
                img_cover.setDrawingCacheEnabled(false);
            }
        }, 350);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout whose id is passed here.
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_story_cover_theme1);
    }
}
