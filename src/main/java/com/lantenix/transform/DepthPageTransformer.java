/*
 * Animates ViewPager pages by their offset from the centre. Pages beyond one width to the left are
 * hidden, and the page leaving to the left is shown unchanged. A page coming in from the right
 * fades in and grows while a counter-translation holds it in place. Pages further right are
 * hidden.
 */
package com.lantenix.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class DepthPageTransformer implements ViewPager.PageTransformer
{
    @Override
    public void transformPage(View view, float position)
    {
        int pageWidth = view.getWidth();
        if (position < -1.0F)
        {
            ViewHelper.setAlpha(view, 0.0F);
            return;
        }
        if (position <= 0.0F)
        {
            ViewHelper.setAlpha(view, 1.0F);
            ViewHelper.setTranslationX(view, 0.0F);
            ViewHelper.setScaleX(view, 1.0F);
            ViewHelper.setScaleY(view, 1.0F);
            return;
        }
        if (position <= 1.0F)
        {

            // 用正数减进阶
            ViewHelper.setAlpha(view, 1.0F - position);
            // 用负数位移
            ViewHelper.setTranslationX(view, -position * pageWidth);
            // At position 0.5 on a 1080-pixel page: alpha 0.5, translationX -540, scale 0.75 + 0.5
            // × 0.25 = 0.875.
            float scaleFactor = 0.75F + (1.0F - Math.abs(position)) * 0.25F;
            ViewHelper.setScaleX(view, scaleFactor);
            ViewHelper.setScaleY(view, scaleFactor);
            return;
        }
        ViewHelper.setAlpha(view, 0.0F);
    }
}
