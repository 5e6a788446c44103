/*
 * Scales each ViewPager page by its offset from the centre. position is clamped to [-1, 1], then
 * scale = 0.6 + (1 − |position|) × 0.6. The centred page is 1.2, a page at ±1 is 0.6, and a page
 * at 0.5 is 0.9.
 */
package com.lantenix.view.lantenix;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.6f;
    public static final float MAX_SCALE = 1.2f;

    @Override
    public void transformPage(View view, float position) {

        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        float tempScale = position < 0 ? 1 + position : 1 - position;

        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        float scaleValue = MIN_SCALE + tempScale * slope;

        view.setScaleX(scaleValue);

        view.setScaleY(scaleValue);

    }
}
