/*
 * Moves the login pager to the code-login page with a smooth scroll; the page listener then slides
 * the indicator.
 */
package com.lantenix.activity.login;

import android.view.View;

class ShowCodeClickListener implements View.OnClickListener{

    final LoginActivity activity;

    ShowCodeClickListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(1,true);
    }
}
