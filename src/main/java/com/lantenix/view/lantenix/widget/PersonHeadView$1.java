package com.lantenix.view.lantenix.widget;

import android.view.View;

import com.lantenix.util.intent.IntentPushUtil;

/**
 * Opens the user home for type 1 and the pet home for type 2; any other type does nothing.
 */
class PersonHeadView$1 implements View.OnClickListener {
    final int type;
    final String id;
    final PersonHeadView headView;

    PersonHeadView$1(PersonHeadView headView, int type, String id) {
        this.headView = headView;
        this.type = type;
        this.id = id;
    }

    public void onClick(View view) {
        if(this.type == 1) {
            IntentPushUtil.pushToUserHome(this.headView.getContext(), this.id);
        }

        // Not an else branch, but type cannot be both 1 and 2, so at most one screen opens.
        if(this.type == 2) {
            IntentPushUtil.pushToPetHome(this.headView.getContext(), this.id);
        }

    }
}
