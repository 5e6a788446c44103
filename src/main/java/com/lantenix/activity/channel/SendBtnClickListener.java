/*
 * Forwards taps on the send button to the activity's starToSend method. It holds only a reference
 * to the activity.
 */
package com.lantenix.activity.channel;

import android.view.View;

class SendBtnClickListener implements View.OnClickListener {

    private final ChannelSubjectActivity activity;

    SendBtnClickListener(ChannelSubjectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.starToSend();
    }
}
