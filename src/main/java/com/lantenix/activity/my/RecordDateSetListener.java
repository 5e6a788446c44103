/*
 * Both date listener and response handler: onDateSet sends the picked date with the pet's pid, and
 * this same object receives the answer and reloads the history through RecordDataCallback.
 */
package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.ApiClient;
import com.lantenix.net.request.HealthApi;
import com.lantenix.util.ToastUtils;

/**
 * Sets the picked day as the latest 驱虫 (type 2) or 免疫 (type 1) date; the history shows it once the
 * server has it.
 */
public class RecordDateSetListener implements DatePickerDialog.OnDateSetListener, JsonResponseListener {

	HealthRecordActivity activity;
	String type;

	public RecordDateSetListener(HealthRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months start at 0, hence +1; year Y, month 0, day 5 gives "Y-01-05".
		String time = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
		// Stored on the field so didSuccess picks the matching history; any value other than 驱虫
		// counts as type 1.
		type = "驱虫".equals(activity.getIntent().getStringExtra("type")) ? "2" : "1";
		HealthApi.setQcMy(activity, activity.getIntent().getStringExtra("pid"), time, type, this).execute();
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		// Type 2 maps to the "qc" history, anything else to "my".
		String ty = "2".equals(type) ? "qc" : "my";
		ApiClient.getInstance().getHealthRecords(activity.getIntent().getStringExtra("pid"), ty,
				new RecordDataCallback(activity), activity).send();
	}
}
