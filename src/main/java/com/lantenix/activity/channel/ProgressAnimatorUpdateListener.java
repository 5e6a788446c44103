/*
 * Drives one vote row's progress bar and number text from a running integer animation.
 * VoteResponseListener sets one up for each visible vote row.
 */
package com.lantenix.activity.channel;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lantenix.view.widget.TextView;
import com.nineoldandroids.animation.ValueAnimator;

class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final VoteResponseListener responseListener;
    private final RoundCornerProgressBar progressBar;
    private final TextView txtBfb;

    ProgressAnimatorUpdateListener(VoteResponseListener responseListener,
                                   RoundCornerProgressBar progressBar, TextView txtBfb){
        this.responseListener = responseListener;
        this.progressBar = progressBar;
        this.txtBfb = txtBfb;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animated value goes through toString and parseInt, so the animator must produce
        // whole numbers, as the IntEvaluator used by VoteResponseListener does.
        int currentValue = Integer.parseInt(animator.getAnimatedValue().toString());
        progressBar.setProgress(currentValue);
        txtBfb.setText(currentValue + "");
    }
}
