/*
 * Lets the user pick a story cover from the story's image entries, pan and pinch it inside
 * ImageControl, then publish. The story arrives as a JSON extra. The entries of type 1 become
 * photoChoices, and the first one is shown straight away. On publish, submitStory crops the
 * visible cover and saves it. It zips every chosen image and rewrites each type-1 entry with its
 * zipped name and size. It then queues the publish request on UploadOfflineService, which is bound
 * in onStart and unbound in onStop. Decoded bitmaps are kept in bitmapCache under key "1" for the
 * displayed cover and "2" for the cropped cover.
 */
package com.lantenix.activity.story;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.story.PageThumbAdapter;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.manager.UserManager;
import com.lantenix.model.ImageEntity;
import com.lantenix.model.my.PhotoChoose;
import com.lantenix.model.story.StoryEntity;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.api.StoryApi;
import com.lantenix.service.UploadOfflineService;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.FileUtils;
import com.lantenix.util.MD5Util;
import com.lantenix.util.ScreenMetrics;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.util.zip.ImageZipper;
import com.lantenix.view.ImageControl;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置故事封面并发布故事
 */
public class StoryPageActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	/**
	 * Starts as the full screen width; onCreate subtracts 20dp of margin, so every decode and
	 * scale below targets the padded width.
	 */
	public int coverWidth = ScreenMetrics.getInstance(this).screenWidth;
	RelativeLayout pageBox;
	TextView titleView;
	ImageControl imageControl;
	
	GridView gridView;
	PageThumbAdapter pageAdapter;
	
	BitmapUtils bitmapUtils;  
	float unusedRatio = 0f;
	
	ArrayList<PhotoChoose> photoChoices ;
	TextView publishButton;
	String storyPid = "";
	
	ArrayList<StoryEntity> storyEntities;
	/**
	 * Soft references let the runtime reclaim these bitmaps under memory pressure; the keys are
	 * the fixed slots "1" and "2".
	 */
	Map<String,SoftReference<Bitmap>> bitmapCache = new HashMap<String,SoftReference<Bitmap>>();
	
	/**
	 * 回收缓存的bitmap
	 *
	 * @param key
	 */
	private void recycleCachedBitmap(String key) {
		try {
			if (bitmapCache.containsKey(key)) {
				SoftReference<Bitmap> softReference = bitmapCache.get(key);
				if (softReference != null
						&& softReference.get() != null) {
					Bitmap temp = softReference.get();
					if (temp != null && temp.isRecycled()) {
						temp.recycle();
					}
				}
			}
		} catch (Exception ex) {

		}
	}
	
	@SuppressWarnings({ "deprecation", "unchecked" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentLayout(R.layout.layout_story_page);
		navBar = super.setupNavBar();
		navBar.setTitleText("设置封面");
		navBar.setLogo(R.drawable.drop_back);
		// This must run before selectPhoto, because the first cover is decoded at this reduced
		// width.
		coverWidth -= DensityUtils.dip2px(this, 20.0F);
		
		bitmapUtils = new BitmapUtils(this);
        bitmapUtils.configThreadPoolSize(2);
		// Caps the thumbnails that PageThumbAdapter loads through bitmapUtils at 200x200 pixels.
		bitmapUtils.configDefaultBitmapMaxSize(200, 200);
		
		imageControl = (ImageControl) findViewById(R.id.page_img);
		gridView = (GridView)findViewById(R.id.gridView);
		titleView=(TextView) findViewById(R.id.title);
		pageBox = (RelativeLayout) findViewById(R.id.page_box);
		// An alpha of 80 out of 255 makes the title strip mostly see-through over the cover.
		titleView.getBackground().setAlpha(80);
		String jsonString = getIntent().getStringExtra("json");
		storyPid = getIntent().getStringExtra("pid");
		storyEntities = (ArrayList<StoryEntity>) JSON.parseArray(jsonString, StoryEntity.class);
		photoChoices = new ArrayList<PhotoChoose>();
		// Keeps the story's image entries in their original order, so the n-th choice matches the
		// n-th type-1 entry when submitStory rewrites them.
		for(StoryEntity storyEntity : storyEntities){
			if(storyEntity.type == 1){
				PhotoChoose photoChoose = new PhotoChoose();
				photoChoose.setPath(storyEntity.photo);
				photoChoose.setPhoto_des(storyEntity.photo_des);
				photoChoices.add(photoChoose);
			}
		}
		
     
        // With no images there is nothing to crop, so the cover and title views are hidden and the
        // grid stays empty.
        if(!photoChoices.isEmpty()){
        	selectPhoto(photoChoices.get(0));
        }else{
        	ToastUtils.show("故事没有图片，无法设置封面");
        	imageControl.setVisibility(View.GONE);
        	titleView.setVisibility(View.GONE);
        }
        String title = getIntent().getStringExtra("title");
        // Set after selectPhoto, so the story title replaces any photo description shown for the
        // first image.
        titleView.setText(title);
        pageAdapter = new PageThumbAdapter(this, photoChoices, bitmapUtils);
		gridView.setAdapter(pageAdapter);
		gridView.setOnItemClickListener(this);

		publishButton = super.addRightTextButton("发布");
		publishButton.setOnClickListener(publishClickListener);
		
		// 上传系统队列服务
		uploadConnection = new UploadServiceConnection(this);
		
		pageBox.setOnTouchListener(new StoryPageActivity.PageTouchListener());
	}

	public View.OnClickListener publishClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			v.setEnabled(false);
			try {
				// Checked again at click time because a story with no images can still reach this
				// screen.
				if (photoChoices.isEmpty()) {
					ToastUtils.show("至少选择1张图片");
					return;
				}
				submitStory();
			} catch (Exception ex) {
				ex.printStackTrace();
				ToastUtils.show("发送失败");
			}
		}
	};
	
	protected void onDestroy() {
		// The cover bitmaps in slots "1" and "2" are passed to recycleCachedBitmap before the
		// cache is emptied.
		photoChoices.clear();
		recycleCachedBitmap("1");
		recycleCachedBitmap("2");
		bitmapCache.clear();
		super.onDestroy();
	}
	
	int selectedIndex = 0;
	@SuppressWarnings({ "rawtypes", "deprecation" })
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PhotoChoose choose = photoChoices.get(position);
		selectPhoto(choose);
		
		// Thumbnail marker views carry the tag of their index followed by "10000"; index 3 gives
		// "310000". The previously selected thumbnail is updated first.
		ImageView imageView = (ImageView) gridView.findViewWithTag(selectedIndex +"10000");
		if(imageView != null){
			if (photoChoices.get(selectedIndex).isChoose()) {
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.GONE);
			}
		}
		imageView = (ImageView) gridView.findViewWithTag(position +"10000");
		// A null result means the new row is not currently laid out, so a full rebind lets the
		// adapter draw the marker from isChoose.
		if(imageView == null){
			pageAdapter.notifyDataSetChanged();
		}else{
			if (choose.isChoose()) {
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.GONE);
			}
		}
		// Remembered so the next click can find and update this thumbnail's marker.
		selectedIndex = position;
	}
	
	@SuppressWarnings("deprecation")
	public void selectPhoto(PhotoChoose choose) {
		// Leaves exactly one choice flagged, which the grid reads to mark the selected thumbnail.
		choose.isChoose = true;
		for (PhotoChoose temp : photoChoices) {
			if (!temp.equals(choose)) {
				temp.isChoose = false;
			}
		}
		imageControl.setBackgroundColor(getResources().getColor(R.color.font_color_black));
		try {
			File file = new File(choose.path);
			if (!file.exists()) {
				Toast.makeText(StoryPageActivity.this, "图片不存在", Toast.LENGTH_LONG).show();
				return;
			} else {
				// Decodes to the cover width. If the height falls below 150dp in pixels, the
				// bitmap is scaled up so the title area fits over it.
				Bitmap b = BitmapFileSaver.decodeFile(file, coverWidth);
				final int TITLE_PADDING = DensityUtils.dip2px(StoryPageActivity.this, 150.0F);
				if(b.getHeight() < TITLE_PADDING){
					b = BitmapFileSaver.scaleToHeight(b, TITLE_PADDING);
				}
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(b);
				bitmapCache.put("1", softReference);
				
				imageControl.setCoverBitmap(b, coverWidth, TITLE_PADDING);
			}
		} catch (Exception ex) {
			Toast.makeText(StoryPageActivity.this, "加载图片失败", Toast.LENGTH_LONG).show();
		}
		
		// A photo's description replaces the title only when it has one, so otherwise the previous
		// text stays.
		if( (!StringUtils.isEmpty(choose.photo_des)) ){
			titleView.setText(choose.photo_des);
		}
	}
	
	ServiceConnection uploadConnection;
	
	@Override
	protected void onStart() {
		// 绑定上传队列服务
		super.onStart();
		Intent intent = new Intent(getApplicationContext(), UploadOfflineService.class);
		bindService(intent, uploadConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindService(uploadConnection);
	}
	UploadOfflineService uploadService;
	
	@SuppressWarnings("rawtypes")
	public void submitStory(){
		try {
			// Enables and builds ImageControl's drawing cache around the crop, then disables it
			// again.
			imageControl.setDrawingCacheEnabled(true);// 开启图片缓存
			imageControl.setWillNotCacheDrawing(false);
			imageControl.setWillNotDraw(false);
			// 将一个View的缓存设置为Bitmap对象
			imageControl.buildDrawingCache();
			Bitmap b = cropCoverBitmap();
			imageControl.setDrawingCacheEnabled(false);
			
			SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(b);
			bitmapCache.put("2", softReference);
			// The compressed cover is saved under an MD5 of the current time plus a random
			// fraction, so repeated publishes get distinct names. The zip below reuses that name
			// with ".zip".
			Bitmap tBitmap = BitmapFileSaver.compressBitmap(b);
			String fname = "".valueOf(new Date().getTime() + Math.random() * 1000);
			fname = MD5Util.Md5(fname);
			String dirfile = FileUtils.getImageDir();
			File file = FileUtils.saveBitmap(tBitmap, fname, dirfile);
			
			// 如果封面图生成成功
			if (file != null) {
				
				// 创建zip
				File zipFile = new File(FileUtils.getImageDir() + File.separator + fname+ ".zip");
				// 添加文件压缩
				ArrayList<File> list = new ArrayList<File>();
				
				// Takes every chosen image in photoChoices order, which is the order the type-1
				// entries are rewritten in below.
				for (PhotoChoose entity : photoChoices) {
					File f = new File(entity.path);
					if (f != null) {
						list.add(f);
					}
				}
				ArrayList<ImageEntity> imageEntities = null;
				try {
					zipFile.createNewFile();
					// 压缩图片集
					imageEntities = ImageZipper.zipImages(list, zipFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// addAll copies references only, so the rewrites below also change the objects
				// held in storyEntities.
				ArrayList<StoryEntity> content = new ArrayList<StoryEntity>();
				content.addAll(storyEntities);
				//更新故事中的图片信息
				int index = 0;
				for (StoryEntity entity : content) {
					if (entity.type == 1) {
						// 图片信息
						ImageEntity image = imageEntities.get(index++);
						entity.width = image.width;
						entity.height = image.height;
						entity.photo = image.name;
					}
				}
				
				// 发布故事
				String pid = storyPid;
				String title = getIntent().getStringExtra("title");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("title", title);
				jsonObject.put("addtime", new Date().getTime());
				jsonObject.put("pid", pid);
				jsonObject.put("content", content);
				String contentJson = jsonObject.toJSONString();
				// publishStory builds the request from the JSON body, the zip path and the cover
				// path. Its params and file params are serialized into the queue record, so the
				// upload service can send them later.
				NetRequest2 apiRequest = StoryApi.getInstance().publishStory(contentJson, zipFile.getPath(), file.getPath(), null);
				
				// 添加一条DBOfflineQueue
				DBOfflineQueue request = new DBOfflineQueue();
				request.setUid(UserManager.getInstance().getUser().uid);
				request.setPid(pid);
				request.setFileParams(JSON.toJSONString(apiRequest.getFileParams()));
				request.setParams(JSON.toJSONString(apiRequest.getParams()));
				request.setType("ALBUM");
				request.setUrl("story.html?do=pubstory");
				request.title = title;
				request.photo = file.getPath();
				request.setFilePath(file.getPath());
				request.setDes(title);
				uploadService.addQueue(request);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown so publishClickListener catches it and shows its failure toast.
			throw new RuntimeException(e);
		}
	}
	
	// 当前页面截取位图
	public Bitmap cropCoverBitmap() {
		Bitmap ret = null;
		try {
			showLoadingDialog();
			Matrix matrix = imageControl.getImageMatrix();
			float[] x = new float[4];
			float[] y = new float[4];

			// 拖动/缩放图，取得四个点对应的点
			imageControl.getFourPoint(x, y);

			int screenWidth = imageControl.getWidthScreen();
			int screenHeight = imageControl.getHeightScreen();

			// 原图建立于边距点
			float startX = -x[0];
			// getFourPoint fills the screen positions of the image's corners. Negating the
			// top-left corner gives how far the view's origin lies inside the shown image.
			float startY = -y[0];

			float orgScreenWidth = x[1] - x[0];
			float orgScreenHeight = y[2] - y[0];

			int orgWidth = imageControl.getTouchImgWidth();
			int orgHeight = imageControl.getTouchImgHeight();

			// Source pixels per screen pixel: a 2000px-wide source shown 1000px wide gives 2. With
			// x[0] = -100 and a view 700px wide, the crop starts at x 200 and spans 1400 source
			// pixels.
			float ratioW = orgWidth / orgScreenWidth;
			float ratioH = orgHeight / orgScreenHeight;

			int selectStartX = (int) (startX * ratioW);
			int selectStartY = (int) (startY * ratioH);
			int selectWidth = (int) (screenWidth * ratioW);
			int selectHeight = (int) (screenHeight * ratioH);

			// 变换成实际位图
			Bitmap source = imageControl.getTouchImg();

			Bitmap tempBitmap = Bitmap.createBitmap(source, selectStartX,
					selectStartY, selectWidth, selectHeight, matrix, false);
			
			ret = BitmapFileSaver.scaleToWidth(tempBitmap, coverWidth);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * Turns touches on the cover box into vertical drags and pinch zooms on imageControl. mode is
	 * 0 when idle, 1 while dragging and 2 while pinching, and pointer-ups lower it by one.
	 */
	public class PageTouchListener implements View.OnTouchListener {

		int mode = 0;// 初始状态
		PointF start = new PointF();
		Matrix currentMatrix = new Matrix();

		// 多点触控
		float oriDis = 0;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			imageControl.setVisibility(View.VISIBLE);
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			// 手指离开屏幕
			case MotionEvent.ACTION_UP:

				// The snap through getFinalMatrix runs only when mode has dropped to 0 before the
				// last finger lifts, which a pointer-up does to a drag that never became a pinch.
				if (mode == 0 ) {
					float x = event.getX();
					imageControl.setImageMatrix(imageControl
							.getFinalMatrix(new PointF(x, 0f)));
				}

				mode = 0;
				break;
			// 当触点离开屏幕，但是屏幕上还有触点(手指)
			case MotionEvent.ACTION_POINTER_UP:
				mode -= 1;
				break;
			case MotionEvent.ACTION_DOWN:
				// 保存初始化矩阵信息
				// 设置拖拉模式
				mode = 1;

				currentMatrix.set(imageControl.getImageMatrix());
				start.set(event.getX(), event.getY());

				break;
			// 当屏幕上已经有触点(手指)，再有一个触点压下屏幕
			case MotionEvent.ACTION_POINTER_DOWN:
				oriDis = imageControl.spacing(event);
				// A second finger counts as a pinch only when the two fingers start more than 10px
				// apart; otherwise the drag mode stays.
				if (oriDis > 10f) {
					mode = 2;
					
					currentMatrix.set(imageControl.getImageMatrix());
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == 1) {

					// Only the sign of the movement from the down point is used. Each move event
					// shifts the image by a fixed 50px, because start is not updated while moving.
					float yspace = event.getY() - start.y;

					// 拖动
						if (yspace > 0) {
							imageControl.moveByY(+50);
						} else {
							imageControl.moveByY(-50);
						}

				}
				else if(mode == 2 && event.getPointerCount()>=2){
                        // 多点触摸
						float newDist = imageControl.spacing(event);
						
						// 缩放
						if (newDist < 5f) {
							break;
						}
						// Scale is relative to the previous span; going from 200px to 300px gives
						// 1.5. postScale compounds it onto currentMatrix, and oriDis is then reset
						// so the next move scales from the new span.
						float scale = newDist / oriDis;
	
						if (newDist <= 0) {
							oriDis = 0;
						}
	
						
						if (newDist < oriDis) {
							// The threshold is 35 times unusedRatio, and unusedRatio is 0 here, so
							// any change in span gets through.
							if (Math.abs(newDist - oriDis) > 35.0f * unusedRatio) {
								oriDis = newDist;
							} else {
								break;
							}
						} else {
							if (Math.abs(newDist - oriDis) > 35.0f * unusedRatio) {
								oriDis = newDist;
							} else {
								break;
							}
						}
	
						currentMatrix.postScale(scale, scale);
						imageControl.setImageMatrix(imageControl
								.getFinalMatrix(currentMatrix));
						oriDis = newDist;
					}
				
				break;
			}

			return true;
		}
	}
}
