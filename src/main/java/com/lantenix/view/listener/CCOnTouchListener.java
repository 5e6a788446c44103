/*
 * Callback receiving a touch MotionEvent, with no return value to consume it.
 */
package com.lantenix.view.listener;

import android.view.MotionEvent;

public interface  CCOnTouchListener {

    public void onTouch(MotionEvent event);
}
