/*
 * Shows a dialog-themed editor that prefills a share message from intent extras, shows an optional
 * image, and sends a share request when the nav bar's right button is tapped. onCreate attaches
 * the text watcher before loadIntentData fills the editor. The prefilled text therefore already
 * passes through onTextChanged, so the remaining-character counter starts correct. The watcher
 * keeps the editor at no more than 140 characters.
 */
package com.lantenix.activity.share;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.StringUtil;
import com.lantenix.net.api.ShareApi;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ShareContentActivity extends BaseActivity implements View.OnClickListener,TextWatcher{
	@ViewInject(R.id.content)
	EditText contentEdit;
	@ViewInject(R.id.txt_count)
	TextView countText;
	@ViewInject(R.id.img)
	ImageView imageView;
	private Handler handler = null;
	private String ppid;
	private String text;
	private String imageUrl;
	protected String shareUrl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(android.R.style.Theme_Dialog);
		// Forces the soft keyboard open when the window shows.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		setContentLayout(R.layout.layout_share);
		navBar = setupNavBar();
		navBar.setTitleText("分享到新浪微博");
		navBar.setLogo(R.drawable.drop_back);
		handler = new Handler();
		
		// This added button is the only view routed to onClick, so tapping it is what sends the
		// share.
		addRightImageButton(R.drawable.share_btn_selector).setOnClickListener(this);
		contentEdit.addTextChangedListener(this);
		loadIntentData();
	}

	private void loadIntentData() {
		Intent intent  = getIntent();
		ppid=intent.getStringExtra("ppid");
		text = intent.getStringExtra("text");
		String audio = intent.getStringExtra("audio");
		String decNm = intent.getStringExtra("decNm");
		imageUrl = intent.getStringExtra("imageUrl");
		shareUrl = "http://m.petphoto.example/view/" + ppid;
	// With no image URL the image view is removed from the layout; otherwise the image is loaded
	// asynchronously through the base activity's bitmap loader.
	if(StringUtil.isEmpty(imageUrl))
	{
		imageView.setVisibility(View.GONE);
	}else{
		getBitmapUtils().display(imageView, imageUrl);
	}
		// An audio extra takes priority over text, giving decNm plus a fixed voice-photo line.
		// Without audio, an empty text gives a fixed photo line, and any other text is appended
		// after "decNm:".
		if(!StringUtil.isEmpty(audio))
		{
			contentEdit.setText(decNm+":发布了一张语音照片,赶紧去听听吧~！");
		}else{
			if(StringUtil.isEmpty(text))
				contentEdit.setText(decNm+":发布了一张照片,赶紧去看看吧~！");
			else
				contentEdit.setText(decNm+":"+text);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// characters left before the 140 limit
		int len = 140 - contentEdit.length(); 
		// A negative count means the text passed 140 characters, so it is cut to the first 140.
		// That setText fires this method again with len 0, which sets the counter to 0 in red.
		if (len < 0) { 
			String str = contentEdit.getText().toString().substring(0,140);
			contentEdit.setText(str);
		} else {
			countText.setText(String.valueOf(len));
			// The counter is gray while characters remain and red at exactly zero.
			int color = len>0 ? 0xFFCFCFCF:Color.RED;
			countText.setTextColor(color);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onClick(View v) {
		// The share request sends ppid, a fixed channel name and the type extra, and its result
		// goes to ShareResponseListener.
		String type=getIntent().getStringExtra("type"); 
		ShareApi.getInstance().share(ppid, "weibo", type,"","",new ShareResponseListener(this),this).execute();
	}
	
}
