/*
 * Runs the splash screen. When the IS_SHOW_YD preference is not set, it opens YinDaoActivity and
 * finishes. Otherwise, on the first focus gain it shows a stored advert image or the default logo
 * and schedules OpenTabRunnable after the advert's ctime or 2500 ms. That runnable opens
 * TabActivity, and 500 ms later OpenPushAndFinishRunnable forwards any push payload and finishes.
 * Tapping an advert that has a target cancels both timers and opens TabActivity with that target,
 * and onDestroy removes any pending runnables.
 */
package com.lantenix.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.manager.XUserMannager;
import com.lantenix.service.DownloadService;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

public class WelcomeActivity extends BaseActivity {

	@Bind(R.id.welcome_bg)
	ImageView welcome_bg;

	/**
	 * Makes sure the onWindowFocusChanged setup runs at most once.
	 */
	boolean init = false;
	MyHandler myHandler;
	OpenTabRunnable openTabRunnable;
	OpenPushAndFinishRunnable openPushAndFinishRunnable;
	DownloadService downloadService;
	ServiceConnection serviceConnection;

	/**
	 * Used here only to post and remove runnables; messages get the default Handler handling.
	 */
	static class MyHandler extends Handler {
		final WelcomeActivity activity;

		MyHandler(WelcomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}

	/**
	 * Opens TabActivity first, then schedules OpenPushAndFinishRunnable 500 ms later, which
	 * handles any push extra and finishes the splash.
	 */
	static class OpenTabRunnable implements Runnable {
		final WelcomeActivity activity;

		OpenTabRunnable(WelcomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			Intent intent = new Intent(activity.getActivity(), TabActivity.class);
			activity.startActivity(intent);
			// activity.openPushAndFinishRunnable must already be set; it is created together with
			// myHandler in onCreate.
			activity.myHandler.postDelayed(activity.openPushAndFinishRunnable, 500);
		}
	}

	static class OpenPushAndFinishRunnable implements Runnable {
		final WelcomeActivity activity;

		OpenPushAndFinishRunnable(WelcomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// 判读jpush参数进行跳转操作
			if (activity.getIntent().getExtras() != null) {
				String extra = activity.getIntent().getExtras().getString(JPushInterface.EXTRA_EXTRA);
				if (!StrUtil.isEmpty(extra)) {
					// The payload must be a JSON object string, and it is handed to IntentPushUtil
					// for navigation before the splash finishes.
					JSONObject jObj = JSON.parseObject(extra);
					IntentPushUtil.pushToStar(activity.getActivity(), jObj);

				}
			}
			activity.finish();
		}
	}

	private void animation(String time) {
		int ctime;
		if (!StrUtil.isEmpty(time)) {
			// ctime is in milliseconds; for example, "3000" waits 3 s. A non-numeric value throws
			// NumberFormatException.
			ctime = Integer.parseInt(time);
		} else {
			ctime = 2500;
		}
		myHandler.postDelayed(openTabRunnable, ctime);
	}

	public void init() {

		XUserMannager.getInstance().getUserInfo();
		ScreenUtil.defaultCenter().init(this);

	}

	public void initEvent() {
		welcome_bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The tag is set to the advert's target only when an advert was shown, so taps on
				// the default logo do nothing.
				Object urlObj = welcome_bg.getTag();
				if (urlObj != null) {
					String url = (String) urlObj;
					// Both pending runnables are cancelled so the timed path cannot open a second
					// TabActivity.
					myHandler.removeCallbacks(openTabRunnable);
					myHandler.removeCallbacks(openPushAndFinishRunnable);
					Intent intent = new Intent(getActivity(), TabActivity.class);
					intent.putExtra("target", url);
					startActivity(intent);
					finish();
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		ButterKnife.bind(this);
		// downloadService stays null until the bind made in onStart connects.
		serviceConnection = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
			}

			@Override
			public void onServiceConnected(ComponentName componentName, IBinder binder) {
				DownloadService.MyBinder myBinder = (DownloadService.MyBinder) binder;
				downloadService = myBinder.getService();
			}
		};

		init();

		// A missing or false flag sends the user to YinDaoActivity instead of the timed splash.
		boolean isShowYD = SharePrefenceUtil.defaultCenter().getBooleanValueForKey("IS_SHOW_YD", false);
		if (!isShowYD) {
			Intent intent = new Intent(getActivity(), YinDaoActivity.class);
			startActivity(intent);
			finish();
		} else {
			// The handler and runnables are created only on this branch; animation needs them,
			// which is why onDestroy checks myHandler for null.
			myHandler = new MyHandler(this);
			openTabRunnable = new OpenTabRunnable(this);
			openPushAndFinishRunnable = new OpenPushAndFinishRunnable(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		init = false;
		if (myHandler != null) {
			myHandler.removeCallbacks(openTabRunnable);
			myHandler.removeCallbacks(openPushAndFinishRunnable);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The service is bound in onStart and unbound in onStop, so each start is matched by one
		// unbind.
		bindService(new Intent(getApplicationContext(), DownloadService.class), serviceConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindService(serviceConnection);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && !init) {
			// 获取配置信息
			String advStr = SharePrefenceUtil.defaultCenter().getValueForKey("welcomeadv");
			if (!StrUtil.isEmpty(advStr)) {
				JSONObject adv = JSON.parseObject(advStr);
				String size = adv.getString("size");
				String time = adv.getString("ctime");
				String localPath = adv.getString("localPath");
				String target = adv.getString("target");

				// Loads the advert image from its saved local file and stores the target on the
				// view for the tap handler.
				Picasso.with(this).load(new File(localPath)).into(welcome_bg);
				welcome_bg.setTag(target);
				animation(time);
			} else {
				// 加载初始化
				Picasso.with(this).load(R.drawable.welcome_logo).into(welcome_bg);
				animation("");
			}
			// If the service has not connected yet, no check is made, and because this block runs
			// only once, none is made later from here.
			if (downloadService != null) {
				downloadService.check();
			}
			initEvent();
		}
		// This is set on every call, including a loss of focus, so the setup runs only if the very
		// first focus change is a gain.
		init = true;
	}
}
