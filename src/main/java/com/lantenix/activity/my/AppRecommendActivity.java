/*
 * Offers one companion app: a background thread checks whether its package is installed, and the
 * single button either opens the app or downloads it. checkInstalled scans the installed packages,
 * stores the answer in installed and posts message 0 (found) or 1 (not found) to a handler given
 * this activity. Until the check has finished, installed is false, so an early tap starts a
 * download.
 */
package com.lantenix.activity.my;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.download.DownLoadService;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.FileUtils;

import java.util.List;

public class AppRecommendActivity extends BaseActivity implements OnClickListener {

	final void checkInstalled() {
		PackageManager pm = getPackageManager();
		// Lists every installed package and compares names exactly; the first match ends the scan.
		List<PackageInfo> packages = pm
				.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		for (PackageInfo info : packages) {
			if ("com.allavio.android.app".equals(info.packageName)) {
				handler.sendEmptyMessage(0);
				installed = true;
				return;
			}
		}
		handler.sendEmptyMessage(1);
		installed = false;
	}

	private boolean installed;

	private void initDownloadButton() {
		downloadButton = (Button) findViewById(R.id.down_loading_btn);
		downloadButton.setOnClickListener(this);
	}

	private void startAppDownload() {
		Intent intent = new Intent(getApplicationContext(),
				DownLoadService.class);
		String downloadUrl = "http://api.demoshop.example/appmall/getversion.html?do=downloadNew&appname=demoshop&system=android";
		// The service reads the download URL, a title and a target file path from these three
		// extras.
		intent.putExtra("DOWNLOADURL", downloadUrl);
		intent.putExtra("DOWNLOADTITLE", "DemoShop");
		intent.putExtra("DOWNLOADTARGET",
				FileUtils.getFilePath(getApplicationContext(), "demoshop.apk"));
		startService(intent);
	}

	private void openInstalledApp() {
		Intent intent = new Intent();
		// NEW_TASK starts the other app's activity in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ComponentName cn = new ComponentName("com.allavio.android.app",
				"com.allavio.android.app.basic.WelcomeActivity");
		intent.setComponent(cn);
		intent.setAction(Intent.ACTION_VIEW);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.down_loading_btn: {
			if (this.installed) {
				openInstalledApp();
			} else {
				startAppDownload();
			}
			break;
		}
		default:
			break;
		}
	}

	Handler handler = new AppRecommendHandler(this);

	Button downloadButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_app_recommend);
		navBar = setupNavBar();
		navBar.setTitleText("应用推荐");
		navBar.setLogo(R.drawable.drop_back);
		initDownloadButton();
		// The package scan runs off the main thread; its outcome reaches the UI through the
		// handler.
		InstalledCheckThread installedCheckThread = new InstalledCheckThread(
				this);
		installedCheckThread.start();
	}
}
