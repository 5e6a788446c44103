/*
 * Compound layout that inflates its own content into itself in every constructor and then binds
 * the ripple_camra field, so that field is set as soon as construction returns.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.view.widget.RippleView;

public class ViewChannleContentPublish extends RelativeLayout {

    private LayoutInflater inflater;
    private Context mContext;



    @Bind(R.id.ripple_camra)
    RippleView ripple_camra;

    public ViewChannleContentPublish(Context context) {
        super(context);
        initView(context);
    }

    public ViewChannleContentPublish(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewChannleContentPublish(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }



    private void initView(Context context) {
        mContext = context;
        // Because the content is attached to this view, the returned root is this layout itself,
        // so the bind below searches this view's own children for the annotated ids.
        View root = LayoutInflater.from(context).inflate(R.layout.view_channelcontent_publish, this, true);
        ButterKnife.bind(this, root);

    }

}
