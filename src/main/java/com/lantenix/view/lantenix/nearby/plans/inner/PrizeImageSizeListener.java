/*
 * Resizes a prize image once Fresco has loaded it: the image is stretched to the screen width, and
 * its height is scaled by the same factor so the picture keeps its proportions. Failures and
 * intermediate images are ignored, so the view keeps its current size until a final image arrives.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

/**
 * 图片加载完成后按屏幕宽度等比调整奖品图高度
 */
 class PrizeImageSizeListener extends BaseControllerListener<ImageInfo>{
    SimpleDraweeView view = null;
    final CellPrizeView prizeView;
    public PrizeImageSizeListener(CellPrizeView prizeView,SimpleDraweeView view){
        this.prizeView = prizeView;
        this.view = view;
    }
    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(
            String id,
            @Nullable ImageInfo imageInfo,
            @Nullable Animatable anim) {
        // Fresco may report no image info; the size is then left unchanged.
        if (imageInfo == null) {
            return;
        }
        // widthRatio = image width / screen width, e.g. 540/1080 = 0.5, so a 300 px tall image gets 600 px.
        float widthRatio = Float.parseFloat(imageInfo.getWidth()+"") / Float.parseFloat(ScreenUtil.defaultCenter().getWidth()+"");
        // The new size goes to the prizeView's imge_sdv, and the height is cut to an int, dropping
        // any fraction; e.g. 100 / 0.3 gives 333.
        ViewUtil.setViewSize(prizeView.imge_sdv, ScreenUtil.defaultCenter().getWidth(), (int) (imageInfo.getHeight() / widthRatio));

    }

    @Override
    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

    }

}
