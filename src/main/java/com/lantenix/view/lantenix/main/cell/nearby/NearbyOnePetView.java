/*
 * Binds one MD_SideList pet entry into v_nearby_one_pet. It loads the avatar at the 200 by 200
 * size ImageUtil builds into the URL and shows the pet name. It then passes the relation status
 * and the uid to BtnSideView, which is responsible for drawing the button.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.widget.TextView;

public class NearbyOnePetView extends RelativeLayout implements AdapterItem<MD_SideList> {
    SimpleDraweeView pet_head;
    TextView pet_name;
    BtnSideView btn_side;
    Context mContext;

    public NearbyOnePetView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyOnePetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyOnePetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_one_pet;
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's children hang directly under this
     * view, which is the view getLayout returns.
     */
    protected void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.v_nearby_one_pet, this, true);
    }


    @Override
    public void initViews(ViewHolder holder, MD_SideList pet, int position) {
        pet_head = (SimpleDraweeView) holder.getView(R.id.pet_head);
        pet_name = (TextView) holder.getView(R.id.pet_name);
        btn_side = (BtnSideView) holder.getView(R.id.btn_side);

        // ImageUtil rewrites the avatar URL to request a 200x200 version before Fresco loads it.
        pet_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, pet.getAvatar())));
        pet_name.setText(pet.getPetname());

        // The status is converted to a string and parsed back into an int. When that string is
        // empty, the button is initialised with status 2 instead; the uid is passed in both cases.
        String rlstatus = String.valueOf(pet.getRlstatus());
        if (!StrUtil.isEmpty(rlstatus)) {
            btn_side.initData(Integer.parseInt(rlstatus), pet.getUid());
        } else {
            btn_side.initData(2, pet.getUid());
        }
    }

}
