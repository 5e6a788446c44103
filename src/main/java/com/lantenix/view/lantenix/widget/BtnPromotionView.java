/*
 * A ripple-effect button whose content is the btn_promotion layout, inflated into the view by
 * every constructor; it keeps no state and sets no click handling of its own.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.view.widget.RippleView;

public class BtnPromotionView extends RippleView {
    public BtnPromotionView(Context context) {
        super(context);
        initView(context);
    }

    public BtnPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BtnPromotionView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Attaching the inflated layout to this makes its views children of the ripple view itself, so
     * the ripple covers them.
     */
    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout_container = inflater.inflate(R.layout.btn_promotion, this, true);

        ButterKnife.bind(this, layout_container);

    }

}
