/*
 * Dialog body view that inflates the cancel layout into itself. It holds no data and has no bind
 * method, so each constructor does nothing beyond that inflation.
 */
package com.lantenix.view.lantenix.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;

import butterknife.ButterKnife;

public class CancelWishDialogView extends RelativeLayout {


    public CancelWishDialogView(Context context) {
        super(context);
        initView(context);
    }

    public CancelWishDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CancelWishDialogView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Passing this with attachToRoot true makes the layout's views children of this
        // RelativeLayout, so the returned view is this layout itself.
        View rootview = LayoutInflater.from(context).inflate(
                R.layout.cell_cancel_happy_dialog, this, true);

        ButterKnife.bind(this, rootview);
    }
}
