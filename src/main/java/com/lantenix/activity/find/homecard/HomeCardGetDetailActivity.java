/*
 * Shows one card type's text and color choices, taken from the open HomeCardGetActivity, and lets
 * the user mark a single color. The get button requires a chosen color, then either opens a
 * confirmation dialog, if an earlier scan found the package, or starts InstallCheckThread.
 * checkAppInstalled records its scan in appInstalled and posts a message to the handler. onAction
 * starts DownLoadService at once on WiFi and asks first on other networks.
 */
package com.lantenix.activity.find.homecard;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.download.DownLoadService;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.find.homecard.ColorAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.listener.ActionListener;
import com.lantenix.util.FileUtils;
import com.lantenix.util.NetworkUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.model.find.homecard.ColorEntity;
import com.lantenix.model.find.homecard.PetTypeEntity;

import java.util.List;

public class HomeCardGetDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ActionListener {

	GridView colorGrid;
	TextView contentText;
	Button cancelButton;
	Button getButton;
	PetTypeEntity selectedPetType;
	BaseAdapter colorAdapter;
	/**
	 * Stays false until checkAppInstalled finds the package; onClick reads it to choose between
	 * the dialog and a new check.
	 */
	private boolean appInstalled = false;
	private Handler handler = new InstallStateHandler(this);

	final void checkAppInstalled() {
		// Scans all installed packages; on the first match it posts message 0 and returns,
		// otherwise it posts message 4 after the loop.
		List<PackageInfo> packages = getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
		for (PackageInfo packageInfo : packages) {
			if ("com.allavio.android.app".equals(packageInfo.packageName)) {
				handler.sendEmptyMessage(0);
				appInstalled = true;
				return;
			}
		}
		handler.sendEmptyMessage(4);
		appInstalled = false;
	}

	final void startDownload() {
		// URL, title and target path go to the service as intent extras; the target file is placed
		// under FileUtils' download path.
		Intent intent = new Intent(getApplicationContext(), DownLoadService.class);
		intent.putExtra("DOWNLOADURL", "https://api.mallapp.example/appmall/getversion.html?do=downloadNew&appname=epetmall&system=android");
		intent.putExtra("DOWNLOADTITLE", "E宠商城");
		intent.putExtra("DOWNLOADTARGET", FileUtils.getDownloadPath(getApplicationContext(), "epetmall.apk"));
		startService(intent);
	}

	final void confirmDownload() {
		// The chosen-color check is repeated here, so the dialog only appears with a selection.
		if (getChosenColor() == null) {
			ToastUtils.show("请选择回家卡类型");
		} else {
			setResultCallback(new OpenMallDialogCallback(this));
			showAlertDialog(false, "提示", "此操作需要打开E宠商城、是否继续？", true, null, true);
		}
	}

	@Override
	public void onAction(Object... params) {// 是否WIFI下载
		// Without any connection nothing happens and no message is shown.
		if (NetworkUtils.isConnected()) {// 是否有网络
			if (NetworkUtils.isWifi())
				startDownload();
			else {
				setResultCallback(new MobileDownloadDialogCallback(this));
				showAlertDialog(false, "您现在不是在WIFI网络下!", "不是WIFI网络下，是否坚持下载？", true, null, true);
			}
		}
	}

	public ColorEntity getChosenColor() {
		// Returns the first color flagged isChoose, or null when none is flagged.
		for (ColorEntity color : selectedPetType.getColors()) {
			if (color.isChoose) {
				return color;
			}
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancle:// 取消按钮
			finish();
			break;
		case R.id.btn_get:// 领取按钮
			if (getChosenColor() == null) {
				ToastUtils.show("请选择回家卡类型");
			} else {
				if (appInstalled) {
					confirmDownload();
				} else {
					new InstallCheckThread(this).start();
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_homecard_get_detail); // 绑定布局
		Intent intent = getIntent();
		// Used as an index into cardTypes and defaults to 0 when the extra is absent.
		int position = intent.getIntExtra("position", 0);
		// Card data comes from the list screen instance held by ActivityManager rather than from
		// the intent.
		HomeCardGetActivity getcardActivity = (HomeCardGetActivity) ActivityManager.getInstance().getActivity(HomeCardGetActivity.class);
		colorGrid = (GridView) this.findViewById(R.id.gridview);
		contentText = (TextView) this.findViewById(R.id.txt_content);
		cancelButton = (Button) this.findViewById(R.id.btn_cancle);
		getButton = (Button) this.findViewById(R.id.btn_get);

		// With a null or empty list, no adapter is set and selectedPetType stays null.
		if (getcardActivity.cardTypes != null && !getcardActivity.cardTypes.isEmpty()) {
			selectedPetType = getcardActivity.cardTypes.get(position);
			colorAdapter = new ColorAdapter(HomeCardGetDetailActivity.this, selectedPetType.getColors());
			colorGrid.setAdapter(colorAdapter);
			contentText.setText(getcardActivity.cardTypes.get(position).getTxt());
		}
		colorGrid.setOnItemClickListener(this);
		cancelButton.setOnClickListener(this);
		getButton.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Flags the tapped color, then clears every other item compared by equals, so only one
		// stays chosen: tapping position 2 after position 0 leaves only position 2 flagged.
		ColorEntity color = selectedPetType.getColors().get(position);
		color.isChoose = true;
		for (ColorEntity item : selectedPetType.getColors()) {
			if (!item.equals(color)) {
				item.isChoose = false;
			}
		}
		// Redraws the grid so the new selection shows.
		colorAdapter.notifyDataSetChanged();
	}
}
