/*
 * Third registration step: the user picks an avatar, a birthday, a gender and free-text tags for
 * the nickname passed in the intent, then submits them or skips. Tags live in the tags list,
 * newest first, and every change rebuilds the tag rows in refreshTagViews, which wraps TextViews
 * into horizontal rows by measured width. Submission needs a non-empty avatar path from
 * setHeadImage and a birthday from the date dialog, and is queued on TaskManager with a
 * RegistInfoCallback. Skipping goes straight to PetInfoActivity, and finishRegistPages closes
 * earlier login and registration screens on skip and on destroy.
 */
package com.lantenix.activity.regist;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.ActionSheetHelper;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.login.RegistActivity;
import com.lantenix.activity.my.ChooseImageDirectoryActivity;
import com.lantenix.activity.my.PetInfoActivity;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.TaskManager;
import com.lantenix.model.ActionSheetEntity;
import com.lantenix.model.TagEntity;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.api.AppUpdateRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.io.FileNotFoundException;

public class RegistInfoActivity extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.head_layout)
	RelativeLayout headLayout;
	@ViewInject(R.id.birth_layout)
	RelativeLayout birthLayout;
	@ViewInject(R.id.nick_txt)
	TextView nickTxt;
	@ViewInject(R.id.brithday_txt)
	TextView birthdayTxt;
	@ViewInject(R.id.info_head)
	ImageView infoHeadImg;
	@ViewInject(R.id.layout_tags)
	LinearLayout tagsLayout;
	@ViewInject(R.id.jump)
	Button jumpBtn;
	@ViewInject(R.id.add_tag)
	Button addTagBtn;
	@ViewInject(R.id.male)
	RadioButton maleRadio;
	@ViewInject(R.id.female)
	RadioButton femaleRadio;
	@ViewInject(R.id.next)
	Button nextBtn;
	@ViewInject(R.id.tag)
	EditText tagEdit;

	/**
	 * Sent as it is in submitUserInfo; it starts at "1" and is changed only by the
	 * GenderCheckListener on the two radio buttons.
	 */
	String gender = "1";
	/**
	 * Null until initNickAndTags runs in onCreate; every later method assumes it is set.
	 */
	ArrayList<TagEntity> tags = null;

	DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

	/**
	 * Returns the width of the glyph bounds from Paint.getTextBounds at the given pixel size,
	 * which can differ from the advance width of the text.
	 */
	private int measureTextWidth(String text, float textSize) {
		Paint textPaint = new Paint();
		Rect bounds = new Rect();
		textPaint.setTextSize(textSize);
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.width();
	}

	private void initNickAndTags() {
		tags = new ArrayList<TagEntity>();
		Intent i = getIntent();
		String nickName = i.getStringExtra("nickName");
		nickTxt.setText(nickName);
	}

	private void bindListeners() {
		jumpBtn.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		birthLayout.setOnClickListener(this);
		addTagBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		maleRadio.setOnCheckedChangeListener(new GenderCheckListener(this));
		femaleRadio.setOnCheckedChangeListener(new GenderCheckListener(this));
	}

	private DisplayMetrics getScreenMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * Joins names with commas in list order, which is newest first: adding "a" then "b" gives
	 * "b,a". An empty list yields "", and the substring drops the trailing comma.
	 */
	private String joinTagNames() {
		String tagss = "";
		if (!tags.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			for (TagEntity te : tags) {
				sb.append(te.getTag_name()).append(",");
			}
			tagss = sb.substring(0, sb.length() - 1);
		}
		return tagss;
	}

	/**
	 * Closes the earlier screens first, then starts PetInfoActivity with extra "notpet"="yes" and
	 * finishes itself.
	 */
	final void jumpToPetInfo() {
		finishRegistPages();
		Intent i = new Intent(this, PetInfoActivity.class);
		i.putExtra("notpet", "yes");
		startActivity(i);
		finish();
	}

	/**
	 * Each lookup may return null when that screen is no longer tracked, so each finish is
	 * guarded; this also covers the second run from onDestroy after jumpToPetInfo.
	 */
	private void finishRegistPages() {
		BaseActivity loginActivity = ActivityManager.getInstance().findActivity(LoginActivity.class);
		if (loginActivity != null) {
			loginActivity.finish();
		}
		BaseActivity writePhoneActivity = ActivityManager.getInstance().findActivity(WritePhoneActivity.class);
		if (writePhoneActivity != null) {
			writePhoneActivity.finish();
		}
		BaseActivity registActivity = ActivityManager.getInstance().findActivity(RegistActivity.class);
		if (registActivity != null) {
			registActivity.finish();
		}
	}

	/**
	 * Colours the first entry, so the list must hold at least one item; menuID is passed to
	 * ActionItemListener so the chosen action knows its target.
	 */
	public void showActionSheet(ArrayList<ActionSheetEntity> list, int menuID) {
		list.get(0).textColor = "#FD4A2E";
		ActionSheetHelper.show(this, new ActionItemListener(this, menuID), new ActionCancelListener(this), list);
	}

	/**
	 * Passes the tag index as menuID, tying the single delete item to that tag.
	 */
	public void showDeleteTagMenu(int pos) {
		ArrayList<ActionSheetEntity> list = new ArrayList<ActionSheetEntity>();
		list.add(new ActionSheetEntity(0, "删除该项"));
		showActionSheet(list, pos);
	}

	private String headPath;

	/**
	 * Stores the path first, because the next button checks only headPath. Local files load
	 * through runAsyncTask, whose FileNotFoundException is only logged and leaves headPath set;
	 * other values are shown by URL through the BitmapUtils instance.
	 */
	public void setHeadImage(String url) {
		headPath = url;
		boolean isUrl = !BitmapFileSaver.isLocalFile(url);
		if (!isUrl) {
			try {
				runAsyncTask(url);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			getBitmapUtils().display(infoHeadImg, url);
		}
	}

	/**
	 * Rebuilds all rows from scratch. The usable width is the screen width minus 20dp, and each
	 * tag is its text width plus 25dp on each side.
	 */
	public void refreshTagViews() {
		tagsLayout.removeAllViews();
		int screenWidth = getScreenMetrics().widthPixels - DensityUtils.dip2px(this, 20);
		int padding = DensityUtils.dip2px(this, 25);
		int tagSpace = DensityUtils.dip2px(this, 10);
		LinearLayout row = null;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// lasWidth is 0 only before the first laid-out tag and right after a row break; tagWidth
		// sums the current row's tag widths plus gaps.
		int lasWidth = 0;
		int tagWidth = 0;
		for (int i = 0; i < tags.size(); i++) {
			TagEntity tag = tags.get(i);
			TextView tv = new TextView(this);
			tv.setTextSize(15);
			// Storing the index as the view tag lets TagClickListener find the matching entry.
			tv.setTag(i);
			tv.setTextColor(getResources().getColor(R.color.font_color));
			int width = measureTextWidth(tag.getTag_name(), tv.getPaint().getTextSize()) + padding * 2;
			// The first tag always opens a row.
			if (lasWidth == 0) {
				tagWidth = 0;
				lasWidth = 0;
				row = new LinearLayout(this);
				// The same params object is reused for every row.
				params.setMargins(0, tagSpace, 0, 0);
				row.setLayoutParams(params);
				row.setOrientation(LinearLayout.HORIZONTAL);
				tagsLayout.addView(row);
			} else if (screenWidth - tagWidth - width - tagSpace < 0) {
				tagWidth = 0;
				lasWidth = 0;
				row = new LinearLayout(this);
				params.setMargins(0, tagSpace, 0, 0);
				row.setLayoutParams(params);
				row.setOrientation(LinearLayout.HORIZONTAL);
				tagsLayout.addView(row);
			}
			if (!StringUtils.isEmpty(tag.getTag_name())) {
				LayoutParams lpt = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
				tv.setLayoutParams(lpt);
				tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_bg));
				lasWidth = width + tagSpace;
				// Only tags after the first in a row get a left margin, matching the extra gap
				// counted in tagWidth.
				if (tagWidth > 0) {
					lpt.setMargins(tagSpace, 0, 0, 0);
					tagWidth += width + tagSpace;
				} else {
					tagWidth += width;
				}
				tv.setOnClickListener(new TagClickListener(this));
				tv.setText(tag.getTag_name());
				tv.setGravity(Gravity.CENTER);
				row.addView(tv);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_layout:
			hideSoftKeyboard();
			Intent i = new Intent(this, ChooseImageDirectoryActivity.class);
			i.putExtra("from", "reg");
			startActivity(i);
			break;
		// Rejects empty text and more than 10 chars. Otherwise it inserts at index 0 so the newest
		// tag shows first, clears the field and redraws.
		case R.id.add_tag:
			hideSoftKeyboard();
			String tagName = tagEdit.getText().toString();
			if (StringUtils.isEmpty(tagName)) {
				ToastUtils.show("请输入标签！");
			} else if (tagName.length() > 10) {
				ToastUtils.show("标签文字太多啦哦");
				return;
			} else {
				TagEntity tag = new TagEntity();
				tag.setTag_name(tagName);
				tags.add(0, tag);
				tagEdit.setText("");
				refreshTagViews();
			}
			return;
		case R.id.jump:
			jumpToPetInfo();
			break;
		case R.id.birth_layout:
			hideSoftKeyboard();
			showDialog(1);
			break;
		case R.id.next:
			// The birthday text is set by the date dialog listener, and both avatar and birthday
			// are required. The request is queued on TaskManager rather than executed directly.
			String birth = birthdayTxt.getText().toString();
			if (StringUtils.isEmpty(headPath)) {
				ToastUtils.show("请选择头像！");
			} else if (StringUtils.isEmpty(birthdayTxt.getText().toString())) {
				ToastUtils.show("请选择生日！");
			} else {
				showLoadingDialog();
				NetRequest2 request = AppUpdateRequest.getInstance().submitUserInfo(nickTxt.getText().toString(), gender,
						birth, joinTagNames(), headPath, new RegistInfoCallback(this), this);
				TaskManager.getInstance().addTask(request);
			}
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_regist_info);
		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);
		navBar.setTitleText("主人资料(3/4)");
		navBar.setLogo(R.drawable.drop_back);
		initNickAndTags();
		bindListeners();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Id 1 comes from showDialog(1) on the birth layout. Time.month is 0-based like
		// DatePickerDialog's month argument, so the picker opens on today's date.
		case 1:
			Time now = new Time();
			now.setToNow();
			int month = now.month;
			int day = now.monthDay;
			int year = now.year;
			dialog = new DatePickerDialog(this, dateSetListener, year, month, day);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// Closing the earlier screens here as well means that leaving this step by any route
		// closes them.
		super.onDestroy();
		finishRegistPages();
	}
}
