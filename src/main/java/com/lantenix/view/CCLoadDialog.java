/*
 * Shows a modal loading dialog with a looping frame animation and a message line. The constructor
 * inflates the layout and starts the animation at once. dismiss stops the animation, and setText
 * or textShow change the message line afterwards.
 */
package com.lantenix.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;

/**
 * 进度滚动框
 */

public class CCLoadDialog extends Dialog {

    private ImageView img_anime;

    /**
     * Default message, replaced by the constructor's text argument.
     */
    private String mText = "数据加载中...";

    private TextView mHtvText;//文本显示

    /**
     * 自定义对话框
     *
     * @param context 上下文
     * @param text    对话框显示的文字
     */
    public CCLoadDialog(Context context, String text) {
        super(context, R.style.alertdialog);
        this.mText = text;
        init();
    }

    /**
     * setContentView must run before the findViewById calls, which would otherwise return null;
     * the image's drawable must be an AnimationDrawable or the cast fails.
     */
    private void init() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loadingdialog);
        img_anime = (ImageView) findViewById(R.id.img_anime);

        mHtvText = (TextView) findViewById(R.id.textView1);
        mHtvText.setText(mText);
        AnimationDrawable anim = (AnimationDrawable) img_anime.getDrawable();
        anim.start();
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is already hidden does nothing, including skipping the
        // animation stop.
        if (isShowing()) {
            AnimationDrawable anim = (AnimationDrawable) img_anime.getDrawable();
            if (anim != null) {
                anim.stop();
            }
            super.dismiss();
        }
    }

    /**
     * 设置dialog显示的文本内容
     *
     * @param text ： 要显示的内容
     */
    public void setText(String text) {
        // Updates both the stored text and the visible view, so the change shows right away.
        this.mText = text;
        mHtvText.setText(mText);
    }

    /**
     * Takes a View visibility constant such as View.GONE to hide or show only the message line.
     */
    public void textShow(int visibility) {
        mHtvText.setVisibility(visibility);
    }

}
