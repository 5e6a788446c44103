/*
 * Lets the user pick one photographer city from a list loaded through ApiRequest.requestCities and
 * CityRequestCallback. Tapping a row marks it as the chosen city; the enter button passes that
 * city to the running CamerramanActivity through its handleResult, and any handled button click
 * then closes this screen.
 */
package com.lantenix.activity.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.CityAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.manager.ActivityManager;
import com.lantenix.model.CityEntity;
import com.lantenix.net.api.ApiRequest;

import java.util.ArrayList;

/**
 * 摄影师城市列表~
 */
public class CamerCityActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ListView cityList;
	private Button enterButton;
	private Button cancelButton;
	ArrayList<CityEntity> cities;

	CityAdapter cityAdapter;

	private void initViews() {
		cityList = (ListView) findViewById(R.id.list);
		enterButton = (Button) findViewById(R.id.enter);
		cancelButton = (Button) findViewById(R.id.cancle);

		cities = new ArrayList<CityEntity>();
		cityAdapter = new CityAdapter(this, cities);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(this);
	}

	private void loadCities() {
		ApiRequest.getInstance().requestCities(new CityRequestCallback(this), this).send();
	}

	private void bindListeners() {
		enterButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only enter has a case; cancel falls straight through to finish.
		switch (v.getId()) {
		case R.id.enter:
			// handleResult（设置摄影师城市）
			CityEntity myCity = this.cityAdapter.getChosenCity();
			if (myCity != null) {
				// The running instance is looked up in ActivityManager; if none is found, the
				// choice is dropped.
				CamerramanActivity target = (CamerramanActivity) ActivityManager
						.getInstance().getActivity(CamerramanActivity.class);
				if (target != null) {
					target.handleResult(myCity);
				}
			}
			break;
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_camerman_city);
		initViews();
		loadCities();
		bindListeners();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// All flags are cleared before one is set, so only the tapped city stays chosen. The plain
		// ListView position indexes cities directly, with no offset.
		for (CityEntity entity : this.cities) {
			entity.setChoose(false);
		}
		cities.get(position).setChoose(true);
		this.cityAdapter.notifyDataSetChanged();
	}
}
