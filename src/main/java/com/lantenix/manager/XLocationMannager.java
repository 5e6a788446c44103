/*
 * Runs Baidu location requests and caches the last good fix as JSON under
 * SharePrefenceUtil.USER_LOCATION. starLocalClient starts the client and asks for a fix.
 * onReceiveLocation stores the fix, then stops the client. getLocation parses whatever was stored
 * last, so it keeps returning an earlier fix until a new good one arrives.
 */
package com.lantenix.manager;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lantenix.LanteNixApplication;
import com.lantenix.bean.MD_User_Location;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;

/**
 * 定位：把最近一次的位置存在 SharePrefenceUtil.USER_LOCATION
 */
public class XLocationMannager implements BDLocationListener {

	private static XLocationMannager instance;
	private LocationClient locationClient;

	public static synchronized XLocationMannager getInstance() {
		if (instance == null) {
			instance = new XLocationMannager();
		}
		return instance;
	}

	/**
	 * 最近一次定位的位置，未定位过时为null
	 */
	public MD_User_Location getLocation() {
		String info = SharePrefenceUtil.defaultCenter().getValueForKey(SharePrefenceUtil.USER_LOCATION);
		if (StrUtil.isEmpty(info)) {
			return null;
		}
		return JSON.parseObject(info, MD_User_Location.class);
	}

	/**
	 * 启动定位，收到一次位置后停止
	 */
	public void starLocalClient() {
		// The client is built and its listener registered only on the first call; later calls
		// reuse it, so the listener is never registered twice.
		if (locationClient == null) {
			locationClient = new LocationClient(LanteNixApplication.getAppContext());
			locationClient.registerLocationListener(this);
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setIsNeedAddress(true);
			locationClient.setLocOption(option);
		}
		// start is called only when the client is stopped, which onReceiveLocation always leaves
		// it after a result; requestLocation then asks for one fix.
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
		locationClient.requestLocation();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		int type = location.getLocType();
		// Only GPS, network, offline and cache fixes are stored. Any other type stops the client
		// but leaves the stored location untouched.
		if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
				&& type != BDLocation.TypeOffLineLocation && type != BDLocation.TypeCacheLocation) {
			locationClient.stop();
			return;
		}
		MD_User_Location userLocation = new MD_User_Location();
		userLocation.setLat(String.valueOf(location.getLatitude()));
		userLocation.setLng(String.valueOf(location.getLongitude()));
		userLocation.setLocation(location.getAddrStr());
		userLocation.setCity(location.getCity());
		userLocation.setDistrict(location.getDistrict());
		// Stored as a millisecond timestamp string so readers can tell how old the cached fix is.
		userLocation.setLast_update_time(String.valueOf(System.currentTimeMillis()));
		SharePrefenceUtil.defaultCenter().putKeyForValue(SharePrefenceUtil.USER_LOCATION, JSON.toJSONString(userLocation));
		locationClient.stop();
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
