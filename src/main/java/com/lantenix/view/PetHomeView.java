/*
 * Inflates the pet page header and fetches the pet by id through ApiClient, with itself as the
 * response listener. It then fills the name, the age and breed line, the photo, the banner and the
 * two tab labels from the reply. Only the first successful reply also hands the pet to the
 * PetInfoListener and asks it to restore its tab; later replies only refresh the header. Tab taps
 * recolour the tabs and are passed on to the TabSelectListener, so both listeners should be set
 * before setPetId starts the first request.
 */
package com.lantenix.view;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.my.PetHomePageActivity;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.ApiClient;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lidroid.xutils.BitmapUtils;

/**
 * The head of a pet's home page (banner, photo, name, age and breed, the 成长/故事 tabs), added
 * above the page's lists as activityStack. It loads the pet, tells the page (onPetLoaded, then
 * restoreTab) and hands tab taps to the page.
 */
public class PetHomeView implements View.OnClickListener, JsonResponseListener {

	PetHomePageActivity activity;
	public View activityStack;
	public DBPetEntity petEntity;
	String petId;
	ImageView bannerImage;
	CCHeadImageView headImage;
	TextView nickText;
	TextView infoText;
	TextView[] tabs;
	BitmapUtils bitmapUtils;
	PetInfoListener petInfoListener;
	TabSelectListener tabSelectListener;
	UploadTypeListener uploadTypeListener;

	public PetHomeView(PetHomePageActivity activity) {
		this.activity = activity;
		bitmapUtils = new BitmapUtils(activity);
		// Inflated without a parent, so the page can add activityStack wherever it places the
		// header.
		activityStack = LayoutInflater.from(activity).inflate(R.layout.layout_pet_home_head, null);
		bannerImage = (ImageView) activityStack.findViewById(R.id.pet_home_bg);
		headImage = (CCHeadImageView) activityStack.findViewById(R.id.pet_head);
		nickText = (TextView) activityStack.findViewById(R.id.pet_nick);
		infoText = (TextView) activityStack.findViewById(R.id.pet_info);
		tabs = new TextView[] { (TextView) activityStack.findViewById(R.id.friends),
				(TextView) activityStack.findViewById(R.id.relative) };
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
	}

	/**
	 * Setting the id starts a load straight away.
	 */
	public void setPetId(String petId) {
		this.petId = petId;
		refresh();
	}

	public void setPetInfoListener(PetInfoListener petInfoListener) {
		this.petInfoListener = petInfoListener;
	}

	public void setTabSelectListener(TabSelectListener tabSelectListener) {
		this.tabSelectListener = tabSelectListener;
	}

	/** The page that reloads its lists when an upload of the pet is done. */
	public void setUploadTypeListener(UploadTypeListener uploadTypeListener) {
		this.uploadTypeListener = uploadTypeListener;
	}

	/** Loads the pet again. */
	public void refresh() {
		// Uses petId as it stands, so setPetId must have run first.
		ApiClient.getInstance().requestPetDetail(petId, this, activity).execute();
	}

	public void setBanner(String imgUrl) {
		// An empty url leaves whatever banner was already shown.
		if (!StringUtils.isEmpty(imgUrl)) {
			bitmapUtils.display(bannerImage, imgUrl);
		}
	}

	/** Marks tab 0 (成长) or 1 (故事). */
	public void selectTab(int position) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(activity.getResources().getColor(
					i == position ? R.color.font_color_red : R.color.font_color_black));
		}
	}

	@Override
	public void onClick(View v) {
		// Any view other than the first tab counts as the second, position 1.
		int position = v == tabs[0] ? 0 : 1;
		selectTab(position);
		if (tabSelectListener != null) {
			tabSelectListener.onTabSelected(position);
		}
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		JSONObject data = result.getJSONObject("data");
		// The reply's data either wraps the pet in pet_info or is the pet itself; both cases end
		// up as the JSON text that is parsed.
		String pet = data.containsKey("pet_info") ? data.getString("pet_info") : data.toJSONString();
		// Read before petEntity is replaced, so it is true only for the first reply since
		// construction.
		boolean first = petEntity == null;
		petEntity = JSON.parseObject(pet, DBPetEntity.class);
		nickText.setText(petEntity.getPetname());
		infoText.setText(petEntity.getAge() + "  " + petEntity.getType_name());
		// Html turns the break tag into a new line, giving a count above each tab name, e.g. 12
		// over 成长.
		tabs[0].setText(Html.fromHtml(petEntity.getPicnum() + "<br/>成长"));
		tabs[1].setText(Html.fromHtml(petEntity.getStorynum() + "<br/>故事"));
		bitmapUtils.display(headImage.getHeadView(), petEntity.getPhoto());
		setBanner(petEntity.getBanner());
		// Skipped on every refresh, and skipped for good if no listener was set when the first
		// reply came.
		if (first && petInfoListener != null) {
			petInfoListener.onPetLoaded(petEntity);
			petInfoListener.restoreTab();
		}
	}
}
