/*
 * Shows one user's pets in v_nearby_pets. It sets a count label, then fills each SimpleDraweeView
 * child of pet_layout with a pet thumbnail in list order, hiding the slots once the list runs out.
 * It also sets up a wish button. Tapping a thumbnail opens that pet's page through IntentPushUtil.
 * Tapping the wish button posts a NearbyOnItemClickEvent of type 0 with the row position on the
 * event bus, but only while fewer than three wishes exist.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.MD_NearbyPets;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.NearbyOnItemClickEvent;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

public class NearbyPetsView extends RelativeLayout implements AdapterItem<MD_NearbyPets> {
    LinearLayout pet_layout = null;
    TextView pets_text = null;
    TextView make_wish_text = null;
    Context mContext;

    public NearbyPetsView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyPetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyPetsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_pets;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.v_nearby_pets, this, true);
    }


    @Override
    public void initViews(ViewHolder holder, final MD_NearbyPets pets, final int position) {
        pet_layout = (LinearLayout) holder.getView(R.id.pet_layout);
        pets_text = (TextView) holder.getView(R.id.pets_text);
        make_wish_text = (TextView) holder.getView(R.id.make_wish_text);

        // A null list shows 0 pets. A count larger than the list length gets the 等 prefix; for
        // example, a count of 12 with 4 listed shows "等12只宠物". Otherwise the count is shown on its
        // own.
        if (pets.getPets_list() == null) {
            pets_text.setText("0只宠物");
        } else {
            if (pets.getPets_count() > pets.getPets_list().size()) {
                pets_text.setText("等" + pets.getPets_count() + "只宠物");
            } else {
                pets_text.setText(pets.getPets_count() + "只宠物");
            }
        }

        // pet_index advances only for SimpleDraweeView children, so other children of pet_layout
        // are skipped without using up a pet. For example, with 5 image slots and 3 pets, slots 0
        // to 2 show pets and slots 3 and 4 are hidden.
        int pet_index = 0;
        for (int i = 0; i < pet_layout.getChildCount(); i++) {
            View v = pet_layout.getChildAt(i);
            if (!(v instanceof SimpleDraweeView)) {
                continue; //跳出本次循环，进入下一次循环。
            }

            if (pets.getPets_list() == null || pet_index >= pets.getPets_list().size()) {
                v.setVisibility(View.GONE);
            } else {
                String url = pets.getPets_list().get(pet_index).getPhoto();
                // pid is captured separately for each slot, so each thumbnail opens its own pet's
                // page.
                final String pid = pets.getPets_list().get(pet_index).getPid();
                SimpleDraweeView sdv = ((SimpleDraweeView) v);
                // Requests an image 50dp square, converted to pixels; at 3x density that is
                // "150X150".
                String imgSize = ViewUtil.dip2px(getContext(), 50) + "X" + ViewUtil.dip2px(getContext(), 50);
                sdv.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(imgSize, url)));
                sdv.setVisibility(View.VISIBLE);
                sdv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentPushUtil.pushToPetHome(getContext(), pid);
                    }
                });
            }
            pet_index += 1;
        }

        // When myself is "0", the wish button is hidden; any other value, null included, shows it.
        if ("0".equals(pets.getMyself())) {
            make_wish_text.setVisibility(View.GONE);
        } else {
            make_wish_text.setVisibility(View.VISIBLE);
        }

        make_wish_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than three wishes, a tap posts event type 0 with this row's position.
                // With three or more, it only shows a toast.
                if(pets.getXinYuanCount() < 3){
                    BusProvider.getInstance().post(new NearbyOnItemClickEvent(0, position));
                } else {
                    ToastUtil.getInstance().showToast(getContext(), "sorry只能发三个心愿....");
                }
            }
        });
    }
}
