/*
 * Lets the user position an image inside a fixed crop window, then save the cropped area or
 * forward the image. onCreate decodes the "url" extra on a worker thread and reports the outcome
 * to handler as message 0, 1 or 2. The first window focus sizes the mask and hands sourceBitmap to
 * imageControl. Touches go to imageControl, which holds the matrix and corner points that
 * saveCroppedImage reads back to cut out the visible area. Back, by button or key, runs
 * discardImage and finishes.
 */
package com.android.ccmt.img.lib;

import com.lantenix.R;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.util.BitmapRecycler;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.android.ccmt.img.lib.util.DisplayUtil;
import com.android.ccmt.img.lib.util.FileUtils;
import com.android.ccmt.img.lib.views.ImageControl;
import com.android.ccmt.img.lib.views.LayerMaskView;

import java.io.File;

/**
 * 图片的裁剪
 */
public class CCCropActvity extends BaseActivity implements View.OnClickListener{
	private static final String[] MEDIA_PROJECTION = {
		 MediaStore.Images.Media.DISPLAY_NAME,
		 MediaStore.Images.ImageColumns.LATITUDE,
		 MediaStore.Images.ImageColumns.LONGITUDE,
		 MediaStore.Images.ImageColumns._ID,
		 MediaStore.Images.ImageColumns.DATA,	//图片的存储路径
		 MediaStore.Images.ImageColumns.SIZE
	 };

	 RelativeLayout moyinLayout, wenziLayout, tuwenLayout;
	
	
	/**
	 * Crop overlay; it stays hidden until onWindowFocusChanged has measured groupLayout and set
	 * its margins.
	 */
	LayerMaskView layerMask;
	
	ImageControl imageControl;
	
	
	
	ImageView backButton;
	
	RelativeLayout groupLayout;
	
	Bitmap sourceBitmap;
	
	/**
	 * Guards onWindowFocusChanged so the mask and imageControl are set up only on the first focus
	 * gain.
	 */
	boolean initialized = false;
	
	
	private void initViews(){
		this.groupLayout = (RelativeLayout) findViewById(R.id.layout_group);
		
		this.moyinLayout = (RelativeLayout) findViewById(R.id.layout_moyin);
		moyinLayout.setOnClickListener(this);
		
		this.wenziLayout = (RelativeLayout) findViewById(R.id.layout_wenzi);
		wenziLayout.setOnClickListener(this);
		
		this.tuwenLayout = (RelativeLayout) findViewById(R.id.layout_tuwen);
		tuwenLayout.setOnClickListener(this);
		
		
		imageControl = (ImageControl) findViewById(R.id.imgView);

		
		layerMask = (LayerMaskView) findViewById(R.id.view_layer);
		layerMask.setVisibility(View.GONE);
		
	
		backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		
	}
	/**
	 * Runs on the worker thread started in onCreate, so it reports only through handler and never
	 * touches views. A missing file sends 0, and any exception, including a failed decode, sends
	 * 1. Success sends 2 after sourceBitmap is assigned.
	 */
	final void loadImage(String srcPath){
		
		try {
			File srcFile = new File(srcPath);
			if (!srcFile.exists()){
				handler.sendEmptyMessage(0);
			}else{
				
				sourceBitmap = BitmapRecycler.decodeScaledFile(srcFile, DisplayMetricsHolder.getInstance(this).imageSize);
				// Images decoded shorter than imageSize are scaled up to fill the crop window
				// height; with imageSize 720, a decode 480 pixels high becomes 720.
				if (sourceBitmap.getHeight() < DisplayMetricsHolder.getInstance(this).imageSize){
					sourceBitmap = BitmapRecycler.scaleToHeight(sourceBitmap, DisplayMetricsHolder.getInstance(this).imageSize);
				}
				handler.sendEmptyMessage(2);
			}
			
		} catch (Exception e) {
			handler.sendEmptyMessage(1);
			return;
		}
	
	
		
	}
	/**
	 * Maps the on-screen crop window back to touched-image pixels. The left and top offsets and
	 * the displayed size come from imageControl's corner points, and the real size divided by the
	 * displayed size gives the factor. For example, a 1000-pixel-wide image shown 500 wide gives
	 * scaleX 2, so a left offset of 100 screen pixels starts the cut at x 200 and the cut is
	 * screenWidth * 2 wide. The result is rescaled to imageSize, saved as a timestamp-named JPEG,
	 * and its path returned.
	 */
	final 	String   saveCroppedImage(){
	
		
		Matrix matrix = imageControl.getImageMatrix();
		
		float[] left_top = new float[4];
		float[] right_bottom = new float[4];
		imageControl.getFourPoint(left_top,right_bottom);
	
		
		int screenWidth = imageControl.getWidthParent();
		
		float startLeft = -left_top[0];
		float startTop = imageControl.getRectBorder().bottom - right_bottom[0];
		float cutFocoWidth = left_top[1] - left_top[0];
		float cutFocoHeight = right_bottom[2] - right_bottom[0];
		
		
		
		int touchImgWidth = imageControl.getTouchImgWidth();
		int touchImgHeight = imageControl.getTouchImgHeight();
		
		
		float scaleX = touchImgWidth / cutFocoWidth;
		float scaleY = touchImgHeight / cutFocoHeight;
		

		Bitmap cutBitmap = Bitmap.createBitmap(imageControl.getTouchImg(), (int)(startLeft * scaleX), (int)(startTop * scaleY), (int) (screenWidth * scaleX), (int) (screenWidth * scaleY),matrix,false);

		Bitmap  scaledBitmap =	BitmapRecycler.scaleBitmap(cutBitmap, DisplayMetricsHolder.getInstance(this).imageSize);
		
		
		String path =  FileUtils.getImageDir(this) + System.currentTimeMillis() + ".jpg";
		BitmapRecycler.saveBitmap(path, scaledBitmap);
		
		
		BitmapRecycler.recycle(scaledBitmap);
		
		
		return path;
	}
	/**
	 * Removes the MediaStore row with the latest DATE_TAKEN, then deletes the file named by the
	 * "url" extra.
	 */
	private void discardImage(){
		String url = this.getIntent().getStringExtra("url");
		
		
		ContentResolver cr = this.getContentResolver();
		String[] cols = new String[] { MediaStore.Images.ImageColumns._ID,MediaStore.Images.ImageColumns.DATE_TAKEN};
		Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,cols, null, null,MediaStore.Images.ImageColumns.DATE_TAKEN+ " DESC");

		//删除媒体库中最新的图片记录
		if(cur!=null){
			
		     // 从第一个开始
			if (cur.moveToFirst()) {
		     //获取图片的ID
		     String id = cur.getString(0);
		   
		     
		     this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=" + id, null);
			}
		}
		
		FileUtils.deleteFile(url);
		
	}
	
	@Override
	
	public void onClick(View v) {
	    	
	    if(v.getId() == R.id.img_back){
	    	discardImage();
	    	finish();
	    }else{
	    	 if(v.getId() == R.id.layout_tuwen){
	    		 Intent intent = new Intent();
	    		 Intent myIntent = getIntent();
	    		 String url = myIntent.getStringExtra("url");//获取原始图片
	    		 intent.putExtra("path", url);
	    		 intent.putExtra("pid", myIntent.getStringExtra("pid"));
	    		 intent.putExtra("page", myIntent.getStringExtra("page"));
	    		 intent.putExtra("brithday", myIntent.getStringExtra("brithday"));
	    		 
				try {
					// ReleaseActivity is resolved by name at run time; if that fails, the
					// exception is printed and the screen stays open.
					Class mClass = Class.forName("com.lantenix.activity.my.ReleaseActivity");				
					intent.setClass(this, mClass);
					this.startActivity(intent);
	    		} catch (Exception e) {
	    			e.printStackTrace();
				}
	    		 
	    	 }else{
	    		 try {
	    			 // A failure to show progress is only printed, and the crop task still starts.
	    			 showProgress("裁剪中");
				} catch (Exception e1) {
					e1.printStackTrace();
				}
		    		new Thread(new CropTask(this, v)).start();
	    	 }
	    }
	}
	
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);

		initViews();
		
		
		showProgress("");
		
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				Intent intent = getIntent(); 
	    		final String srcPath = intent.getStringExtra("url");//获取原始图片
	    		loadImage(srcPath);
			}
		}).start();
		
	}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		BitmapRecycler.recycle(sourceBitmap);
		System.gc();
	}
	
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {    
		
		boolean ret = false;
		
		// Consumes the back key after discarding, matching the back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {    
			
			discardImage();
			finish();
			
			ret = true;
		}else{
			
			ret = super.onKeyDown( keyCode,   event);
		}
		
		 
		return  ret;
	}
	 public boolean onTouchEvent(MotionEvent event) {
		 
		// Masking drops the pointer-index bits, so a second finger going down or up arrives as
		// ACTION_POINTER_DOWN or ACTION_POINTER_UP whichever finger it is.
		switch (event.getAction() & MotionEvent.ACTION_MASK ){	
		case MotionEvent.ACTION_DOWN:
			imageControl.touchDown(event);
			break;
		case MotionEvent.ACTION_MOVE://拖动事件
			imageControl.touchMove(event);
			break;
			
		case MotionEvent.ACTION_POINTER_UP://多点触摸事件处理，结束
			imageControl.pointerUp();
			break;
		case MotionEvent.ACTION_POINTER_DOWN://多点触摸事件处理，按下
			imageControl.pointerDown(event);
			break;
		case MotionEvent.ACTION_UP:
			imageControl.touchUp();
			break;
		}
		return super.onTouchEvent(event);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && !initialized){
			// Leaves a crop window imageSize tall that starts 50 dp below the top of groupLayout.
			// With a 1200-pixel group, imageSize 720 and 50 dp equal to 100 pixels, the bottom
			// margin is 380, so the window spans 100 to 820.
			layerMask.setMaskMargins(0, DisplayUtil.dpToPx(this, 50.0F), 0, groupLayout.getHeight() - DisplayMetricsHolder.getInstance(this).imageSize - DisplayUtil.dpToPx(this, 50.0F));
			
			layerMask.setVisibility(View.VISIBLE);
			// imageControl is initialised only if decoding has already finished at first focus;
			// the flag below is set in either case.
			if (sourceBitmap != null) {
				imageControl.initImage(sourceBitmap, groupLayout.getWidth(), groupLayout.getHeight(), 0, groupLayout.getHeight() - DisplayMetricsHolder.getInstance(this).imageSize - DisplayUtil.dpToPx(this, 50.0F), 0,DisplayUtil.dpToPx(this, 50.0F));
			}	
			initialized = true;
		}
		
	}
	/**
	 * Created with the activity instance, so it exists before onCreate starts the loading thread.
	 */
	public Handler handler = new CropHandler(this);
	
	
}
