/*
 * Row view for a nearby camp address that reuses the nearby address layout but fills only the
 * label, leaving the note view as the layout sets it. Each bind prints the address to standard
 * output and sets a row click that posts a location-selection event with the camp's address, bid,
 * lat and lng.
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
import com.lantenix.bean.release.MD_CampBean;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.view.widget.TextView;

public class CellLoctionNearByCampAddressView extends RelativeLayout implements AdapterItem<MD_CampBean> {

    private TextView lable;



    public CellLoctionNearByCampAddressView(Context context) {
        super(context);
        initView(context);
    }

    public CellLoctionNearByCampAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellLoctionNearByCampAddressView(Context context, AttributeSet attrs, int defStyle) {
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
    public void initViews(ViewHolder holder, final MD_CampBean bean, int position) {
        lable = holder.getView(R.id.lable);

        lable.setText(bean.getAddress());

        System.out.println("NearByCampActivity:"+bean.getAddress());

        // A new listener is set on every bind and captures that bind's bean, so the click always
        // posts the data of the item bound last.
        holder.getConvertView().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the plain address row, this passes the bean's bid as the second argument
                // and its lat and lng as returned, with the CELL_LOCTION ordinal and an empty last
                // argument.
                BusProvider.getInstance().post(new LocationSelectEvent(bean.getAddress(), bean.getBid(), bean.getLat(), bean.getLng(), Enum_ReleaseType.CELL_LOCTION.ordinal(), ""));
            }
        });
    }

}
