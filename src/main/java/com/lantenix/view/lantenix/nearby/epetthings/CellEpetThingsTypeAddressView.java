/*
 * Renders a list row for an address entry within an AdapterItem-based list. Construction inflates
 * cell_epetthings_address into this view, and the same layout id and this view are reported back
 * to the adapter. Each bind copies the bean's address into the type_address text view that it
 * finds through the holder.
 */
package com.lantenix.view.lantenix.nearby.epetthings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsAddress;
import com.lantenix.view.widget.TextView;

public class CellEpetThingsTypeAddressView extends RelativeLayout implements AdapterItem<MD_EpetThingsAddress> {
    private TextView type_address;
    private Context mContext;

    public CellEpetThingsTypeAddressView(Context context) {
        super(context);
        initView(context);
    }

    public CellEpetThingsTypeAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellEpetThingsTypeAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_epetthings_address;
    }

    @Override
    public View getLayout() {
        return this;
    }

    /**
     * Inflation runs once per instance from every constructor; later binds only update text and do
     * not inflate again.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_epetthings_address, this, true);
        mContext = context;
    }

    @Override
    public void initViews(ViewHolder adapterHolder, MD_EpetThingsAddress bean, int position) {
        // The text view is fetched from the holder on each bind instead of being cached at
        // construction, so it is the view the holder wraps for this position.
        type_address = adapterHolder.getView(R.id.type_address);
        type_address.setText(bean.getAddress());
    }
}
