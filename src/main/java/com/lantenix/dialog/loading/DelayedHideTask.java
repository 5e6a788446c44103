/*
 * Posted with a delay by LoadingView to start the first fall of its loading loop.
 */
package com.lantenix.dialog.loading;

class DelayedHideTask implements Runnable {

    final LoadingView view;

    DelayedHideTask(LoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 自动消失
        this.view.animateOut();
    }
}
