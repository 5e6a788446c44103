/*
 * Fills a pet card in a user-home list from an MD_PetInfo: a photo, the pet name, and a line with
 * age and breed. Unlike the other items, it has no binder. Instead, initViews looks up the three
 * child views through the holder on every call and stores them in fields before writing to them.
 * The constructor inflates the layout into this view.
 */
package com.lantenix.view.lantenix.user.home;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

public class UserListItemPetView extends RelativeLayout implements AdapterItem<MD_PetInfo> {

	Context mContext = null;
	SimpleDraweeView user_pet_image;//图片
	TextView content_title_text;//宠物名
	TextView ptconten_text;//宠物信息
	public UserListItemPetView(Context context) {
		super(context);
		initView(context);
	}

	public UserListItemPetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public UserListItemPetView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.user_list_pet_item;
	}

	@Override
	public View getLayout() {
		return this;
	}

	protected void initView(Context context) {
		this.mContext = context;
		LayoutInflater.from(context).inflate(R.layout.user_list_pet_item, this, true);
	}

	@Override
	public void initViews(ViewHolder holder, final MD_PetInfo content, int position) {
		user_pet_image = (SimpleDraweeView) holder.getView(R.id.user_pet_image);
		content_title_text = (TextView) holder.getView(R.id.content_title_text);
		ptconten_text = (TextView) holder.getView(R.id.ptconten_text);

		// Only sets an image when a photo exists; otherwise the image view is cleared.
		if (!StrUtil.isEmpty(content.getPhoto())) {
			user_pet_image.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, content.getPhoto())));
		} else {
			user_pet_image.setImageURI((Uri) null);
		}


		content_title_text.setText(content.getPetname());

		// Sex is compared as the string "1" with the constant first, so a null sex falls to the
		// else branch. The two branches differ only in the font colour of the breed text.
		if ("1".equals(content.getSex())) {

			// The age is followed by four non-breaking spaces, which Html.fromHtml keeps where
			// ordinary spaces would collapse. After them come the breed label and the type name.
			ptconten_text.setText(Html.fromHtml("<html><body>" + content.getAge() + "&nbsp;&nbsp;&nbsp;&nbsp;"+"<font color=\"#46D3FE\">品种:" + content.getType_name() + "</font></body></html>"));
		} else {
			ptconten_text.setText(Html.fromHtml("<html><body>" + content.getAge() + "&nbsp;&nbsp;&nbsp;&nbsp;"+"<font color=\"#FEB3D4\">品种:" + content.getType_name() + "</font></body></html>"));
		}
	}


}
