/*
 * Shows a fixed seven-row settings list and reacts by row index. Cache size is measured on a
 * worker thread and cache clearing runs on another; both post to handler, which writes the result
 * into the cache row's describe text and refreshes the adapter on the main thread. Version
 * checking asks the server and compares its answer with a hard-coded version string, offering to
 * open the returned URL when they differ.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.YinDaoActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.adapter.my.SettingAdapter;
import com.lantenix.model.my.SettingEntity;
import com.lantenix.net.api.AppUpdateRequest;
import com.lantenix.net.api.AppUpdateResponse;
import com.lantenix.util.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 设置页
 * 
 */
public class SettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.list_setting)
    ListView settingList;

    ArrayList<SettingEntity> settingItems;

    SettingAdapter settingAdapter;

    // 清理缓存
    public Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0: // 清理完成
                    String size = (String) msg.obj;
                    if (!"清理成功".equals(size)) {
                        ToastUtils.show("清理成功");
                    }
                    settingItems.get(1).describe = size;
                    settingAdapter.notifyDataSetChanged();
                    break;
                case 1: // 清理缓存
                    String cacheSize = (String) msg.obj;
                    settingItems.get(1).describe = cacheSize;
                    settingAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * 加载设置列表
     */
    private void loadSettingItems() {
        settingItems.clear();
        SettingEntity feedbackItem = new SettingEntity("有意见，告诉E仔", "", false, false);
        SettingEntity cacheItem = new SettingEntity("缓存清理", "正在计算...", false, true);
        SettingEntity versionItem = new SettingEntity("版本检测", "当前版本2.42", false, true);
        SettingEntity aboutItem = new SettingEntity("关于我们", "", false, false);
        SettingEntity welcomeItem = new SettingEntity("欢迎页", "", false, false);
        SettingEntity recommendItem = new SettingEntity("应用推荐", "", false, false);
        SettingEntity agreementItem = new SettingEntity("用户协议", "", false, false);

        settingItems.add(feedbackItem);
        settingItems.add(cacheItem);
        settingItems.add(versionItem);
        settingItems.add(aboutItem);
        settingItems.add(welcomeItem);
        settingItems.add(recommendItem);
        settingItems.add(agreementItem);

        settingAdapter.notifyDataSetChanged();

        // 计算缓存的大小
        new Thread(new Runnable() {

            @Override
            public void run() {
                long l = SubOpitionActivity.getCacheSize(SettingActivity.this);
                Message msg = new Message();
                msg.obj = SubOpitionActivity.formatFileSize(l);
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 检查服务器版本号
     */
    public void checkVersion() {
    	
		AppUpdateRequest.getInstance().checkUpdate(this, 
				new AppUpdateRequest.AppUpdateResponseCallback() {
			
			@Override
			public void onResponse(final AppUpdateResponse response) {
				// Only a successful response is handled. Versions are compared ignoring case; when
				// they differ, confirming opens the response URL with ACTION_VIEW.
				if (response.isSuc()) {
					String version = response.getVersion();
					if (version.equalsIgnoreCase("2.42")) {
						showAlertDialog(true, "系统提示", "当前已是最新版本！", false, null, true);
					} else {
						showAlertDialog(true, "系统提示", "新版本已经发布，是否升级？", true, null, true);
						setResultCallback(new ResultCallback() {
							
							@Override
							public void onConfirm() {
								Intent intent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse(response.getUrl()));
								startActivity(intent);
							}
							
							@Override
							public void onCancel() {
								
							}
						});
					}
				}
			}
			
		}).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_setting);
        navBar = setupNavBar();
        navBar.setTitleText("设置");
        navBar.setLogo(R.drawable.drop_back);
        settingItems = new ArrayList<SettingEntity>();
        // The adapter wraps the same list that loadSettingItems fills, so later changes appear
        // after notifyDataSetChanged.
        settingAdapter = new SettingAdapter(SettingActivity.this, settingItems);

        settingList.setAdapter(settingAdapter);

        settingList.setOnItemClickListener(this);

        loadSettingItems();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingEntity entity = settingItems.get(position);
        // 意见反馈
        if (position == 0) {
            Intent intent = new Intent(this, SubOpitionActivity.class);
            startActivity(intent);
        }

        // 缓存清理
        if (position == 1) {
            // Clearing is skipped when the row already shows no cache or the success text;
            // otherwise the row is marked in progress and a worker deletes the cache and posts
            // what 0.
            if (entity.describe.equals("没有缓存")) {
                return;
            } else if ("清理成功".equals(entity.describe)) {
                return;
            }
            entity.describe = "清理中...";
            new Thread(new Runnable() {

                @Override
                public void run() {
                    SubOpitionActivity.deleteAllCache(SettingActivity.this);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "清理成功";
                    handler.sendMessage(msg);
                }
            }).start();
        }

        // 版本检测
        if (position == 2) {
            checkVersion();
        }

        // Rows 3 and 6 open the web viewer at fixed pages; row 4 opens the welcome screens.
        if (position == 3) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "http://api.petsocial.example/v2/html.html?do=about");
            startActivity(intent);
        }

        if (position == 4) {
            Intent intent = new Intent(this, YinDaoActivity.class);
            startActivity(intent);
        }

        // 应用推荐
        if (position == 5) {
            Intent intent = new Intent(this, AppRecommendActivity.class);
            startActivity(intent);
        }
        // 用户协议
        if (position == 6) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "http://api.petsocial.example/v2/html.html?do=agreement");
            startActivity(intent);
        }
    }
}
