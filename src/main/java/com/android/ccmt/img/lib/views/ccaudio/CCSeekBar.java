/*
 * SeekBar that returns false from onTouchEvent, so touches are not consumed and the thumb cannot
 * be dragged; progress changes only through setProgress.
 */
package com.android.ccmt.img.lib.views.ccaudio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 禁止拖动进度的进度条
 *
 */
public class CCSeekBar extends SeekBar {

    public CCSeekBar(Context context) {
        super(context);
    }

    public CCSeekBar(Context context, AttributeSet attrs) {
        // Passes the platform seekBarStyle attribute so bars inflated from XML get the default
        // look.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public CCSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
