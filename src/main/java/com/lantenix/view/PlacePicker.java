/*
 * A number picker that shows the place names fetched for a parent id. When a list arrives or the
 * choice changes, it makes the next picker load the children of the chosen place, so one reply
 * cascades down the chain. A failed or empty request shows a single blank row and clears every
 * later level.
 */
package com.lantenix.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.CommonApi;

/**
 * CityPicker 的一级：列出 faid 下的地点(common.html?do=getplace)，选中的地点变了就让下一级重新加载
 */
public class PlacePicker extends NumberPicker implements JsonResponseListener, NumberPicker.OnValueChangeListener {

	/**
	 * The picker one level down, or null at the end of the chain.
	 */
	PlacePicker next;
	private JSONArray places = new JSONArray();

	public PlacePicker(Context context) {
		super(context);
		setOnValueChangedListener(this);
	}

	void load(String faid) {
		CommonApi.getPlace(getContext(), faid, this).execute();
	}

	public String getSelectedPid() {
		// The wheel value is the index into places; an empty list gives "".
		return places.isEmpty() ? "" : places.getJSONObject(getValue()).getString("placeid");
	}

	public String getSelectedText() {
		return places.isEmpty() ? "" : places.getJSONObject(getValue()).getString("name");
	}

	private void show(JSONArray list) {
		places = list == null ? new JSONArray() : list;
		// Always at least one slot, so an empty list still shows one blank row with min and max
		// both 0.
		String[] names = new String[Math.max(places.size(), 1)];
		names[0] = "";
		for (int i = 0; i < places.size(); i++) {
			names[i] = places.getJSONObject(i).getString("name");
		}
		// Cleared first so that changing the range never meets an old names array of another
		// length.
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(names.length - 1);
		setDisplayedValues(names);
		setValue(0);
		// Called by hand because setValue does not notify the listener; this starts the next level
		// loading, e.g. its load with the first place's placeid.
		onValueChange(this, 0, 0);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (next == null) {
			return;
		}
		if (places.isEmpty()) {
			next.show(null);
		} else {
			next.load(getSelectedPid());
		}
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		show(object.getJSONObject("data").getJSONArray("list"));
	}

	@Override
	public void didFail(String url, String errorCode) {
		show(null);
	}
}
