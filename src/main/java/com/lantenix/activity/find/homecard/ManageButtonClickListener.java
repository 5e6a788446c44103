/*
 * Opens HomeCardManager from HomeCardActivity when the nav bar's manage button is tapped; no
 * extras are passed.
 */
package com.lantenix.activity.find.homecard;

import android.content.Intent;
import android.view.View;

/**
 * The nav bar's manage button opens the list of the user's home cards.
 */
class ManageButtonClickListener implements View.OnClickListener {

    final HomeCardActivity activity;

    ManageButtonClickListener(HomeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HomeCardManager.class));
    }
}
