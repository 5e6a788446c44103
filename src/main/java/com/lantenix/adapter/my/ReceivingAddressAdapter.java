/*
 * Binds a list of MD_Address entries to RecyclerView rows that show name, phone and address. The
 * row whose is_default is "1" is styled as the selected default, and every other row can be
 * selected or deleted. Tapping a non-default row's select icon calls MallApi.setDefaultAddress,
 * and the delete confirmation dialog can call MallApi.deleteAddress. On success, both show the
 * server's errorMsg and post a RefreshAddressEvent on the shared bus; beans itself is not edited
 * here. The edit controls on every row open MyGoodsBoxAddressActivity with that row's adid and
 * is_default as extras.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.my.MyGoodsBoxAddressActivity;
import com.lantenix.bean.my.MD_Address;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.MallApi;
import com.lantenix.ottoevent.RefreshAddressEvent;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class ReceivingAddressAdapter extends RecyclerView.Adapter<ReceivingAddressAdapter.ViewHolder> {

    Context mContext;
    /**
     * The constructor stores the caller's list by reference, so rows show whatever that list holds
     * when a bind happens.
     */
    ArrayList<MD_Address> beans;
    int imgWidth;
    RelativeLayout.LayoutParams imgParams = null;

    public ReceivingAddressAdapter(Context mContext, ArrayList<MD_Address> beans) {
        this.mContext = mContext;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not asked to read from a null
        // beans.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MD_Address data = beans.get(position);
        holder.name.setText(data.getName());
        holder.phone.setText(data.getPhone());
        holder.address.setText(data.getAddress());
        // These values are captured as finals per bind, so the listeners created below keep this
        // row's adid and flag even after the holder is later rebound to another position.
        final String adid = data.getAdid();
        final String is_default = data.getIs_default();
        // The comparison is null-safe: null or any value other than "1" goes to the non-default
        // branch. Every view property set in one branch is set again in the other, so a recycled
        // holder does not keep the previous row's look.
        if ("1".equals(data.getIs_default())) {
            holder.select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.multi_selected_img));
            holder.top_line.setVisibility(View.VISIBLE);
            holder.bottom_line.setVisibility(View.VISIBLE);
            holder.del_lable.setVisibility(View.GONE);
            holder.del_img.setVisibility(View.GONE);
            holder.content.setBackgroundColor(mContext.getResources().getColor(R.color.bg_address_default));
            holder.select.setOnClickListener(null);
        } else {
            holder.select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.multi_unselected_kong_img));
            holder.top_line.setVisibility(View.GONE);
            holder.bottom_line.setVisibility(View.GONE);
            holder.del_lable.setVisibility(View.VISIBLE);
            holder.del_img.setVisibility(View.VISIBLE);
            holder.content.setBackgroundColor(mContext.getResources().getColor(R.color.WHITE));
            // Listeners are set only in this branch; a holder recycled from a non-default row into
            // the default row has its set-default listener cleared, and its delete controls stay hidden.
            holder.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request leaves beans unchanged. On success it toasts the server's
                    // errorMsg and posts RefreshAddressEvent for subscribers, and didFail does
                    // nothing.
                    MallApi.setDefaultAddress(mContext, adid, new JsonResponseListener() {
                        @Override
                        public void didSuccess(String methodName, JSONObject result) {
                            ToastUtil.getInstance().showToast(mContext, result.getString("errorMsg"));
                            BusProvider.getInstance().post(new RefreshAddressEvent());
                        }

                        @Override
                        public void didFail(String methodName, String errMsg) {

                        }
                    }).execute();
                }
            });
            // Both delete controls get their own listener for the same adid, so either one opens
            // the same confirmation dialog.
            holder.del_img.setOnClickListener(new DelAddressOnclick(adid));
            holder.del_lable.setOnClickListener(new DelAddressOnclick(adid));
        }
        // Edit listeners are set on default and non-default rows alike, and they pass is_default
        // so the edit screen receives this row's current flag.
        holder.edit_img.setOnClickListener(new EditAddressOnclick(adid, is_default));
        holder.edit_lable.setOnClickListener(new EditAddressOnclick(adid, is_default));
    }

    @Override
    public ReceivingAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_receivingaddress, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.select)
        ImageView select;
        @Bind(R.id.top_line)
        ImageView top_line;
        @Bind(R.id.bottom_line)
        ImageView bottom_line;
        @Bind(R.id.del_lable)
        TextView del_lable;
        @Bind(R.id.del_img)
        ImageView del_img;
        @Bind(R.id.edit_img)
        ImageView edit_img;
        @Bind(R.id.edit_lable)
        TextView edit_lable;
        @Bind(R.id.content)
        RelativeLayout content;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @Bind field from itemView here, before onBindViewHolder
            // reads them. A layout lacking one of these ids fails at this call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {

        }
    }

    class EditAddressOnclick implements View.OnClickListener {
        private String adid, is_default;

        public EditAddressOnclick(String adid, String is_default) {
            this.adid = adid;
            this.is_default = is_default;
        }

        @Override
        public void onClick(View view) {
            // The extra keys "adid" and "is_default" are the only data passed to
            // MyGoodsBoxAddressActivity. Renaming either key changes what that screen receives.
            Intent intent = new Intent(mContext, MyGoodsBoxAddressActivity.class);
            intent.putExtra("adid", adid);
            intent.putExtra("is_default", is_default);
            mContext.startActivity(intent);
        }
    }

    class DelAddressOnclick implements View.OnClickListener {
        String adid;

        public DelAddressOnclick(String adid) {
            this.adid = adid;
        }

        @Override
        public void onClick(View view) {
            final NiftyDialog dialog = (NiftyDialog) IocContainer.getShare().get(DialogFactory.class).showTwoButtonDialog(mContext, "删除地址", "确定删除该地址?", "手抖了下", "是的", new DialogClickListener() {
                @Override
                public void onClick(int which) {
                    // Only the BUTTON_NEGATIVE code reported by the two-button dialog sends the
                    // delete request. Any other code falls out of the switch with no action.
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            MallApi.deleteAddress(mContext, adid, new JsonResponseListener() {
                                @Override
                                public void didSuccess(String methodName, JSONObject result) {
                                    ToastUtil.getInstance().showToast(mContext, result.getString("errorMsg"));
                                    BusProvider.getInstance().post(new RefreshAddressEvent());
                                }

                                @Override
                                public void didFail(String methodName, String errMsg) {
                                    // On failure, a fixed message is shown instead of errMsg and
                                    // no refresh event is posted, so the list stays as it was.
                                    ToastUtil.getInstance().showToast(mContext, "删除失败！");
                                }
                            }).execute();
                            break;
                    }
                }
            });

        }
    }
}
