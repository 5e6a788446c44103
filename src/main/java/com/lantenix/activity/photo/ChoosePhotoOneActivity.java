/*
 * Shows in a grid the photos of one folder passed as the serializable "imageDirecotoy" extra,
 * newest-first after a reversal. PhotoItemClickListener handles grid taps. The camera button opens
 * CameraActivity with the first photo shown and the pid, page and birthday extras. When the base
 * class reports a loaded image, the photo's EXIF date is read and CCCropActvity is started for a
 * result with the same extras and the image path.
 */
package com.lantenix.activity.photo;

import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.CCCropActvity;
import com.android.ccmt.img.lib.CameraActivity;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.photo.PhotoAdapter;
import com.lantenix.model.ImageDirectoryEntity;
import com.lantenix.model.my.PhotoChoose;
import com.lantenix.util.DateParser;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class ChoosePhotoOneActivity extends BasePhotoActivity implements View.OnClickListener {
	// 照片显示区
	@ViewInject(R.id.gridView)
	GridView photoGrid;
	// 底栏
	@ViewInject(R.id.layout_buttom)
	RelativeLayout bottomLayout;
	// 相册适配器
	PhotoAdapter adapter;
	// 所有照片
	ArrayList<PhotoChoose> selectedPhotos;
	// 相机按钮
	private ImageView cameraButton;
	/**
	 * The EXIF capture date formatted by DateParser. It is set in onImageLoadResult.
	 */
	String captureTime;

	private void bindEvents() {
		cameraButton.setOnClickListener(this);
		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_choose_photo_release);
		navBar = setupNavBar();
		navBar.setLogo(R.drawable.drop_back);

		cameraButton = addRightImageButton(R.drawable.drop_btn_camera);

		selectedPhotos = new ArrayList<PhotoChoose>();

		ImageDirectoryEntity imageDirecotryEntity = (ImageDirectoryEntity) getIntent().getSerializableExtra("imageDirecotoy");
		if (imageDirecotryEntity != null) {
			// The entity's list is reversed in place and then copied. [a, b, c] shows as c, b, a,
			// and the camera button sends c.
			Collections.reverse(imageDirecotryEntity.getImageList());
			selectedPhotos.addAll(imageDirecotryEntity.getImageList());
			navBar.setTitleText(imageDirecotryEntity.getDirectoyName());
		}

		bottomLayout.setVisibility(View.GONE);

		// The adapter shares selectedPhotos, which is filled before it is created.
		adapter = new PhotoAdapter(this, selectedPhotos);
		photoGrid.setAdapter(adapter);

		bindEvents();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_right:
				Intent intent = new Intent();
				Intent intent2 = getIntent();
				intent.putExtra("pid", intent2.getStringExtra("pid"));
				intent.putExtra("page", intent2.getStringExtra("page"));
				intent.putExtra("brithday", intent2.getStringExtra("brithday"));
				// An empty or absent folder sends no "img" extra.
				if (!selectedPhotos.isEmpty()) {
					intent.putExtra("img", (selectedPhotos.get(0)).getPath());
				}
				intent.setClass(ChoosePhotoOneActivity.this, CameraActivity.class);
				ChoosePhotoOneActivity.this.startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	public void onImageLoadResult(boolean succ, String result) {
		super.onImageLoadResult(succ, result);
		// The loading dialog is dismissed on both success and failure. Only a success opens the
		// crop screen.
		dismissDialog();
		if (succ) {
			Intent intent = new Intent(this, CCCropActvity.class);
			try {
				// If the EXIF data can't be read, the IOException only drops the "time" extra, and
				// the crop screen still opens.
				ExifInterface exifInterface = new ExifInterface(result);
				captureTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
				captureTime = DateParser.formatDate(captureTime);
				intent.putExtra("time", captureTime);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Intent intent2 = getIntent();
			intent.putExtra("url", result);
			intent.putExtra("page", intent2.getStringExtra("page"));
			intent.putExtra("pid", intent2.getStringExtra("pid"));
			intent.putExtra("brithday", intent2.getStringExtra("brithday"));
			// Request code 0.
			startActivityForResult(intent, 0);
		}
	}
}
