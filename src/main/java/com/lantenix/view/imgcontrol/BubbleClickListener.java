/*
 * Forwards every bubble tap to the BubbleView it was built with, ignoring which bubble was tapped.
 */
package com.lantenix.view.imgcontrol;

import com.android.ccmt.img.lib.views.cctext.CCBubbleTextView;
import com.android.ccmt.img.lib.views.cctext.OnBubbleClickListener;

/**
 * A tap on one bubble hides or shows all bubbles of its view.
 */
public class BubbleClickListener implements OnBubbleClickListener {
    private BubbleView view;

    public BubbleClickListener(BubbleView view) {
        this.view = view;
    }

    @Override
    public void onBubbleClick(CCBubbleTextView bubble) {
        view.toggleVisibility();
    }
}
