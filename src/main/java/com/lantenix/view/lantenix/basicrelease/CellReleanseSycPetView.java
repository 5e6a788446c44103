/*
 * Lets the user pick one pet for the release from a RadioListView of avatars. The list is built
 * only on the first initViews call for this view, while radioListView is still null; later binds
 * change nothing. It holds the current user's pets, preceded by a blank MD_PetInfo when the model
 * has a channel. selectOnitem then posts the chosen entry's pid in a LocationSelectEvent tagged
 * with the CELL_PET ordinal.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.bean.release.MD_SycPet;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.RadioListView;
import com.lantenix.view.widget.RadioListView.OnItemListener;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class CellReleanseSycPetView extends RelativeLayout implements AdapterItem<MD_SycPet>,OnItemListener {

    TextView lable;
    ImageView ico;
    LinearLayout pet_layout;
    RadioListView radioListView;
    /**
     * Positions here match the RadioListView's positions, so selectOnitem can index this list
     * directly.
     */
    ArrayList<MD_PetInfo> pets = new ArrayList<MD_PetInfo>();
    public CellReleanseSycPetView(Context context) {
        super(context);
        initView(context);
    }

    public CellReleanseSycPetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellReleanseSycPetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_release_sycpet_view, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_release_sycpet_view;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_SycPet model, final int position) {
            ico = holder.getView(R.id.icon);
            lable = holder.getView(R.id.title);
            pet_layout = holder.getView(R.id.pet_layout);
            Context context = getContext();
            // The guard keeps pets filled only once; without it, each rebind would append the
            // user's pets again and add another RadioListView to pet_layout.
            if (radioListView == null){
                //初始化
                pet_layout.removeAllViews();
                radioListView = new RadioListView(context);
                radioListView.setChannel(model.getChannel());
                radioListView.setOnItemListener(this);
                if (!StrUtil.isEmpty(model.getChannel())) {
                    // The blank entry takes position 0 and shifts every real pet by one. For
                    // example, with a channel set and two pets, position 1 is the first pet.
                    MD_PetInfo blankPet = new MD_PetInfo();
                    pets.add(blankPet);
                }
                ArrayList<MD_PetInfo> pet =  XUserMannager.getInstance().getUserInfo().getPets();
                pets.addAll(pet);
                // Avatars are square, 40dp on each side, converted to pixels.
                int avatarWidth = ViewUtil.dip2px(context, 40);
                radioListView.initView(pets, 1, avatarWidth, avatarWidth);
                pet_layout.addView(radioListView);
                // The icon and title are also set only on this first bind.
                ico.setImageDrawable(getResources().getDrawable(model.getImgResId()));
                lable.setText(model.getLable());
            }
    }


    @Override
    public void selectOnitem(int position) {
        MD_PetInfo petinfo = pets.get(position);
        BusProvider.getInstance().post(new LocationSelectEvent("",petinfo.getPid(),"","", Enum_ReleaseType.CELL_PET.ordinal(),""));
    }
}
