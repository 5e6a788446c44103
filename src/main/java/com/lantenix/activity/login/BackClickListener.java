/*
 * Closes the login screen by finishing the activity it was given, with nothing further done on the
 * way out.
 */
package com.lantenix.activity.login;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    final LoginActivity activity;

    BackClickListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
