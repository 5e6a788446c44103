/*
 * Moves the login pager back to the normal-login page with a smooth scroll; the page listener then
 * slides the indicator.
 */
package com.lantenix.activity.login;

import android.view.View;

class ShowNormalClickListener implements View.OnClickListener{

    final LoginActivity activity;

    ShowNormalClickListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(0,true);
    }
}
