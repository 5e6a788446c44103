/*
 * Shows a list of one-fold discount goods and sends each taste click either to an external shop
 * app or to a download of it. initList binds the adapter to an empty list and starts the list
 * request with a callback holding this activity. initData registers the activity as the result
 * callback, so onResult decides between an immediate download on Wi-Fi and a confirmation dialog.
 * appInstalled, written by checkAppInstalled, decides what onTasteClick does.
 */
package com.lantenix.activity.find.one;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.download.DownLoadService;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.find.one.OnTasteClickListener;
import com.lantenix.adapter.find.one.OneDiscountAdapter;
import com.lantenix.listener.ActionListener;
import com.lantenix.model.find.one.OneDiscountEntity;
import com.lantenix.net.api.OneDiscountApi;
import com.lantenix.util.FileUtils;
import com.lantenix.util.NetworkUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class OneDiscountActivity extends BaseActivity implements OnTasteClickListener, ActionListener {

	@ViewInject(R.id.list)
	ListView listView;
	ArrayList<OneDiscountEntity> entities;
	OneDiscountAdapter adapter;

	private boolean appInstalled = false;

	/**
	 * checkAppInstalled posts code 0 or 4 to it; what those codes trigger lives in
	 * OneDiscountHandler.
	 */
	Handler handler = new OneDiscountHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_flod_list);
		navBar = setupNavBar();
		navBar.setTitleText("1折");
		navBar.setLogo(R.drawable.drop_back);
		initList();
		initData();
	}

	private void initList() {
		entities = new ArrayList<OneDiscountEntity>();
		adapter = new OneDiscountAdapter(this, entities);
		// viewIds is declared lower down, but field initializers run before onCreate, so the array
		// is already filled here.
		adapter.setViewIds(viewIds);
		adapter.setOnTasteClickListener(this);
		listView.setAdapter(adapter);
		OneDiscountListCallback callback = new OneDiscountListCallback(this);
		OneDiscountApi.getInstance().getDiscountList(callback, this).execute();
	}

	private void initData() {
		setResultCallback(this);

	}

	final void checkAppInstalled() {
		boolean isInstalled = false;

		PackageManager pm = getPackageManager();

		List<PackageInfo> packageInfos = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);

		// Scans every installed package for one fixed package name and stops at the first match;
		// an empty list leaves isInstalled false, so code 4 is sent.
		for (PackageInfo packageInfo : packageInfos) {
			if ("com.allavio.android.app".equals(packageInfo.packageName)) {
				handler.sendEmptyMessage(0);
				isInstalled = true;
				break;
			}
		}

		if (!isInstalled) {
			handler.sendEmptyMessage(4);
		}
		appInstalled = isInstalled;
	}

	/**
	 * 下载
	 */
	final void startDownload() {
		Intent intent = new Intent(getApplicationContext(), DownLoadService.class);
		intent.putExtra("DOWNLOADURL",
				"https://api.community.example/appmall/getversion.html?do=downloadNew&appname=shopapp&system=android");
		intent.putExtra("DOWNLOADTITLE", "示例店铺");
		// Target file path comes from FileUtils for the given file name.
		intent.putExtra("DOWNLOADTARGET", FileUtils.getDownloadPath(getApplicationContext(), "shopapp.apk"));
		startService(intent);
	}

	/**
	 * 打开商城
	 */
	final void openEpetMall() {
		Intent intent = new Intent();
		// Needed because the target activity belongs to another app's package.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("lantenix", "yizhe");
		intent.setComponent(new ComponentName("com.allavio.android.app", "com.allavio.android.app.basic.WelcomeActivity"));
		intent.setAction(Intent.ACTION_VIEW);
		startActivity(intent);
	}

	/**
	 * 打开商城  
	 */
	@Override
	public void onTasteClick(String key, String gdsId) {
		// Before any check has run the flag is false, so the first click always starts
		// InstallCheckThread.
		if (appInstalled) {
			openEpetMall();
		} else {
			new InstallCheckThread(this).start();
		}
	}

	/**
	 * network status: wifi and no wifi
	 */
	@Override
	public void onResult(Object... params) {
		// With no connection nothing happens and no message is shown.
		if (NetworkUtils.isConnected()) {
			if (NetworkUtils.isWifi()) {
				startDownload();
			} else {
				// Swaps the result callback, so the dialog's answer goes to
				// DownloadConfirmCallback instead of back to this method.
				setResultCallback(new DownloadConfirmCallback(this));
				showAlertDialog(false, "您现在不是在WIFI网络下!", "不是WIFI网络下，是否坚持下载？", true, null, true);
			}
		}

	}

	private final int[] viewIds = { R.id.onediscount_goods_photo, R.id.discount_goods_name, R.id.taste_price_text,
			R.id.epet_price_text, R.id.less_than_text, R.id.context, R.id.day_text, R.id.hour_text, R.id.minute_text,
			R.id.second_text, R.id.will_start_date, R.id.atonce_taste_btn, R.id.record_taste_btn, R.id.time_include,
			R.id.year_text, R.id.month_text, R.id.day__text, R.id.context_text };

	/**
	 * Built when the activity is constructed, holding a reference to it.
	 */
	Runnable countdownTask = new CountdownTask(this);

	boolean started = false;
}
