/*
 * Renders a row that shows whether a notification setting is on or off. Construction inflates
 * cell_epetthings_notify, and that layout id and this view are reported to the adapter. On bind,
 * it looks up select_img and notify_layout through the holder and sets the layout's background to
 * the open or the close drawable, depending on the bean's isOpen flag.
 */
package com.lantenix.view.lantenix.nearby.epetthings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsNotify;

public class CellEpetThingsTypeNotifyView extends RelativeLayout implements AdapterItem<MD_EpetThingsNotify> {
    private RelativeLayout notify_layout;
    private ImageView select_img;
    private Context mContext;

    public CellEpetThingsTypeNotifyView(Context context) {
        super(context);
        initView(context);
    }

    public CellEpetThingsTypeNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellEpetThingsTypeNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_epetthings_notify;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_epetthings_notify, this, true);
        mContext = context;
    }

    @Override
    public void initViews(ViewHolder adapterHolder, MD_EpetThingsNotify bean, int position) {
        select_img = adapterHolder.getView(R.id.select_img);
        notify_layout = adapterHolder.getView(R.id.notify_layout);
        // Both branches set a background, so a reused row always replaces whatever drawable its
        // previous bean left. For example, isOpen true shows open_icon and false shows close_icon.
        if(bean.isOpen()){
            notify_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.open_icon));
        }else{
            notify_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.close_icon));
        }

    }

}
