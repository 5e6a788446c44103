/*
 * Inflates view_addfriend_list_head into itself and serves as a header that takes part in
 * PtrFrameLayout's UI callbacks. All of these callbacks are empty, so pulling or refreshing does
 * not change the header. The overridden setOnClickListener does not register a listener on the
 * header itself. Instead it hands the listener to three child views, so callers tell taps apart by
 * the child's id.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lantenix.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class AddFriendListHead extends RelativeLayout implements PtrUIHandler {
    Context mContext = null;

    public AddFriendListHead(Context context) {
        super(context);
        initView(context);
    }

    public AddFriendListHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddFriendListHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_addfriend_list_head, this, true);
    }

    /**
     * All five PtrUIHandler callbacks are empty, so the header looks the same through reset, pull,
     * refresh and completion.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

    OnClickListener onClickListener = null;

    /**
     * The lookups depend on the layout already being inflated, which every constructor does first.
     * The listener is also kept in onClickListener.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        findViewById(R.id.group).setOnClickListener(this.onClickListener);
        findViewById(R.id.contact_friend_tv).setOnClickListener(this.onClickListener);
        findViewById(R.id.xinlang_friend_tv).setOnClickListener(this.onClickListener);
    }
}
