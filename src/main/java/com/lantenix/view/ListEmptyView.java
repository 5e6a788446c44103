/*
 * A list placeholder that shows either a loading animation or a status image, chosen by an integer
 * state code. init inflates the layout, binds the three views and starts in the loading state.
 * setState swaps the image in img_logo and records the code in curryState. The click listener
 * added by bindLinker reads that recorded code to decide whether a tap should resend the
 * NetRequest and return to loading. setImageResource replaces the logo image without changing the
 * recorded state.
 */
package com.lantenix.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.net.NetRequest;

public class ListEmptyView extends RelativeLayout {
    /** 加载中 */
    public static final int STATE_LOADING       = 0;
    /** 对方不是好友 */
    public static final int STATE_NO_FRIEDN     = 1;
    /** 没有网络 */
    public static final int STATE_NO_NET        = 2;
    /** 没有数据 */
    public static final int STATE_NO_DATA       = 3;
    /** 用户处于未登录状态 */
    public static final int STATE_NO_LOGIN      = 4;
    /** 用户处于未认证状态 */
    public static final int STATE_NO_AUTHENTICATION = 5;
    /** 没有数据未认证 */
    public static final int STATE_NO_DATA_AUTHENTICATION = 6;
    @Bind(R.id.img_logo)
    ImageView img_logo;
    @Bind(R.id.img_zi)
    ImageView img_zi;
    @Bind(R.id.layout_empty_parent)
    View      layout_empty_parent;
    /**
     * The last code passed to setState, unknown values included; only the bindLinker click
     * listener reads it.
     */
    int curryState = STATE_LOADING;

    public ListEmptyView(Context context) {
        super(context);
        init(context);
    }

    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, this, true);
        // Binding must come before setState, because setState dereferences img_logo and img_zi.
        ButterKnife.bind(inflate, this);
        setState(STATE_LOADING);
    }

    /**
     * The casts fail when either image holds a plain drawable, for example after a static status
     * image was set; the exception is caught and printed so the state change still goes on.
     */
    private void stopAnimation() {
        try {
            ((AnimationDrawable) img_logo.getDrawable()).stop();
            ((AnimationDrawable) img_zi.getDrawable()).stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindLinker(final NetRequest netRequest) {
        layout_empty_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only NO_DATA, NO_NET and NO_LOGIN retry on tap. Since the state then becomes
                // LOADING, further taps do nothing until setState is called again with one of
                // those codes.
                if ((curryState == STATE_NO_DATA || curryState == STATE_NO_NET) && netRequest != null) {
                    netRequest.send();
                    setState(STATE_LOADING);
                }

                if (curryState == STATE_NO_LOGIN && netRequest != null) {
                    netRequest.send();
                    setState(STATE_LOADING);
                }
            }
        });
    }

    public void setImageResource(int res) {
        img_logo.setImageResource(res);
    }

    /**
     * img_zi is hidden on every call and shown only for LOADING. An unrecognised code leaves the
     * logo image unchanged but is still recorded. The login and both authentication states share
     * one image.
     */
    public void setState(int state) {
        img_zi.setVisibility(View.GONE);
        if (state == STATE_LOADING) {
            img_logo.setImageDrawable(getResources().getDrawable(R.drawable.anim_master_refresh));
            img_zi.setVisibility(View.VISIBLE);
            ((AnimationDrawable) img_logo.getDrawable()).start();
            ((AnimationDrawable) img_zi.getDrawable()).start();
        }
        if (state == STATE_NO_DATA) {
            stopAnimation();
            img_logo.setImageDrawable(getResources().getDrawable(R.mipmap.img_master_nodata));
        }
        if (state == STATE_NO_FRIEDN) {
            stopAnimation();
            img_logo.setImageDrawable(getResources().getDrawable(R.mipmap.img_master_nofriend));
        }
        if (state == STATE_NO_NET) {
            stopAnimation();
            img_logo.setImageDrawable(getResources().getDrawable(R.mipmap.img_master_networkerror));
        }
        if (state == STATE_NO_LOGIN) {
            stopAnimation();
            img_logo.setImageDrawable(getResources().getDrawable(R.mipmap.img_master_nolog));
        }
        if (state == STATE_NO_AUTHENTICATION) {
            stopAnimation();
            img_logo.setImageDrawable(getResources().getDrawable(R.mipmap.img_master_nolog));
        }
        if (state == STATE_NO_DATA_AUTHENTICATION) {
            stopAnimation();
            img_logo.setImageDrawable(getResources().getDrawable(R.mipmap.img_master_nolog));
        }
        curryState = state;
    }
}
