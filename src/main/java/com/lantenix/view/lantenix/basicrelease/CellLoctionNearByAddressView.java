/*
 * Row view for a nearby address. Each bind looks up the label and note views through the holder,
 * fills them from the model, and sets a row click that posts a location-selection event on the
 * shared bus. The lable and address fields only hold the views found on the latest bind.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.bean.release.MD_NearByAddress;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

public class CellLoctionNearByAddressView extends RelativeLayout implements AdapterItem<MD_NearByAddress> {

    private TextView lable;

    private TextView address;

    public CellLoctionNearByAddressView(Context context) {
        super(context);
        initView(context);
    }

    public CellLoctionNearByAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellLoctionNearByAddressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_loction_nearby_address_layout;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_loction_nearby_address_layout, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NearByAddress address, int position) {
        lable = holder.getView(R.id.lable);
        this.address = holder.getView(R.id.address);
        String siteAddress = address.getNote();
        lable.setText(address.getAddress());
        // Visibility is set in both branches, so the note line depends only on this item: it is
        // shown with text when the note has content and removed from layout when it is empty.
        if(!StrUtil.isEmpty(siteAddress)) {
            this.address.setVisibility(VISIBLE);
            this.address.setText(address.getNote());
        } else {
            this.address.setVisibility(GONE);
        }
        holder.getConvertView().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Lat and lng become strings by concatenation, so 31.2 gives "31.2"; the second
                // and last arguments are empty strings and the type is the CELL_LOCTION ordinal.
                BusProvider.getInstance().post(new LocationSelectEvent(address.getAddress(), "", address.getLat() + "", address.getLng() + "", Enum_ReleaseType.CELL_LOCTION.ordinal(), ""));
            }
        });
    }

}
