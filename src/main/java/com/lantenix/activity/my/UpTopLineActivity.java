/*
 * Displays a local image in a pan-and-zoom ImageControl, crops the visible part and uploads it.
 * The first window focus with imageHeight still 0 starts an ImageLoadTask for the "path" extra.
 * Its onPhotoChecked callback stores the path in imageUrl and calls loadImage. Touch events reach
 * the control through onTouchEvent. cropAndSubmit maps the visible window back to bitmap pixels,
 * overwrites imageUrl with the crop, queues the upload with the "ppid" extra and sets the result
 * to the file path.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.manager.TaskManager;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.api.CommentApi;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.ImageLoadTask;
import com.lantenix.util.OnPhotoCheckListener;
import com.lantenix.util.ScreenMetrics;
import com.lantenix.view.ImageControl;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

public class UpTopLineActivity extends BaseActivity implements OnPhotoCheckListener {
	String imageUrl;
	@ViewInject(R.id.layout_parent)
	RelativeLayout parentLayout;
	
	/**
	 * Screen size is read once, when the activity object is constructed.
	 */
	public final int screenWidth2 = ScreenMetrics.getInstance(this).screenWidth;
	public final int screenHeight2 = ScreenMetrics.getInstance(this).screenHeight;
	/**
	 * Zero means no load has started yet. onWindowFocusChanged checks it, and loadImage sets it to
	 * the screen width.
	 */
	public int imageHeight = 0;

	@ViewInject(R.id.layout_image)
	private ImageControl imageControl;

	/** 正在下载图片 */
	@ViewInject(R.id.progress_layout)
	LinearLayout progressLayout;
	/** 确定按钮 */
	private ImageView confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.layout_uptopline);

		navBar = setupNavBar();
		navBar.setTitleText("头条图片");
		navBar.setLogo(R.drawable.drop_back);

		confirmButton = addRightImageButton(R.drawable.drop_btn_ok);
		confirmButton.setOnClickListener(new TopLineConfirmClickListener(this));
	}

	private void loadImage(String path) {
		try {
			int width = ScreenMetrics.getInstance(this).screenWidth;
			ViewGroup.LayoutParams params = imageControl.getLayoutParams();
			params.height = width;
			imageControl.setLayoutParams(params);
			// The view is made square, so a screen 1080 px wide gives a view 1080 px tall.
			imageHeight = width;
			android.graphics.Bitmap bitmap = null;
			File file = new File(path);
			if (!file.exists()) {
				Toast.makeText(UpTopLineActivity.this, "图片不存在", Toast.LENGTH_LONG).show();
			} else {
				// The image is decoded to fit the screen width. If it ends up shorter than the
				// square view, for example 1080×720 in a 1080 view, it is scaled up to a height of
				// 1080 so it fills the view vertically.
				bitmap = BitmapFileSaver.decodeFile(file, screenWidth2);
				if (bitmap.getHeight() < imageHeight)// 如果图片的高度小于布局高度，要放大图片
				{
					bitmap = BitmapFileSaver.scaleToHeight(bitmap, imageHeight);
				}

				imageControl.setImage(bitmap, parentLayout.getWidth(), params.height);
			}
		} catch (Exception e) {
			Toast.makeText(UpTopLineActivity.this, "加载图片失败", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onPhotoChecked(boolean isCompress, String path) {
		// Only a compressed result loads the image. Otherwise the progress layout stays visible.
		if(isCompress)
		{
			this.imageUrl=path;
			this.progressLayout.setVisibility(View.GONE);
			loadImage(path);
		}
	}
	
	public void cropAndSubmit()
	{	
		showLoadingDialog();
		// 获取矩阵
		Matrix matrix = imageControl.getImageMatrix();
		// 四个点坐标
		float[] x = new float[4];
		float[] y = new float[4];
		imageControl.getFourPoint(x, y);
		// 截取屏幕图片宽高
		int widthScreen = imageControl.getWidthScreen();
		int heightScreen = imageControl.getHeightScreen();
		
		// Point 0 is the image's top-left corner on screen, so its negation is the crop window's
		// offset into the displayed image. x[1]−x[0] and y[2]−y[0] give the displayed width and
		// height.
		float point1X = -x[0];
		float point1Y = -y[0];

		float point2X = x[1] - x[0];
		float height2Y = y[2] - y[0];

		int imgWidth = imageControl.getTouchImgWidth();
		int imgHeight = imageControl.getTouchImgHeight();
		// 比例
		float proWidth = imgWidth / point2X;
		float proHeight = imgHeight / height2Y;
		Bitmap mapPre = Bitmap.createBitmap(imageControl.getTouchImg(), (int) (point1X * proWidth), (int) (point1Y * proHeight), (int) (widthScreen * proWidth),
				(int) (heightScreen * proHeight), matrix, false);
		
		Bitmap map = BitmapFileSaver.scaleToWidth(mapPre,ScreenMetrics.getInstance(this).screenWidth);
		// The cropped image, scaled to screen width, replaces the original file at imageUrl, so
		// the upload and the returned "url" point to the cropped version.
		BitmapFileSaver.save(imageUrl, map);
		
		
		// 回收图片
		BitmapFileSaver.recycle(map);
		
		String ppid = this.getIntent().getStringExtra("ppid");
		
		NetRequest2 request=CommentApi.getInstance().uploadTopLine(ppid, imageUrl, new TopLineCallback(this));
		// The upload runs through TaskManager, and TopLineCallback handles its reply.
		TaskManager.getInstance().addRequest(request);
		Intent intent=new Intent();
		intent.putExtra("url", imageUrl);
		// The result is set before the upload finishes. The activity is not finished here.
		this.setResult(RESULT_OK, intent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking removes the pointer-index bits, so a second finger's ACTION_POINTER_DOWN/UP
		// match their cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				imageControl.onTouchDown(event);
				break;
			case MotionEvent.ACTION_UP:
				imageControl.resetMode();
				break;
			case MotionEvent.ACTION_POINTER_UP:
				imageControl.onTouchUp();
	            break;
			case MotionEvent.ACTION_POINTER_DOWN:
				imageControl.onPointerDown(event);
				break;
			case MotionEvent.ACTION_MOVE:
				imageControl.onTouchMove(event);
			default:
				break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Layout heights are known once the window has focus. The zero check stops later focus
		// gains from loading the image again, because loadImage sets imageHeight to a non-zero
		// width.
		if(hasFocus && imageHeight == 0) {
			imageHeight = parentLayout.getHeight() - DensityUtils.dip2px(this, 150.0F);
			// 加载图片
			String path=this.getIntent().getStringExtra("path");
			ImageLoadTask imageLoadTask = new ImageLoadTask(path, this);
			imageLoadTask.setOnPhotoCheckListener(this);
			// The task reports back through onPhotoChecked on this activity.
			imageLoadTask.execute(this);
		}
	}
	
}
