/*
 * Shows health data for the id in the "pid" extra, with a sliding image header, and offers record
 * viewing, date setting and a phone code dialog. onCreate adds a hidden footer holding the bind
 * button. initList then creates the countdown timer and the list adapter and requests the data and
 * the header images. The callbacks and listeners receive this activity so they can update
 * entities, the footer, sendCodeButton and dialog. onMenuItemSelected sets recordType from the row
 * index before it opens HealthRecordActivity or the date picker, whose dateListener runs after it.
 */
package com.lantenix.activity.my;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.HealthManagerAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.my.HealthManagerEntity;
import com.lantenix.net.api.AccountApi;
import com.lantenix.net.api.ApiClient;
import com.lantenix.view.CCSlidingPlayView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HealthManagerActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(value = R.id.list)
	ListView listView;

	@ViewInject(value = R.id.view_pager)
	CCSlidingPlayView pager;

	/**
	 * Shared with the adapter; filling this list and notifying the adapter updates the rows.
	 */
	public ArrayList<HealthManagerEntity> entities = null;

	public HealthManagerAdapter adapter;

	boolean loading = false;

	private Button bindButton;

	/**
	 * Starts GONE; nothing in this class makes it visible.
	 */
	View footerView;
	
	HealthCountDownTimer countDownTimer;
	// 获取验证码
	Button sendCodeButton;

	private void initList() {
		// 90 * 1000L gives 90,000 ms in total with a tick every 1,000 ms; onDestroy cancels it and
		// sets it to null.
		countDownTimer = new HealthCountDownTimer(this, 90 * 1000L, 1000L);
		entities = new ArrayList<HealthManagerEntity>();
		adapter = new HealthManagerAdapter(this, entities);
		listView.setAdapter(adapter);
		loadHealthData();
		loadSlidingImages("pethealth", pager, false, 0);
	}

	final void loadHealthData() {
		String pid = getIntent().getStringExtra("pid");
		ApiClient.getInstance().getHealthData(pid, new HealthDataCallback(this), this).send();
	}

	/**
	 * Holds 驱虫 or 免疫 when passed as HealthRecordActivity's "type" extra, and "qc" or "my" on the
	 * date picker path; index 0 picks the first value, any other index the second.
	 */
	String recordType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_health_manager);
		navBar = setupNavBar();
		navBar.setTitleText("健康管理");
		navBar.setLogo(R.drawable.drop_back);

		// 输入法不与此窗口交互
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
				WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		// Inflated with no parent and added as a footer before initList calls setAdapter, which
		// older ListView versions require.
		footerView = LayoutInflater.from(this).inflate(R.layout.layout_health_list_item_foot, null);

		footerView.setVisibility(View.GONE);

		bindButton = (Button) footerView.findViewById(R.id.bind);
		bindButton.setOnClickListener(this);
		listView.addFooterView(footerView);

		initList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	private void showDatePicker() {
		// Opens on today's date; Calendar.MONTH is zero-based, as DatePickerDialog expects.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date());
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog datePickerDialog = new HealthDatePickerDialog(
				this, this, dateListener, year, month, day);
		datePickerDialog.show();
	}

	public void onMenuItemSelected(int index, int menuItemId) {
		hideSoftKeyboard();
		switch (menuItemId) {
		case R.id.record:
			Intent recordIntent = new Intent(this, HealthRecordActivity.class);
			if (index == 0) {
				recordType = "驱虫";
			} else {
				recordType = "免疫";
			}
			recordIntent.putExtra("pid", getIntent().getStringExtra("pid"));
			recordIntent.putExtra("type", recordType);
			startActivity(recordIntent);
			break;
		case R.id.time_site:
			if (index == 0) {
				recordType = "qc";
			} else {
				recordType = "my";
			}
			showDatePicker();
			break;

		default:
			break;
		}
	}

	public void loadRecords(String dateTime, String phone) {
		// Sends the phone number and dateTime to sendCode; HealthSendCodeCallback keeps dateTime
		// for its reply.
		AccountApi.getInstance().sendCode(phone, dateTime,
				new HealthSendCodeCallback(this, dateTime), this).send();
	}

	AlertDialog dialog;

	@Override
	public void onClick(View v) {
		// Each bind press builds a new dialog and replaces the field. show() comes first because
		// AlertDialog installs its own content when first shown, which would override a layout set
		// earlier.
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.layout_custem_health_alert);
		// Clears the flag on the dialog's window only, so its text fields can open the keyboard
		// even though the activity window blocks it.
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		EditText phoneEditText = (EditText) dialog.getWindow().findViewById(
				R.id.phone);
		EditText codeEditText = (EditText) dialog.getWindow().findViewById(
				R.id.code);
		((TextView) dialog.getWindow().findViewById(R.id.title)).setText("提示");

		// Kept in a field so the countdown and send listeners can reach the button.
		sendCodeButton = (Button) dialog.getWindow().findViewById(R.id.send_code);
		
		((Button) dialog.getWindow().findViewById(R.id.enter))
				.setOnClickListener(new HealthCodeDialogEnterListener(this,
						codeEditText, phoneEditText));
		sendCodeButton
				.setOnClickListener(new HealthSendCodeListener(this,
						phoneEditText));

		Button cancelBtn = (Button) dialog.getWindow().findViewById(R.id.cancle);
		cancelBtn.setVisibility(View.VISIBLE);
		cancelBtn.setOnClickListener(new HealthDialogCancelListener(this));
	}

	DatePickerDialog.OnDateSetListener dateListener = new HealthDateSetListener(this);
}
