/*
 * Shows one image address, taken from the "url" intent extra, in a ProgressWebView under a
 * translucent black top bar. The close button finishes the activity, and the download button
 * queues the same address with DownloadManager. onCreate must run initTopBar before loadImageUrl,
 * because the first assigns webView and the second uses it. loadImageUrl also stores imageUrl,
 * which the download branch of onClick reads.
 */
package com.lantenix.activity.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.enums.HttpReqState;
import com.lantenix.manager.DownloadManager;
import com.lantenix.net.DownLoadInfo;
import com.lantenix.util.AuthUtils;
import com.lantenix.util.FileUtils;
import com.lantenix.view.CircleProgressView;
import com.lantenix.view.widget.ProgressWebView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewImageViewActivity extends BaseActivity implements View.OnClickListener{
	
	private ProgressWebView webView;
	String imageUrl;
	@ViewInject(R.id.roundProgressBar5)
	CircleProgressView progressBar;
	
	@ViewInject(R.id.cancle)
	private ImageView closeButton;
	@ViewInject(R.id.imagebrowser_iv_download)
	private ImageView downloadButton;
	@ViewInject(R.id.top_bar_layout)
	private RelativeLayout topBar;
	
	private void initTopBar() {
		
		topBar.setBackgroundColor(getResources().getColor(
				R.color.black));
		// Drawable alpha runs from 0 to 255, so 90 leaves the black bar about 35 percent opaque.
		topBar.getBackground().setAlpha(90);
		webView = (ProgressWebView) findViewById(R.id.web_view);
	}
	
	/**绑定按钮点击事件*/
	private void bindClickListeners() {
		closeButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
	}
	
	@SuppressLint("NewApi")
	private void loadImageUrl() {
		
		imageUrl = getIntent().getStringExtra("url");
		WebSettings settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setJavaScriptEnabled(true);
		webView.loadUrl(imageUrl);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imagebrowser_iv_download:
			showLoadingDialog();
			DownLoadInfo info = new DownLoadInfo();
			info.setLevel(0);
			info.setState(HttpReqState.star);
			// The file goes into the download directory under a name that AuthUtils.encode builds
			// from the URL, not under the raw URL.
			info.setSaveFilePath(FileUtils.getDownloadDir() + File.separator);
			info.setSaveFileName(AuthUtils.encode(imageUrl));
			info.setUrl(imageUrl);
			info.setDownLoadCallBack(new DownloadCallback(this));
			DownloadManager.getInstance().addTask(info);
			break;
		case R.id.cancle:
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_image_webview);
		initTopBar();
		
		loadImageUrl();
		
		bindClickListeners();
	}
}
