/*
 * Android application object that does one-time startup work when the process is created and keeps
 * process-wide state. onCreate stores the instance for getInstance and then calls initialize.
 * initialize starts the request manager, the crash handler, ShareSDK, file utilities, the offline
 * upload service and the location client, and it fills the smiley map. The location client is
 * built once; after that it is only started or stopped.
 */
package com.lantenix.manager;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.allavio.bonesocial.activity.R;
import com.lantenix.util.FileUtils;
import com.lantenix.util.Logger;
import com.lantenix.service.UploadOfflineService;

import java.util.LinkedHashMap;
import java.util.Map;

public class XApplication extends FrontiaApplication{

	LocationClient locationClient;
	
	/**
	 * Set in onCreate, so getInstance returns null until the framework has created the
	 * application.
	 */
	private static XApplication instance;
	/**
	 * Maps each smiley text to a relative image path, keeping the order in which keys were first
	 * added.
	 */
	private Map<String, String> smileyMap = new LinkedHashMap<String, String>();
	
	public synchronized static XApplication getInstance() {
		return instance;
	}
	
	/**
	 * Stops a second onCreate call on the same object from repeating the startup work.
	 */
	boolean initialized = false;
	
	private void initialize() {
		
		RequestManager.init();
		// only in release builds
		if (!isDebuggable())
			com.lantenix.crash.CrashHandler.getInstance().init(getApplicationContext());
		
		
		ShareSDK.initSDK(this);
		FileUtils.init();
		startUploadService();
		initLocation();
		
		loadSmileys();
	}
	
	/**
	 * Pairs each texts array with its names array by index, so each names array must be at least
	 * as long as its texts array. Example: a default text at index 0 named n0 maps to
	 * "default/n0.png". A text found in both arrays keeps the jingdian path but stays in its first
	 * position.
	 */
	private void loadSmileys() {
		String[] smile,smileName;
		smile = getApplicationContext().getResources()
				.getStringArray(R.array.default_smiley_texts);
		smileName = getApplicationContext().getResources()
				.getStringArray(R.array.default_smiley_names);
		
		String[] goft,goftName;
		goft = getApplicationContext().getResources()
				.getStringArray(R.array.jingdian_smiley_texts);
		goftName = getApplicationContext().getResources()
				.getStringArray(R.array.jingdian_smiley_names);
		int i = 0;
		for(i=0;i<smile.length;i++)
		{
			String path = "default/"+smileName[i]+".png";
			smileyMap.put(smile[i], path);
		}
		for(i=0;i<goft.length;i++)
		{
			String path = "jingdian/"+goftName[i]+".png";
			smileyMap.put(goft[i], path);
		}
	}
	
	public void initLocation(){
		Logger.log("正在设置地理位置", new Object[0]);
		// Building the client only when it is null keeps repeated calls from registering a second
		// client and listener.
		if(locationClient == null){

			locationClient = new LocationClient(this);     //声明LocationClient类
			locationClient.registerLocationListener(new AppLocationListener(this));    //注册监听函数
			LocationClientOption option = new LocationClientOption();

			option.setLocationMode(LocationMode.Hight_Accuracy);//设置定位模式
			option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
			option.setScanSpan(1000 * 60);//设置发起定位请求的间隔时间为60000ms
			option.setIsNeedAddress(true);//返回的定位结果包含地址信息
			option.setNeedDeviceDirect(false);//返回的定位结果不包含手机机头的方向
			locationClient.setLocOption(option);
			locationClient.start();
			// Asks for a location right away instead of waiting for the first periodic scan.
			locationClient.requestLocation();
		}
		
	}
	
	/**
	 * Does nothing, like stopLocation, until initLocation has created the client.
	 */
	public void startLocation(){
		if(locationClient != null && !locationClient.isStarted()){
			locationClient.start();
		}
	}
	
	public void stopLocation(){
		if(locationClient != null && locationClient.isStarted()){
			locationClient.stop();
		}
	}
	
	void startUploadService() {
		startService(new Intent(this, UploadOfflineService.class));
	}

	public void stopShareSDK(){
		ShareSDK.stopSDK(this);
	}
	
	/**
	 * Any exception while reading the flags leaves the result false, and initialize then installs
	 * the crash handler.
	 */
	public boolean isDebuggable() {
		boolean debuggable = false;

		try {
			debuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (Exception e) {
		}

		return debuggable;
	}

	public Map<String, String> getSmileyMap() {
		return smileyMap;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before initialize so that code run during startup can already reach
		// getInstance.
		instance = this;
		
		if (!this.initialized) {
			this.initialized = true;
			initialize();
		}
		
	}
	
	
}
