package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.HealthApi;
import com.lantenix.util.ToastUtils;

/**
 * Changes the chosen record's date: type 2 changes a 驱虫 date, 4 an 免疫 one; the row shows the new
 * date once the server has it.
 */
public class RecordDateSetListener implements DatePickerDialog.OnDateSetListener, JsonResponseListener {

	HealthRecordActivity activity;
	String time;

	public RecordDateSetListener(HealthRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		time = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
		String type = "驱虫".equals(activity.getIntent().getStringExtra("type")) ? "2" : "4";
		HealthApi.setQcMy(activity, activity.getIntent().getStringExtra("pid"), time, type, this).execute();
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		activity.records.get(activity.selectedIndex).setOndate(time);
		activity.adapter.notifyDataSetChanged();
	}
}
