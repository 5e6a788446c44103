package com.lantenix.dialog.loading;

import com.nineoldandroids.animation.Animator;

/**
 * Attached to the fall animation built in animateOut.
 */
class ShowAnimatorListener implements Animator.AnimatorListener {

    final LoadingView view;

    ShowAnimatorListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 显示形状动起来
        this.view.shapeView.startAnimating();
        // animateIn runs in the same call, before any redraw, so its getShape still returns the
        // shape being morphed away from, and that shape picks the rotation angle.
        this.view.animateIn();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
