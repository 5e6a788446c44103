/*
 * Lets the user type feedback into the title field and send it from the right-hand OK button,
 * which gets a listener holding this activity. submitOpinion hands the text to ConfigRequest and
 * starts the request, and FeedbackCallback receives the reply. Static helpers measure, format and
 * delete the folder returned by FileUtil.getParenPath.
 */
package com.lantenix.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.net.api.ConfigRequest;
import com.lantenix.util.FileUtil;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SubOpitionActivity extends BaseActivity{
	@ViewInject(R.id.input_title)
	EditText inputTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_sub_opition);
		navBar=setupNavBar();
		navBar.setTitleText("我要提意见");
		navBar.setLogo(R.drawable.drop_back);	
		
		showKeyWordAfterActivityInit(inputTitle);
		
		ImageView btn=addRightImageButton(R.drawable.drop_btn_ok);
		// The listener is given the activity itself, so it can reach submitOpinion, which is
		// package-private.
		btn.setOnClickListener(new SubmitClickListener(this));
	}
	
	final void submitOpinion(String content){
		// The callback and the context are both this activity, and start() sends the request, so
		// any outcome is handled by FeedbackCallback rather than by this method.
		ConfigRequest.getInstance().submitFeedback(content, new FeedbackCallback(this), SubOpitionActivity.this).start();
	}
	
	
	/**
	 * Size in bytes of the app's files folder, which holds the cache.
	 */
	public static long getCacheSize(Context context) {
		return FileUtil.getFileSize(new java.io.File(FileUtil.getParenPath(context)));
	}

	/**
	 * "没有缓存" for 0, else the size as FileUtil writes it, e.g. "1.5 K".
	 */
	public static String formatFileSize(long size) {
		return size == 0 ? "没有缓存" : FileUtil.formetFileSize(size);
	}

	public static void deleteAllCache(Context context) {
		// Uses the same getParenPath folder that getCacheSize measures, so the size shown and the
		// data deleted are the same set of files.
		FileUtil.delFile(FileUtil.getParenPath(context));
	}
}
