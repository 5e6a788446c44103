/*
 * A SeekBar that ignores every touch, so its progress changes only from code.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/***
 * 自定义seek
 *
 */
public class CCSeekBar extends SeekBar {

    public CCSeekBar(Context context) {
        super(context);
    }
    
    public CCSeekBar(Context context, AttributeSet attrs) {
        // Passing seekBarStyle as the default style keeps the platform seek bar look when the view
        // is inflated from XML.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public CCSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also declines the gesture, so its later events go to parent views.
        return false;
    }

}
