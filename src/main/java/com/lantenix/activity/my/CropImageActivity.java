/*
 * Decodes the image named by the "path" extra at screen width and lets the user crop it in
 * CropImageLayout. The result is saved as a new JPEG in the same folder, and the media scanner is
 * told about it. originalBitmap keeps the decoded source for cancel, and croppedBitmap keeps the
 * latest crop. Crop replaces the crop, cancel shows the source again, save crops first only if
 * nothing has been cropped yet, and onDestroy recycles both bitmaps.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.view.cropimage.CropImageLayout;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.Date;

/***
 * 图片剪切Activity
 * 
 * 该Activity获取一个图片路径，在Activity里可对该图片进行剪切，剪切之后调用保存操作
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(value = R.id.crop_imageview)
	CropImageLayout cropView;

	@ViewInject(value = R.id.cancle)
	Button cancelButton;

	@ViewInject(value = R.id.save)
	Button saveButton;

	@ViewInject(R.id.crop_btn)
	Button cropButton;

	@ViewInject(value = R.id.back)
	ImageView backButton;

	private Bitmap originalBitmap;
	/**
	 * Stays set after cancel, so a later save writes the earlier crop rather than the original.
	 */
	private Bitmap croppedBitmap;

	/***
	 * 回收Bitmap
	 * 
	 * 
	 * @param bitmap
	 */
	private void recycleBitmap(Bitmap bitmap) {
		// Skips null and already recycled bitmaps, so onDestroy can pass fields that were never
		// set.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/***
	 * 加载图片到cropView里
	 */
	private void loadImage() {
		Intent intent = getIntent();
		if (intent != null) {
			String path = intent.getStringExtra("path");
			// The decoded size is bounded by the screen width in pixels; the "path" extra is
			// required.
			originalBitmap=BitmapFileSaver.decodeFile(new File(path), getResources().getDisplayMetrics().widthPixels);
			cropView.setImageBitmap(originalBitmap);
		}
	}

	/***
	 * 绑定监听器到按钮上
	 */
	private void bindListeners() {
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		cropButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.save:
			// Only clips when no crop exists yet; an existing crop is reused as it is.
			if (croppedBitmap == null) {
				croppedBitmap = cropView.clip();
			}
			cropView.setImageBitmap(croppedBitmap);

			String path = getIntent().getStringExtra("path");
			// 最终保存裁剪好的图像
			String filePath = path.substring(0, path.lastIndexOf(File.separator)) + File.separator
					+ new Date().getTime() + ".jpg";
			

			BitmapFileSaver.save(filePath, croppedBitmap);

			// The scan broadcast makes the new file visible to gallery apps without waiting for a
			// full media scan.
			intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			intent.setData(Uri.fromFile(new File(filePath)));
			sendBroadcast(intent);

			finish();

			break;
		case R.id.cancle:
			cropView.setImageBitmap(originalBitmap);
			break;
		case R.id.crop_btn:
			// Each press replaces croppedBitmap with a new clip and shows it.
			croppedBitmap = cropView.clip();
			cropView.setImageBitmap(croppedBitmap);
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_crop_image);

		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);

		loadImage();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		recycleBitmap(originalBitmap);
		recycleBitmap(croppedBitmap);
	}

}
