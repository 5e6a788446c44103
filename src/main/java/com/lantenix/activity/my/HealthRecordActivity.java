/*
 * Lists health records of one kind for the id in "pid". The "type" extra titles the screen: 驱虫
 * selects query code "qc" and anything else selects "my". loadRecords builds the adapter over the
 * records list and sends the request, whose RecordDataCallback receives this activity. onDateSet
 * stores a row index and then opens a date picker whose RecordDateSetListener also receives this
 * activity.
 */
package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.HealthRecordAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.model.my.HealthRecordEntity;
import com.lantenix.net.api.ApiClient;
import com.lantenix.view.CCSlidingPlayView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HealthRecordActivity extends BaseActivity {

	@ViewInject(value = R.id.list)
	ListView listView;

	@ViewInject(value = R.id.view_pager)
	CCSlidingPlayView pager;

	ArrayList<HealthRecordEntity> records = null;

	HealthRecordAdapter adapter;

	int selectedIndex;

	private void loadRecords() {
		String type = getIntent().getStringExtra("type");
		records = new ArrayList<HealthRecordEntity>();
		adapter = new HealthRecordAdapter(this, records);
		adapter.setType(type);
		listView.setAdapter(adapter);
		String pid = getIntent().getStringExtra("pid");
		// Any value other than 驱虫, including null, maps to "my".
		String ty = "驱虫".equals(type) ? "qc" : "my";
		ApiClient.getInstance().getHealthRecords(pid, ty, new RecordDataCallback(this), this).send();
	}

	private void showDatePicker() {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date());
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog datePickerDialog = new RecordDatePickerDialog(
				this, this, dateListener, year, month, day);
		datePickerDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_health_record);
		String type = getIntent().getStringExtra("type");
		navBar = setupNavBar();
		// A missing extra gives the title "null历史记录", because %s formats null as "null".
		navBar.setTitleText(String.format("%s历史记录", type));
		navBar.setLogo(R.drawable.drop_back);

		loadRecords();
		// Loads the same "pethealth" header images as the health manager screen.
		loadSlidingImages("pethealth", pager, false, 0);
	}

	DatePickerDialog.OnDateSetListener dateListener = new RecordDateSetListener(this);

	public void onDateSet(int selectedIndex) {
		// Stored before the picker opens, so it is already set by the time a date is chosen.
		this.selectedIndex = selectedIndex;
		hideSoftKeyboard();
		showDatePicker();
	}
}
