/*
 * Wraps a given content view in a PopupWindow; the second constructor adds an animation style,
 * keyboard input and a back button that closes it.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.lantenix.R;

public class PopListview extends PopupWindow {

    public PopListview(View v, int width, int height) {
        super(v, width, height);
    }

    public PopListview(Context context, View v, int width, int height) {
        super(v, width, height);


        setAnimationStyle(R.style.mypopwindow_anim_style);// 设置动画
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The content view must contain img_back, or findViewById returns null and this call
        // throws.
        v.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    private void initPopWindow() {

    }

}
