/*
 * Advances a CellIconView's pager by one page and schedules the next advance, wrapping past the
 * last photo.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.os.Handler;
import android.os.Message;

class CycleHandler extends Handler {
	 public CycleHandler(CellIconView iconView)
    {
        this.iconView=iconView;
    }
    private final CellIconView iconView;

    @Override
    public void handleMessage(Message msg)
    {
        // With three photos on page 2, (2 + 1) % 3 gives 0.
        int res=(iconView.viewpager.getCurrentItem()+1)%iconView.dataMaxNum;
        iconView.viewpager.setCurrentItem(res);
        // 每隔cycleTime毫秒切换到下一页
        iconView.handler.sendEmptyMessageDelayed(1, iconView.cycleTime);
    }
}
