/*
 * Extends RelativeLayout and adds setProgressValue and setState, which do nothing here, so
 * subclasses such as CCAudioMainProgress override them to show progress and a play state.
 */
package com.android.ccmt.img.lib.views.ccaudio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BaseAudioView extends RelativeLayout {

    public BaseAudioView(Context context) {
        super(context);
    }
    
    public BaseAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAudioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setProgressValue(int progress){
        
    }
    
    public void setState(int state){
        
    }
    
}
