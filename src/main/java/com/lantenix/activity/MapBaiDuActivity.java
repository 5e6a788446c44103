/*
 * Shows one location on a map from the Baidu map SDK. onCreate calls init to take mBaiduMap from
 * the bound map view and switch off rotation, overlooking and the compass. It then hides the zoom
 * buttons, reads the "lat" and "lng" extras, places a marker there and animates the map to it.
 * mMapView receives the activity's pause, resume and destroy calls. MyLocationListenner and
 * dingWei feed device fixes into the same map's my-location layer.
 */
package com.lantenix.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ZoomControls;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class MapBaiDuActivity extends BaseActivity {

	@Bind(R.id.bmapView)
	MapView mMapView;
	/**
	 * Set in init; any method that uses it has to run after init.
	 */
	BaiduMap mBaiduMap;

	BitmapDescriptor latlng_image = BitmapDescriptorFactory
			.fromResource(R.drawable.marker_green);

	LocationClient mLocClient;

	public MyLocationListenner myListener = new MyLocationListenner();

	public class MyLocationListenner implements BDLocationListener {

		public MyLocationListenner() {
			super();
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null fixes, and fixes arriving after the map view is gone, are dropped.
			if (location == null || mMapView == null)
				return;

			// Accuracy comes from the fix's radius, while the direction is the constant 100 for
			// every fix.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius()).direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * 添加地图自定义View覆盖物
	 */
	private void addCustomElementsBitmap(LatLng latLng,
			BitmapDescriptor bitmapDescriptor) {
		// draggable(true) lets the user move the marker after it is placed.
		MarkerOptions option = new MarkerOptions().position(latLng)
				.icon(bitmapDescriptor).zIndex(1).draggable(true);
		mBaiduMap.addOverlay(option);
	}

	/**
	 * 
	 * 描述:start定位.
	 */
	private void dingWei() {
		// The my-location layer is enabled before the client starts. The client asks for GPS,
		// bd09ll coordinates and a scan span of 200.
		mBaiduMap.setMyLocationEnabled(true);

		mLocClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(200);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	/**
	 * 
	 * 描述:隐藏mapView 缩放按钮.
	 * 
	 * @param mMapView
	 */
	private void hideZoomView(MapView mMapView) {
		// 获取地图缩放控件
		int childCount = mMapView.getChildCount();
		View zoom = null;
		// Only direct children are searched, and only the first ZoomControls found is hidden.
		for (int i = 0; i < childCount; i++) {
			View child = mMapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				zoom = child;
				break;
			}
		}
		// 隐藏缩放控件
		if (zoom != null) {
			zoom.setVisibility(View.GONE);
		}
	}

	/**
	 * 
	 * 描述:初始化mapView.
	 * 
	 */
	private void init() {
		BaiduMapOptions options = new BaiduMapOptions();
		options.scaleControlEnabled(false); // 不显示比例尺
		options.zoomControlsEnabled(false); // 不显示缩放控件

		// mMapView must already be bound here, which is why init runs after the content view is
		// set.
		mBaiduMap = mMapView.getMap();
		UiSettings uiSettings = mBaiduMap.getUiSettings();
		uiSettings.setRotateGesturesEnabled(false);
		uiSettings.setOverlookingGesturesEnabled(false);
		uiSettings.setCompassEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_map_baidu);
		setTabTitleTxt("位置",true);
		setTabRightBtnTxt("");
		
		init();
		hideZoomView(mMapView);
		
		// Both extras must hold decimal text such as "31.23"; Double.valueOf throws if an extra is
		// missing or not a number.
		Double lat = Double.valueOf(getIntent().getStringExtra("lat"));
		Double lng = Double.valueOf(getIntent().getStringExtra("lng"));


		LatLng latLng = new LatLng(lat, lng);
		addCustomElementsBitmap(latLng, latlng_image);

		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
		mBaiduMap.animateMapStatus(u);
	}
	
	
	@Override
	public void onDestroy() {
		// Each lifecycle callback is forwarded to mMapView before the base class handles it,
		// guarded in case the view was never bound.
		if(mMapView!=null){
			mMapView.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (mMapView != null) {
			mMapView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (mMapView != null) {
			mMapView.onResume();
		}

		super.onResume();
	}
}
