package com.lantenix.dialog.loading;

import com.nineoldandroids.animation.Animator;

/**
 * Attached to the rise animation built in animateIn.
 */
class HideAnimatorListener implements Animator.AnimatorListener {

    final LoadingView view;

    HideAnimatorListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * 动画结束后形状向下落
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Starting the fall here, when the rise ends, keeps the rise–fall loop going; the start,
        // cancel and repeat callbacks do nothing.
        this.view.animateOut();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
