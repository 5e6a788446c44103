/*
 * Shows one pet's profile as a form that is read-only, editable, or blank for adding, chosen from
 * the intent extras and the logged-in user. A passed-in DBPetEntity fills the form at once, and a
 * detail request is then queued to refresh it. Each picker sets pickType before it opens, so that
 * onTagSelected and handleResult know which field the returned data belongs to. Buttons keep the
 * chosen id in their tag and the display name in their text. On submit, the three item lists and
 * their free text are joined into "ids|text" strings and sent with those tags.
 */
package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.my.EntityAdapter;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.listener.ActionListener;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.TaskManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.TagEntity;
import com.lantenix.model.my.AbstractEntity;
import com.lantenix.model.my.BreedEntity;
import com.lantenix.model.my.PetInfoEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.api.ApiClient;
import com.lantenix.popup.TagListPopupWindow;
import com.lantenix.popup.TagSelectListener;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.view.CCGridView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;

/**
 * 宠物资料
 */
public class PetInfoActivity extends BaseActivity implements
		OnClickListener, ActionListener, TagSelectListener {

	/**
	 * Right navigation button; for the user's own pet the first tap switches to edit mode and the
	 * next tap submits.
	 */
	private ImageView rightImageButton;
	/**
	 * Each adapter wraps the list of the same name, so the lists are changed in place and then the
	 * adapter is notified.
	 */
	EntityAdapter specialtyAdapter;
	EntityAdapter likeAdapter;
	EntityAdapter noLikeAdapter;
	ArrayList<AbstractEntity> specialtyList;
	ArrayList<AbstractEntity> likeList;
	ArrayList<AbstractEntity> noLikeList;

	/**
	 * Top-level breed choices with ids "1" to "3", filled by loadTags and shown in the breed
	 * popup.
	 */
	private ArrayList<TagEntity> breedTags;
	/**
	 * Status choices with ids "0" to "4"; the ids match the codes handled in setStatusText.
	 */
	private ArrayList<TagEntity> statusTags;

	PetInfoEntity petInfo;

	/**
	 * Names the open picker: "breed", "state", "breedChild", "specialty", "likes" or "hates"; it
	 * must be set before the picker opens.
	 */
	private String pickType;
	
	/**
	 * "1" for male and "2" for female, set only by the radio listeners and sent unchanged on
	 * submit.
	 */
	String sex;

	/**
	 * True in add mode from the start, and set after the first tap on the edit button; while true
	 * the right button submits.
	 */
	private boolean editMode = false;

	private TagListPopupWindow popup;

	@ViewInject(R.id.pet_nick)
	EditText nickEdit;
	@ViewInject(R.id.custom_tc)
	EditText specialtyEdit;
	@ViewInject(R.id.like_somting)
	EditText likeEdit;
	@ViewInject(R.id.no_like_somting)
	EditText noLikeEdit;
	@ViewInject(R.id.no_like_btn)
	Button noLikeButton;
	@ViewInject(R.id.specialty_content)
	Button specialtyButton;
	@ViewInject(R.id.like_btn)
	Button likeButton;
	@ViewInject(R.id.breed_content)
	Button breedButton;
	@ViewInject(R.id.breed_child_content)
	Button breedChildButton;
	@ViewInject(R.id.upload_head_btn)
	Button uploadHeadButton;
	@ViewInject(R.id.status_content)
	Button statusButton;
	@ViewInject(R.id.male)
	RadioButton maleRadio;
	@ViewInject(R.id.female)
	RadioButton femaleRadio;
	@ViewInject(R.id.birthday)
	TextView birthdayView;
	@ViewInject(R.id.pet_head)
	ImageView petHeadImage;
	@ViewInject(R.id.specialty_grid)
	CCGridView specialtyGrid;
	@ViewInject(R.id.like_grid)
	CCGridView likeGrid;
	@ViewInject(R.id.no_like_grid)
	CCGridView noLikeGrid;
	@ViewInject(R.id.del_pet_layout)
	LinearLayout delPetLayout;
	@ViewInject(R.id.del_pet)
	Button delPetButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lists must exist before the adapters that wrap them are built.
		setContentLayout(R.layout.layout_pet_info);
		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);
		rightImageButton = addRightImageButton(R.drawable.drop_btn_ok);
		specialtyList = new ArrayList<AbstractEntity>();
		likeList = new ArrayList<AbstractEntity>();
		noLikeList = new ArrayList<AbstractEntity>();
		breedTags = new ArrayList<TagEntity>();
		statusTags = new ArrayList<TagEntity>();
		specialtyAdapter = new EntityAdapter(PetInfoActivity.this, specialtyList);
		likeAdapter = new EntityAdapter(PetInfoActivity.this, likeList);
		noLikeAdapter = new EntityAdapter(PetInfoActivity.this, noLikeList);
		
		Intent intent = getIntent();
		DBPetEntity dbPetEntity=(DBPetEntity) intent.getSerializableExtra("dbPetEntity");
		String myactiviy =intent.getStringExtra("myactiviy");
		// An existing pet is shown at once from its local copy; the queued detail request then
		// supplies the remaining fields.
		if(dbPetEntity!=null){
			PetInfoEntity petInfoEntity = convertToPetInfo(dbPetEntity);
			fillForm(petInfoEntity);
			loadPetInfo(dbPetEntity.getPid());
		}
		// With the "notpet" extra set to "yes" the form stays enabled, editMode starts true, and
		// the right button saves a new pet.
		if("yes".equals(intent.getStringExtra("notpet"))){//添加宠物
			editMode=true;
			navBar.setTitleText("添加宠物");
		}else{
			// With nobody logged in, the profile is view-only and the right button is hidden.
			if(UserManager.getInstance().getCurrentUser()==null){
				navBar.setTitleText("宠物资料");
				rightImageButton.setVisibility(View.GONE);
				hideOptionalViews();
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				// 设置是否弹出键盘
				setFieldsEnabled(false);
			}else if(UserManager.getInstance().getCurrentUser().uid.equals(dbPetEntity.getUid())){//显示自己的宠物资料
				navBar.setTitleText("宠物资料");
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				// 隐藏键盘
				if(!StringUtils.isEmpty(myactiviy)){
					delPetLayout.setVisibility(View.VISIBLE);
				}
				hideOptionalViews();
				setFieldsEnabled(false);
				// The right button starts as an edit icon; onClick swaps it back to the OK icon
				// when editing begins.
				rightImageButton.setImageDrawable(getResources().getDrawable(R.drawable.pet_info_btn_edit_selector));
			}else{//显示与别人的宠物资料
				navBar.setTitleText("宠物资料");
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				rightImageButton.setVisibility(View.GONE);
				hideOptionalViews();
				setFieldsEnabled(false);
			}
		}
		// Listeners are attached after fillForm, so the radio checks made while filling the form
		// do not pass through them.
		bindListeners();
		loadTags();
	}



	/**
	 * Copies only birth, photo, name, pid and sex; breed, status and item fields come later from
	 * the detail request.
	 */
	private PetInfoEntity convertToPetInfo(DBPetEntity dbPetEntity) {
		PetInfoEntity info=new PetInfoEntity();
		info.setBirth(dbPetEntity.getBirth());
		info.setPhoto(dbPetEntity.getPhoto());
		info.setPetname(dbPetEntity.getPetname());
		info.setPid(dbPetEntity.getPid());
		info.setSex(dbPetEntity.getSex());
		return info;
	}

	/**
	 * The request is handed to RequestManager rather than run here, and PetDetailCallback gets
	 * this activity.
	 */
	private void loadPetInfo(String pid) {
		NetRequest request=ApiClient.getInstance().requestPetDetail(pid, new PetDetailCallback(this), this);
		RequestManager.getInstance().addRequest(request);
	}

	private void bindListeners() {
		noLikeButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		breedButton.setOnClickListener(this);
		breedChildButton.setOnClickListener(this);
		uploadHeadButton.setOnClickListener(this);
		statusButton.setOnClickListener(this);
		specialtyButton.setOnClickListener(this);
		rightImageButton.setOnClickListener(this);
		birthdayView.setOnClickListener(this);
		delPetButton.setOnClickListener(this);
		// Each listener acts only when its radio becomes checked, so sex always holds the last sex
		// chosen.
		maleRadio.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean value) {
				if(value){
					sex="1";
				}
			}
		});
		femaleRadio.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean value) {
				if(value){
					sex="2";
				}
			}
		});
	}

	private void loadTags() {
		try {
			TagEntity dog = new TagEntity("1", getResources().getString(
					R.string.pet_info_dog));
			TagEntity cat = new TagEntity("2", getResources().getString(
					R.string.pet_info_kitty));
			TagEntity other = new TagEntity("3", getResources().getString(
					R.string.pet_info_other));

			TagEntity statusNormal = new TagEntity("0", getResources()
					.getString(R.string.pet_info_normal));
			TagEntity statusMarriage = new TagEntity("1", getResources()
					.getString(R.string.pet_info_marriage));
			TagEntity statusAdoption = new TagEntity("2", getResources()
					.getString(R.string.pet_info_adoption));
			TagEntity statusLost = new TagEntity("3", getResources().getString(
					R.string.pet_info_lose));
			TagEntity statusDead = new TagEntity("4", getResources().getString(
					R.string.pet_info_dead));

			breedTags.add(dog);
			breedTags.add(cat);
			breedTags.add(other);

			// The popup lists marriage before normal; only the tag id, not the list position,
			// decides the saved value.
			statusTags.add(statusMarriage);
			statusTags.add(statusNormal);
			statusTags.add(statusAdoption);
			statusTags.add(statusLost);
			statusTags.add(statusDead);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void fillForm(PetInfoEntity petInfo) {
		//设置昵称
		nickEdit.setText(petInfo.getPetname());//宠物昵称
		// Breed and subtype buttons keep the server id in their tag, which is what submitPet
		// sends.
		breedChildButton.setText(petInfo.getType_name());
		breedChildButton.setTag(petInfo.getType());
		statusButton.setText(petInfo.getLive_stats());//宠物状态
		breedButton.setTag(petInfo.getParent_type());
		breedButton.setText(petInfo.getParent_type_name());	
		String sex=petInfo.getSex();
		//设置状态
		setStatusText(petInfo.getLive_stats());
		// The thumbnail URL is the photo path plus a size suffix, so "p1" becomes
		// "p1-100-100-c.jpg".
		StringBuffer buf = new StringBuffer(petInfo.getPhoto());
		petHeadImage.setVisibility(View.VISIBLE);
		getBitmapUtils().display(petHeadImage,
				buf.append("-100-100-c.jpg").toString());
		//设置性别
		if("1".equals(sex)){//男
			maleRadio.setChecked(true);
		} else{//女
			femaleRadio.setChecked(true);
		}
		birthdayView.setText(petInfo.getBirth());
		StringBuffer photoUrl = new StringBuffer(petInfo.getPhoto());
		getBitmapUtils().display(petHeadImage,
				photoUrl.append("-100-100-c.jpg").toString());
		specialtyEdit.setText(petInfo.getSpecialtys().getOther());
		likeEdit.setText(petInfo.getLikes().getOther());
		noLikeEdit.setText(petInfo.getHatess().getOther());
		// Grids are only shown here when their list has items; they are never hidden in this
		// method.
		specialtyGrid.setAdapter(specialtyAdapter);
		likeGrid.setAdapter(likeAdapter);
		noLikeGrid.setAdapter(noLikeAdapter);
		if (specialtyList != null && !specialtyList.isEmpty()) {
			specialtyGrid.setVisibility(View.VISIBLE);
		}
		if (likeList != null && !likeList.isEmpty()) {
			likeGrid.setVisibility(View.VISIBLE);
		}
		if (noLikeList != null && !noLikeList.isEmpty()) {
			noLikeGrid.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Dialog id 1 is the birthday picker, opened by showDialog(1) in onClick; Time.month is
		// zero-based, as DatePickerDialog expects.
		case 1: {

			Time t = new Time();
			t.setToNow();
			int year = t.year;
			int month = t.month;
			int date = t.monthDay;

			dialog = new DatePickerDialog(PetInfoActivity.this,
					birthdayListener, year, month, date);
		}
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public void onTagSelected(TagEntity tag) {
		// Routes the popup choice by pickType: a status choice sets only the status button.
		if ("state".equals(pickType)) {
			statusButton.setText(tag.getTag_name());
			statusButton.setTag(tag.getTag_id());
		} else if ("breed".equals(pickType)) {// 品种
			// Changing the breed clears the subtype, the status and all three item lists, because
			// those choices depend on the breed.
			breedButton.setText(tag.getTag_name());
			breedButton.setTag(tag.getTag_id());
			try {
				breedChildButton.setTag(null);
				breedChildButton.setText("");
				breedChildButton.setTag(null);
				breedChildButton.setText("");
				statusButton.setTag(null);
				statusButton.setText("");
				specialtyList.clear();
				likeList.clear();
				noLikeList.clear();
				specialtyAdapter.notifyDataSetChanged();
				likeAdapter.notifyDataSetChanged();
				noLikeAdapter.notifyDataSetChanged();
			} catch (Exception e) {
			}

		}
	}

	@Override
	public void handleResult(Object result) {
		// PopActivity calls this with a map of the chosen items; BreedEntity results are cast from
		// the same parameter.
		super.handleResult(result);

		if ("likes".equals(pickType)) {
			// The list is replaced, not merged, and the grid is hidden when nothing is chosen.
			fillListFromMap(result, likeList);
			if (!likeList.isEmpty()) {
				likeGrid.setVisibility(View.VISIBLE);
				likeGrid.setAdapter(likeAdapter);
			} else {
				likeGrid.setVisibility(View.GONE);
			}
		} else if ("hates".equals(pickType)) {
			fillListFromMap(result, noLikeList);
			if (!noLikeList.isEmpty()) {
				noLikeGrid.setVisibility(View.VISIBLE);
				noLikeGrid.setAdapter(noLikeAdapter);
			} else {
				noLikeGrid.setVisibility(View.GONE);
			}
		} else if ("specialty".equals(pickType)) {
			fillListFromMap(result, specialtyList);
			if (!specialtyList.isEmpty()) {
				specialtyGrid.setVisibility(View.VISIBLE);
				specialtyGrid.setAdapter(specialtyAdapter);
			} else {
				specialtyGrid.setVisibility(View.GONE);
			}

		}else if ("breedChild".equals(pickType)) {
			// A subtype result gives the id that submitPet sends and the name that is shown.
			BreedEntity breedEntity=(BreedEntity) result;
			breedChildButton.setTag(breedEntity.getPtid());
			breedChildButton.setText(breedEntity.getPtname());
		}
	}

	private void setStatusText(String status) {
		// The tag is set even for an unknown code, so the status check in submitPet passes
		// whenever a value came from the server.
		statusButton.setTag(status);
		if ("0".equals(status)) {// statusNormal;//狗狗健在
			statusButton.setText(getResources().getString(
					R.string.pet_info_normal));
		} else if ("1".equals(status)) {// statusMarriage;//狗狗已婚
			statusButton.setText(getResources().getString(
					R.string.pet_info_marriage));
		} else if ("2".equals(status)) {// statusAdoption;//已领养
			statusButton.setText(getResources().getString(
					R.string.pet_info_adoption));
		} else if ("3".equals(status)) {// statusLost;狗狗走失
			statusButton.setText(getResources().getString(
					R.string.pet_info_lose));
		} else if ("4".equals(status)) {// statusDead;//已死
			statusButton.setText(getResources().getString(
					R.string.pet_info_dead));
		}
	}

	/**
	 * Clears the list first, so a null or empty map leaves it empty; the order of items follows
	 * HashMap iteration, not the order of selection.
	 */
	private void fillListFromMap(Object result, ArrayList<AbstractEntity> list) {
		@SuppressWarnings("unchecked")
		HashMap<String, AbstractEntity> map = ((HashMap<String, AbstractEntity>) result);
		list.clear();
		if (map == null || map.isEmpty()) {
			return;
		}
		for (Entry<String, AbstractEntity> entry : map.entrySet()) {
			list.add(entry.getValue());
		}
	}

	@Override
	public void onRefresh(Object... args) {
		// Reads the pet id again from the intent; the delete button is only visible when that
		// extra is present. The delete request runs at once rather than being queued.
		String pid=((DBPetEntity) getIntent().getSerializableExtra("dbPetEntity")).getPid();
		ApiClient.getInstance().deletePet(pid, new DeletePetCallback(this, pid), this).execute();
	}

	/**
	 * The upload button is hidden rather than disabled, so a read-only profile shows no upload
	 * control.
	 */
	private void setFieldsEnabled(boolean value) {
		nickEdit.setEnabled(value);
		specialtyEdit.setEnabled(value);
		likeEdit.setEnabled(value);
		noLikeEdit.setEnabled(value);
		breedButton.setEnabled(value);
		breedChildButton.setEnabled(value);
		statusButton.setEnabled(value);
		specialtyButton.setEnabled(value);
		noLikeButton.setEnabled(value);
		likeButton.setEnabled(value);
		maleRadio.setEnabled(value);
		femaleRadio.setEnabled(value);
		birthdayView.setEnabled(value);
		petHeadImage.setEnabled(value);
		specialtyGrid.setEnabled(value);
		likeGrid.setEnabled(value);
		noLikeGrid.setEnabled(value);
		if (!value) {
			uploadHeadButton.setVisibility(View.GONE);
		} else {
			uploadHeadButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_right: {
			// The first tap in view mode unlocks the form; once editMode is true, each tap
			// submits.
			if (!editMode) {
				editMode = true;
				navBar.setTitleText("资料编辑");
				showOptionalViews();
				setFieldsEnabled(true);
				rightImageButton.setImageDrawable(getResources().getDrawable(R.drawable.drop_btn_ok));
			} else {
				submitPet();
			}
		}
			break;
		case R.id.breed_content:
			pickType = "breed";
			// The popup is built with the status button but is shown below the breed button; its
			// width is 200 pixels.
			popup = new TagListPopupWindow(statusButton, PetInfoActivity.this, null);
			popup.setWidth(200);
			popup.setTagSelectListener(this);
			popup.setTags(breedTags);
			popup.showAsDropDown(breedButton);
			break;
		case R.id.breed_child_content:// 显示品种列表
			// Subtypes, specialties, likes and hates all need a breed id first, because each page
			// is loaded for that breed.
			if (breedButton.getTag() == null) {
				ToastUtils.showToast("请先选择品种！");
				return;
			}
			pickType = "breedChild";
		    openBreedPage( intent,(String)breedButton.getTag());
			break;
		case R.id.status_content:
			pickType = "state";
			popup = new TagListPopupWindow(statusButton, PetInfoActivity.this, null);
			popup.setWidth(200);
			popup.setTagSelectListener(this);
			popup.setTags(statusTags);
			popup.showAsDropDown(statusButton);
			break;
		case R.id.birthday:
			DBPetEntity dbPetEntity=(DBPetEntity) getIntent().getSerializableExtra("dbPetEntity");
			// The birthday can only be picked when adding a pet; an existing pet keeps its stored
			// birthday.
			if(dbPetEntity==null){//添加宠物时才可以选宠物生日
				showDialog(1);
			}
			break;
		case R.id.upload_head_btn:
			// Opens the image picker with from=petInfo; showHeadImage takes the chosen path.
			intent = new Intent(PetInfoActivity.this,ChooseImageDirectoryActivity.class);
			intent.putExtra("from", "petInfo");
			startActivity(intent);
			break;
		case R.id.specialty_content:
			if (breedButton.getTag() == null) {
				ToastUtils.showToast("请先选择品种！");
				return;
			}
			pickType = "specialty";
			openPopPage(intent, "specialty",(String)breedButton.getTag());
			break;
		case R.id.like_btn:
			if (breedButton.getTag() == null) {
				ToastUtils.showToast("请先选择品种！");
				return;
			}
			pickType = "likes";
			openPopPage(intent, "likes",(String)breedButton.getTag());
			break;
		case R.id.no_like_btn:
			if (breedButton.getTag() == null) {
				ToastUtils.showToast("请先选择品种！");
				return;
			}
			pickType = "hates";
			openPopPage(intent, "hates",(String)breedButton.getTag());
			break;
		case R.id.del_pet:
			// Only shows a confirmation dialog; the deletion itself is done in onRefresh.
			showAlertImgDialog(
					false,
					false,
					"提示", "确定删除当前宠物吗？",
					true,
					"确定");
			hideSoftKeyboard();
			break;
		}

	}

	/**
	 * The intent argument is replaced by a new one, so the value passed in is never used.
	 */
	private void openBreedPage(Intent intent,String biType) {
		intent = new Intent(PetInfoActivity.this, BreedActivity.class);
		intent.putExtra("pttype", biType);
		startActivity(intent);
	}

	/**
	 * Sends the current selection as "datas", so PopActivity can mark those items as already
	 * chosen.
	 */
	private void openPopPage(Intent intent, String flag,String petType) {
		intent = new Intent(PetInfoActivity.this, PopActivity.class);
		intent.putExtra("stype", flag);
		intent.putExtra("petType", petType);
		if ("likes".equals(flag)) {
			intent.putExtra("datas", likeList.toArray());
		} else if ("hates".equals(flag)) {
			intent.putExtra("datas", noLikeList.toArray());
		} else if ("specialty".equals(flag)) {
			intent.putExtra("datas", specialtyList.toArray());
		}
		startActivity(intent);
	}

	/**
	 * The tag keeps the image path that submitPet sends as the photo; a local file is loaded
	 * through runAsyncTask, a remote one through the bitmap loader.
	 */
	public void showHeadImage(String image) {
		petHeadImage.setTag(image);
		petHeadImage.setVisibility(View.VISIBLE);
		if (!BitmapFileSaver.isLocalFile(image)) {
			getBitmapUtils().display(petHeadImage, image);
		} else {
			try {
				runAsyncTask(image);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void hideOptionalViews() {
		noLikeButton.setVisibility(View.GONE);
		specialtyButton.setVisibility(View.GONE);
		likeButton.setVisibility(View.GONE);
		specialtyEdit.setVisibility(View.GONE);
		noLikeEdit.setVisibility(View.GONE);
		likeEdit.setVisibility(View.GONE);
	}

	private void showOptionalViews() {
		noLikeButton.setVisibility(View.VISIBLE);
		specialtyButton.setVisibility(View.VISIBLE);
		likeButton.setVisibility(View.VISIBLE);
		specialtyEdit.setVisibility(View.VISIBLE);
		noLikeEdit.setVisibility(View.VISIBLE);
		likeEdit.setVisibility(View.VISIBLE);
	}

	private OnDateSetListener birthdayListener = new OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The month is zero-based and gets +1 with no zero padding, so month index 0 and day 5
			// give "-1-5" after the year.
			birthdayView.setText(new StringBuilder().append(year).append("-")
					.append(monthOfYear + 1).append("-").append(dayOfMonth));
		}
	};
	
	private void submitPet(){
		String nickName=nickEdit.getText().toString();
		DBPetEntity dbPetEntity=(DBPetEntity) getIntent().getSerializableExtra("dbPetEntity");
		String action="";
    	String petId="";
    	// Without a passed-in pet the request saves a new one with an empty id; otherwise it edits
    	// that pet.
    	if(dbPetEntity==null){
    		action="save";
    		petId="";
    	}else{
    		action="edit";
    		petId=dbPetEntity.getPid();
    	}
    	// Checks run in order, and only the first failure shows a toast; a photo is required only
    	// when saving.
    	if(StringUtils.isEmpty(nickName)){
    		ToastUtils.showToast("宠物昵称不能为空！");
    	}else if(breedButton.getTag()==null){
    		ToastUtils.showToast("请选择品种！");
    	}else if(breedChildButton.getTag()==null){
    		ToastUtils.showToast("请选择子品种！");
    	}else if(statusButton.getTag()==null){
    		ToastUtils.showToast("请选择状态！");
    	}else if((!maleRadio.isChecked())&&(!femaleRadio.isChecked())){
    		ToastUtils.showToast("请选择性别！");}
    	else if(petHeadImage.getTag()==null&&"save".equals(action)){
    		ToastUtils.showToast("请选择头像！");
    	}else if(StringUtils.isEmpty(birthdayView.getText().toString())){
    		ToastUtils.showToast("请选择生日！");
    	}
    	else{
    		// Each list becomes a string such as "3,7|run", built by buildIdList.
    		String Specialty=buildIdList(specialtyList, specialtyEdit.getText().toString());
    		String like=buildIdList(likeList, likeEdit.getText().toString());
    		String noLike=buildIdList(noLikeList, noLikeEdit.getText().toString());
    		showLoadingDialog();
    	   NetRequest2 request=ApiClient.getInstance().submitPetInfo(action, petId, nickName,(String)breedChildButton.getTag(),
    			   (String)statusButton.getTag(), sex, birthdayView.getText().toString(),(String)petHeadImage.getTag(), Specialty, like,noLike, new SubmitPetCallback(this));
    	   // The request goes to TaskManager after the loading dialog is shown; SubmitPetCallback
    	   // handles the reply.
    	   TaskManager.getInstance().addTask(request);
    	}
	}

    /**
     * Joins the plids with commas, then adds "|" and the free text from otherArgs[0]. For ids 3
     * and 7 with text "run" it returns "3,7|run"; with no ids and text "x" it returns "|x"; with
     * ids and empty text it returns "3,7|".
     */
    private String buildIdList(List<AbstractEntity> list,String...otherArgs) {
		StringBuffer ids=new StringBuffer();
		if(!list.isEmpty()){
			for(AbstractEntity abstractEntity:list){
				ids.append(abstractEntity.getPlid()).append(",");
			}	
		}
		StringBuffer plids=new StringBuffer();
		if(ids.length()>0){
			// Drops the trailing comma left by the loop.
			plids.append(ids.substring(0, ids.length()-1));
			plids.append("|");
			if(!StringUtils.isEmpty(otherArgs[0])){
				plids.append(otherArgs[0]);
			}
		}else{
	      plids.append("|").append(otherArgs[0]);
		}
		return plids.toString();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lists are cleared and released after super.onDestroy, so nothing in this activity can
		// use them afterwards.
		specialtyList.clear();
		likeList.clear();
		noLikeList.clear();
		breedTags.clear();
		statusTags.clear();
		specialtyList = null;
		likeList = null;
		noLikeList = null;
		breedTags = null;
		statusTags = null;
	}
}
