/*
 * Sign-up form for a poll: the user picks a pet, chooses an image, writes a description and
 * submits everything as an upload. initData fills in the current pet and requests the pet list
 * through the petlist callback. The pet can change through the popup or through handleResult. The
 * image arrives through the public setImage, after ChooseImageDirectoryActivity was opened from
 * here. The right button either submits or, when editing is true, unlocks and clears the form.
 * Submitting reads applyInfo, which must already be set.
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.my.ChooseImageDirectoryActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.TaskManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.find.pk.PkApplyInfo;
import com.lantenix.net.NetRequest;
import com.lantenix.net.UploadRequest;
import com.lantenix.net.api.PkApi;
import com.lantenix.popup.PetSelectPopup;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class IWantSignupActivity extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.pet_select)
	Button petSelectButton;
	@ViewInject(R.id.default_promt)
	Button promptButton;
	@ViewInject(R.id.doing_btn_detail)
	LinearLayout detailLayout;
	@ViewInject(R.id.sign_up_add_img)
	ImageView addImage;
	@ViewInject(R.id.doing_img)
	ImageView pkImage;
	@ViewInject(R.id.doing_st_img)
	ImageView statusImage;
	@ViewInject(R.id.description)
	EditText descriptionInput;
	ImageView rightButton;
	/**
	 * Null or empty blocks submission. setImage sets it, and a retry resets it to "".
	 */
	String imagePath;
	@ViewInject(R.id.progress_bar)
	ProgressBar progressBar;
	/**
	 * When true, the right button resets the form instead of submitting it.
	 */
	boolean editing;

	PkApplyInfo applyInfo;
	ArrayList<DBPetEntity> pets;
	String extra;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_pk_sign_up);
		navBar = setupNavBar();
		navBar.setTitleText("马上报名");
		navBar.setLogo(R.drawable.drop_back);
		rightButton = addRightImageButton(R.drawable.drop_btn_ok);

		initData();
		setListeners();
	}

	private void initData() {
		pets = new ArrayList<DBPetEntity>();
		DBPetEntity pet = UserManager.getInstance().getCurrentPet();
		if (pet != null) {
			petSelectButton.setText(pet.getPetname());
			// The pet id is kept as the button tag; submitSignup casts that tag to String. With no
			// current pet the tag stays null, and null is what gets sent.
			petSelectButton.setTag(pet.getPid());
		}

		petlist callback = new petlist(this);
		NetRequest request = PkApi.getInstance().getPetList(callback, this);
		RequestManager.getInstance().addRequest(request);
	}

	private void setListeners() {
		petSelectButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		promptButton.setOnClickListener(this);
		detailLayout.setOnClickListener(this);
		addImage.setOnClickListener(this);
	}

	@Override
	public void handleResult(Object result) {
		super.handleResult(result);
		// Treats every result as a DBPetEntity; any other result type fails this cast.
		DBPetEntity pet = (DBPetEntity) result;
		petSelectButton.setText(pet.getPetname());
		petSelectButton.setTag(pet.getPid());
	}

	/**
	 * 报名
	 */
	private void submitSignup() {
		String description = descriptionInput.getText().toString();

		// The checks run in order, so when both fields are empty only the image message is shown.
		if (StringUtils.isEmpty(imagePath)) {
			ToastUtils.show("请选择参赛图片！");
		} else if (StringUtils.isEmpty(description)) {
			ToastUtils.show("请填写图片描述！");
		} else {
			progressBar.setVisibility(View.VISIBLE);
			showLoadingDialog();

			PetSignupCallback callBack = new PetSignupCallback(this);

			// applyInfo must be non-null here or this call throws. extra is passed as it is,
			// possibly null.
			UploadRequest request = PkApi.getInstance().signup(applyInfo.getPkid(),
					(String) petSelectButton.getTag(), imagePath, description, extra, callBack);

			// The upload goes through TaskManager, unlike the plain requests sent through
			// RequestManager.
			TaskManager.getInstance().addTask(request);
		}
	}

	public void setImage(String info) {
		imagePath = info;
		// A remote path is displayed through the bitmap utilities, and a local file goes to
		// runAsyncTask. If the file is missing the error is only printed, and imagePath still
		// keeps the value.
		if (!BitmapFileSaver.isLocalFile(info)) {
			getBitmapUtils().display(addImage, info);
		} else {
			try {
				runAsyncTask(info);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pet_select:
			PetSelectPopup petSelectPopup = new PetSelectPopup(petSelectButton, this, pets);
			petSelectPopup.showAsDropDown(petSelectButton, 2, 5);
			petSelectPopup.setOnPetSelectedListener(new PetSelectedCallback(this));

			break;
		case R.id.default_promt:
			promptButton.setVisibility(View.GONE);
			break;
		case R.id.sign_up_add_img:
			// 选择照片
			Intent intent = new Intent(this, ChooseImageDirectoryActivity.class);
			intent.putExtra("from", "pk");
			startActivity(intent);
			break;
		case R.id.btn_right:

			if (editing) {
				// RETRY
				editing = false;

				// Puts the OK icon back on the right button, then unlocks the inputs that had been
				// locked.
				addRightImageButton(R.drawable.drop_btn_ok);
				statusImage.setVisibility(View.GONE);
				addImage.setClickable(true);
				descriptionInput.setEnabled(true);
				petSelectButton.setEnabled(true);

				// Clears both the preview and the path, so a new image must be chosen before
				// submitting again.
				addImage.setImageBitmap(null);
				imagePath = "";

			} else {
				submitSignup();
			}

			break;
		case R.id.doing_btn_detail:
			if (applyInfo != null) {
				Intent intent2 = new Intent(this, WebViewActivity.class);
				String url = "http://api.community.example/v2/pk.html?do=detail&pkid=" + applyInfo.getPkid();
				intent2.putExtra("url", url);
				startActivity(intent2);
			}
			break;
		default:
			break;
		}

	}
	
}
