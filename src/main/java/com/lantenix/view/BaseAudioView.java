/*
 * Base layout for the audio widgets. setState and setProgressValue do nothing here and act only in
 * subclasses that override them.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/*
*
*专享语音的基类.
*/

public class BaseAudioView extends RelativeLayout {

    public BaseAudioView( Context context) {
        super(context);

    }

    public BaseAudioView( Context context,  AttributeSet attrs) {
        super(context, attrs);

    }

    public BaseAudioView( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /*
    *0为纯播放状态;
    *1为缓冲中状态;
    *2为播放中状态;
    */
    public void setState(int state){

    }

    /**
     * CCAudioView does not override this, so progress values sent to it are ignored.
     */
    public void setProgressValue(int value){

    }
}
