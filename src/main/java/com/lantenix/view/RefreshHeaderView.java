/*
 * A pull-to-refresh header built on BaseHeaderView. init inflates the header layout and looks up
 * the state text, the description text and the animated image. onStateChange maps the base class's
 * state constants to a status message and starts or stops the frame animation in img_anime.
 * getSpanHeight reports the view's laid-out height, and setRefreshDesTxt reveals the secondary
 * description line.
 */
package com.lantenix.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.view.widget.TextView;
import com.nineoldandroids.view.ViewHelper;

import pullrefreshview.layout.BaseHeaderView;

public class RefreshHeaderView extends BaseHeaderView {
    TextView  textView;
    TextView  refresh_des_txt;
    ImageView img_anime;

    public RefreshHeaderView(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once.
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_indicator_top, this, true);
        textView = (TextView) findViewById(R.id.refresh_state_txt);
        refresh_des_txt = (TextView) findViewById(R.id.refresh_des_txt);
        img_anime = (ImageView) findViewById(R.id.img_anime);
    }

    public TextView getRefresh_des_txt() {
        return refresh_des_txt;
    }

    @Override
    public int getSpanHeight() {
        // This is the current laid-out height, so it is 0 until the header has been measured and
        // laid out.
        return getHeight();
    }

    @Override
    protected void onStateChange(int state) {
        // The fields are assigned by init, which runs only after the superclass constructor, so
        // this guard skips updates while textView is still unset.
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            ViewHelper.setAlpha(textView, 1);
            switch (state) {
            case PULL: // 下拉
                // Unlike case DONE, this drawable is not checked for null, so img_anime must already
                // hold an AnimationDrawable here.
                AnimationDrawable pull = (AnimationDrawable) img_anime.getDrawable();
                pull.stop();
                textView.setText("下拉刷新...");
                break;
            // RELEASE changes only the text and leaves the animation in whatever state PULL left
            // it.
            case RELEASE: // 松开
                textView.setText("松开立即刷新...");
                break;
            case REFRESHING: // 刷新中
                AnimationDrawable animationDrawable = (AnimationDrawable) img_anime.getDrawable();
                animationDrawable.start();
                textView.setText("玩命加载中...");
                break;
            case DONE: // 完成
                textView.setText("加载完成...");
                AnimationDrawable animationDrawable1 = (AnimationDrawable) img_anime.getDrawable();
                if (animationDrawable1 != null) {
                    animationDrawable1.stop();
                }
                break;
            }
        }
    }

    /**
     * Each call makes the description visible. Nothing in this class hides it again.
     */
    public void setRefreshDesTxt(CharSequence desTxt) {
        refresh_des_txt.setVisibility(View.VISIBLE);
        refresh_des_txt.setText(desTxt);
    }
}
