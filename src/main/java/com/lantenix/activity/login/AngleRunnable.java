/*
 * Places the tab indicator image under the left tab once layout has run. Its left margin is a
 * quarter of the screen width minus half the image width.
 */
package com.lantenix.activity.login;

import android.widget.RelativeLayout;

import com.lantenix.util.ScreenUtil;

class AngleRunnable implements Runnable{
    final LoginActivity activity;

    AngleRunnable(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.img_angle.getLayoutParams();
        // For example, on a 1080 px wide screen with a 40 px image, the margin is 1080/2/2 - 40/2
        // = 250, so the image's centre lands at 270 px.
        layoutParams.setMargins(ScreenUtil.defaultCenter().getWidth() / 2 / 2 - activity.img_angle.getWidth() / 2, 0, 0, 0);
        activity.img_angle.setLayoutParams(layoutParams);
    }
}
