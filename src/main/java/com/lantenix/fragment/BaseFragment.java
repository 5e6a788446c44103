/*
 * Base fragment that joins a shared fragment cache when its view is created. When the view is
 * destroyed, it cancels its pending requests, unregisters from the event bus and leaves the cache.
 * Subclasses inflate their layouts through setAbContentView, which also injects annotated views
 * and events into the fragment. showEmptyView picks one of the empty hook methods by login state,
 * user info and data, and subclasses override those hooks.
 */
package com.lantenix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.activity.BaseActivity;
import com.lantenix.event.EventBus;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.FragmentCache;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.RequestManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

/**
 * 自定义的基础Fragment
 */
public class BaseFragment extends Fragment {

	protected static final ActivityManager g_pActivityManager = ActivityManager.getInstance();
	/**
	 * 加载过度页图片
	 */
	private BitmapUtils mBitmapUtils;
	/** 该Fragment的标签 */
	private String fregmentTag;

	/**
	 * The support Fragment default returns null, so subclasses call this for the tag and cache
	 * registration and then return their own inflated view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The tag is the simple class name, so every instance of one subclass gets the same tag;
		// it is set before the fragment is added to the cache.
		setFregmentTag(getClass().getSimpleName());
		FragmentCache.getInstance().add(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	public View setAbContentView(LayoutInflater inflater, int resource) {
		// A null root means the layout's root params are not resolved against any parent.
		View data = inflater.inflate(resource, null, false);
		// 注入view和事件
		ViewUtils.inject(this, data);
		return data;
	}

	public View setAbContentView(LayoutInflater inflater, ViewGroup container, int resource) {
		// With attachToRoot false, the container only supplies layout params, and the fragment
		// manager attaches the returned view.
		View data = inflater.inflate(resource, container, false);
		// 注入view和事件
		ViewUtils.inject(this, data);
		return data;
	}
	
	public View setAbContentView(LayoutInflater inflater, int resource, ViewGroup container,
			boolean attachToRoot) {
		View data = inflater.inflate(resource, container, attachToRoot);
		// 注入view和事件
		ViewUtils.inject(this, data);
		return data;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * 接收需要更新的数据
	 * 
	 * @param obj
	 *            可能为null，调用该方法时一定要作判断
	 */
	public void update(Object obj) {
	}
	
	/**
	 * Requires the host activity to be a BaseActivity; otherwise the cast throws.
	 */
	public BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}
	/**
	 * 获取bitmapUtils
	 * 
	 * @return
	 */
	public BitmapUtils getBitmapUtils() {
		// Fetched once on first use, then reused for later calls.
		if (mBitmapUtils == null) {
			mBitmapUtils = ImageLoader.getInstance().getBitmapUtils();
		}
		return mBitmapUtils;
	}
	@Override
	public void onDestroyView() {
		// Cleanup runs before super so work tied to this fragment stops while its view still
		// exists.
		RequestManager.getInstance().cancelRequests(this);
		EventBus.getInstance().unregister(this);
		FragmentCache.getInstance().remove(this);
		super.onDestroyView();
	}
	/***************************** Empty View *******************************************/
	public void showEmptyView(ArrayList<?> data){

		// The first failing check wins: a logged-out user with an empty list gets only doNotLogin,
		// and a non-empty list with a logged-in user who has info triggers no hook.
		if (!getBaseActivity().isUserLoggedIn()) {
			doNotLogin();
		}else if(!getBaseActivity().hasUserInfo()){
			doNoPet();
		}else if(data == null || data.isEmpty()){	
			doNoData();
		}
	}
	/** fragment 在没有Network是调用 */
	public void doNetEmpty(){}
	/** fragment 在登录成功之后调用 */
	public void doLoginSuccess(){}
	/** fragment 在未登录时调用 */
	public void doNotLogin(){}
	/** fragment 在有没有宠物时调用 */
	public void doNoPet(){}
	/** fragment 在没有数据时调用 */
	public void doNoData(){}
	/*
	 * getter and setter
	 */
	public String getFregmentTag() {
		return fregmentTag;
	}

	public void setFregmentTag(String fregmentTag) {
		this.fregmentTag = fregmentTag;
	}
}
