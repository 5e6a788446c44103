package com.lantenix.view.lantenix.nearby.plans.inner;

import android.os.Handler;
import android.os.Message;

/**
 * Auto-advances the carousel each time a message arrives, then schedules the next step itself.
 */
class CycleHandler extends Handler {
	 public CycleHandler(CellIconView _this)
    {
        this._this=_this;
    }
    private final CellIconView _this;

    @Override
    public void handleMessage(Message msg)
    {
        // Wraps to page 0 after the last page; dataMaxNum of 0 divides by zero.
        int res=(_this.viewpager.getCurrentItem()+1)%_this.dataMaxNum;
        _this.viewpager.setCurrentItem(res);
        // 每隔cycleTime毫秒切换到下一页
        _this.handler.sendEmptyMessageDelayed(1, _this.cycleTime);
    }
}
