/*
 * Lists photographers page by page for the current city, with pull-to-refresh and load-more.
 * Requests go through ApiRequest.requestCameramen and StarRequestCallback; the first load happens
 * in onResume, which also reloads page 1 on every return. CamerCityActivity delivers a chosen
 * CityEntity through handleResult, which resets paging and reloads for that city. The apply and
 * note links open ApproveActivity and ReveiceActivity.
 */
package com.lantenix.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.StarAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.find.duihuan.ReveiceActivity;
import com.lantenix.activity.my.MasterHomeActivity;
import com.lantenix.model.CityEntity;
import com.lantenix.model.find.FindStarCamraEntity;
import com.lantenix.net.api.ApiRequest;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 摄影师
 */
public class CamerramanActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
// 下拉刷新上拉加载监听
		PullListener {
	/**
	 * Filled by xUtils view injection; onCreate uses these fields directly, so injection must have
	 * run by then.
	 */
	@ViewInject(R.id.list_star_pets)
	CCListView starList;
	@ViewInject(R.id.note)
	TextView noteText;
	@ViewInject(R.id.apply)
	Button applyButton;
	@ViewInject(R.id.layout_shenqin)
	RelativeLayout applyLayout;
	private TextView cityView;

	int page = 1;

	// 城市 id
	private String cityId = "0";

	String filterId = "0";

	ArrayList<FindStarCamraEntity> stars;

	StarAdapter starAdapter;

	private void loadStars() {
		// Page size is fixed at 20; page and cityId come from the fields.
		ApiRequest.getInstance().requestCameramen("20", String.valueOf(page), cityId, new StarRequestCallback(this), this).send();
	}

	private void bindListeners() {
		cityView.setOnClickListener(this);
		starList.setAbOnListViewListener(this);
		applyButton.setOnClickListener(this);
		noteText.setOnClickListener(this);
		starList.setOnItemClickListener(this);
	}

	@Override
	public void handleResult(Object target) {
		// Any non-null target is cast to CityEntity, so another type throws ClassCastException;
		// paging restarts at 1 for the new city.
		super.handleResult(target);

		if (target != null) {
			page = 1;
			cityId = ((CityEntity) target).getPlaceid();
			loadStars();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt:
			Intent cityList = new Intent(this, CamerCityActivity.class);
			cityList.putExtra("cityId", cityId);
			startActivity(cityList);
			break;
		case R.id.apply:
			// Without user info a dialog is shown instead; type 1 becomes the type parameter in
			// ApproveActivity's page URL.
			if (!hasUserInfo()) {
				showAddPetDialog();
			} else {
				Intent camerman = new Intent(this, ApproveActivity.class);
				camerman.putExtra("type", "1");
				startActivity(camerman);
			}

			break;
		case R.id.note:
			Intent note = new Intent(this, ReveiceActivity.class);
			note.putExtra("from", "my");
			startActivity(note);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_find_starpet);
		navBar = setupNavBar();
		navBar.setTitleText("摄影师");
		navBar.setLogo(R.drawable.drop_back);
		cityView = addRightTextButton("城市");
		noteText.setText(Html.fromHtml("完成S认证,成为达宠,即可领取更多<u>特权包</u>"));
		stars = new ArrayList<FindStarCamraEntity>();
		starAdapter = new StarAdapter(this, stars);
		starList.setAdapter(starAdapter);

		// 如果未登录
		if (!isUserLoggedIn()) {
			applyLayout.setVisibility(View.GONE);
		}

		// No load here: onResume always follows onCreate and requests page 1.
		bindListeners();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// CCListView positions are one ahead of stars indexes.
		FindStarCamraEntity star = stars.get(position - 1);
		Intent masterHome = new Intent(this, MasterHomeActivity.class);
		masterHome.putExtra("uid", star.getUid());
		masterHome.putExtra("username", star.getPetname());
		startActivity(masterHome);
	}

	@Override
	public void onLoadMore() {
		page++;
		loadStars();
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadStars();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning from the city picker reloads page 1 here as well, after handleResult has
		// already requested it.
		page = 1;
		loadStars();
	}

}
