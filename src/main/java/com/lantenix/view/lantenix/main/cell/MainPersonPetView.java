/*
 * Binds a pet card from an MD_PetInfo: a rounded avatar with a border colored by sex, the pet name
 * on a matching background, and the pet type with an icon chosen by type. Tapping the avatar or
 * the name pushes to the pet's home page by pid. Tapping the type opens MainJuheActivity with type
 * "pttype" and the pet's type id, unless the current context is already that activity.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.main.MainJuheActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

public class MainPersonPetView extends RelativeLayout implements AdapterItem<MD_PetInfo> {

	SimpleDraweeView img_head;
	TextView txt_pet_name;
	TextView txt_type_name;
	View layout_pet;

	public MainPersonPetView(Context context) {
		super(context);
		initView(context);
	}

	public MainPersonPetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MainPersonPetView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.layout_main_person_pets;
	}

	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_main_person_pets, this, true);
	}

	@Override
	public void initViews(ViewHolder viewHolder, final MD_PetInfo bean, int position) {

		img_head = (SimpleDraweeView) viewHolder.getView(R.id.img_head);
		txt_pet_name = (TextView) viewHolder.getView(R.id.txt_pet_name);
		txt_type_name = (TextView) viewHolder.getView(R.id.txt_type_name);
		layout_pet = viewHolder.getView(R.id.layout_pet);

		img_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, bean.getPhoto())));
		// The placeholder is centered without scaling up and shows while the photo loads.
		img_head.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.mipmap.pet_head_default), ScalingUtils.ScaleType.CENTER_INSIDE);
		txt_type_name.setText(bean.getPtname());
		txt_type_name.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored when the context is already a MainJuheActivity, so no second
				// copy of it is started from within it.
				if (!(getContext() instanceof MainJuheActivity)) {
					Intent intent = new Intent(getContext(), MainJuheActivity.class);
					intent.putExtra("type", "pttype");
					// The type id is concatenated onto an empty string so the extra is always sent
					// as a String.
					intent.putExtra("id", "" + bean.getPttype());
					getContext().startActivity(intent);
				}
			}
		});
		txt_pet_name.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentPushUtil.pushToPetHome(getContext(), bean.getPid());
			}
		});
		img_head.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentPushUtil.pushToPetHome(getContext(), bean.getPid());
			}
		});
		// The rounding params are read from the hierarchy, changed below, then written back with
		// setRoundingParams. The new border only takes effect once they are set again.
		RoundingParams roundingParams = img_head.getHierarchy().getRoundingParams();
		// Sex "1" picks the boy border color and the man-styled name background. Any other value,
		// including null, picks the grid color and the default background. Both borders are 2dp
		// wide.
		if ("1".equals(bean.getSex())) {
			txt_pet_name.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corners_stroke_petname_man));
			roundingParams.setBorder(ColorUtil.getColor(getContext(), R.color.base_boy_deep), ViewUtil.dip2px(getContext(), 2));
		} else {
			txt_pet_name.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corners_stroke_petname));
			roundingParams.setBorder(ColorUtil.getColor(getContext(), R.color.base_grid_deep), ViewUtil.dip2px(getContext(), 2));
		}
		txt_pet_name.setText(bean.getPetname());
		// Padding is applied after the background, because setting a background drawable can
		// replace the view's padding with the drawable's own. The name gets 20dp on the left and
		// 10dp on the right.
		txt_pet_name.setPadding(ViewUtil.dip2px(getContext(), 20), 0, ViewUtil.dip2px(getContext(), 10), 0);
		img_head.getHierarchy().setRoundingParams(roundingParams);
		// Types "1" and "2" each have their own left icon; any other type, including null, uses
		// the generic icon.
		if ("1".equals(bean.getType())) {
			ViewUtil.setTextViewDrawLeft(txt_type_name, R.mipmap.pet_type_one);
		} else if ("2".equals(bean.getType())) {
			ViewUtil.setTextViewDrawLeft(txt_type_name, R.mipmap.pet_type_two);
		} else {
			ViewUtil.setTextViewDrawLeft(txt_type_name, R.mipmap.pet_type_other);
		}
	}

}
