/*
 * Full-screen viewer for one story photo: loads the photo extra through the shared photo loader
 * with a callback, and shows the caption only when one is given. It lets the user save the shown
 * image to a file and closes on any touch.
 */
package com.lantenix.activity.story;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.BitMapUtil;
import com.lantenix.util.FileUtil;
import com.lantenix.util.LogUtil;
import com.lantenix.util.StringUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.manager.ImageLoaderManager;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Date;

public class StoryBigImgActivity extends BaseActivity{
	@ViewInject(R.id.image)
	ImageView image;
	boolean loaded=false;
	@ViewInject(R.id.txt_des)
	TextView descText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_story_big_img);
		Intent intent = getIntent();
		String photo = intent.getStringExtra("photo");
		LogUtil.log("photo:%s", new Object[]{photo});
		String photo_des = intent.getStringExtra("photo_des");
		// An empty or missing photo_des hides the caption view entirely.
		if(StringUtil.isEmpty(photo_des))
		{
			descText.setVisibility(View.GONE);
		}else{
			descText.setVisibility(View.VISIBLE);
			descText.setText(photo_des);
		}
		
		ImageLoaderManager.getInstance().getPhotoBitmapUtils().display(image,photo,new BigImageLoadCallback(this));
	}

	@OnClick(R.id.btn_down)
	public void onDownClick(View v)
	{
		// Saving only proceeds when loaded is true; until then a toast reports that the image is
		// still loading.
		if(loaded)
		{
			// The displayed drawable is converted to a bitmap and saved under the current
			// millisecond timestamp, so successive saves get different names. The toast reflects
			// saveBitmap's boolean result.
			if(FileUtil.saveBitmap(BitMapUtil.drawableToBitmap(image.getDrawable()),this,new Date().getTime()+""))
				ToastUtil.show("图片保存成功");
			else
				ToastUtil.show("图片保存失败");
		}else
		{
			ToastUtil.show("图片还未加载完成");
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}
}
