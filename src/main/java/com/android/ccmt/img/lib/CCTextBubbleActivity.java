/*
 * Lets the user place up to three text bubbles over an image and publish their properties as JSON.
 * The image from the "url" extra fills a view imageSize tall, and each bubble is a
 * CCNewBubbleTextView added to bubbleLayout; loops start at child 1 because index 0 is not a
 * bubble. The bottom toolbar and each bubble call back through BubbleListener to add, activate,
 * delete or edit bubbles. Text edits happen in AddTextActivity and are matched back by the
 * bubble's tag hash. First-use hint overlays appear in maskingLayout once each, tracked by
 * preference keys.
 */
package com.android.ccmt.img.lib;

import com.lantenix.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.ccmt.img.lib.callback.BubbleListener;
import com.android.ccmt.img.lib.util.BitmapCache;
import com.android.ccmt.img.lib.util.BitmapRecycler;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.android.ccmt.img.lib.util.FileUtils;
import com.android.ccmt.img.lib.util.PrefsUtils;
import com.android.ccmt.img.lib.util.StringUtils;
import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.views.AudioViewFactory;
import com.android.ccmt.img.lib.views.AudioViewListener;
import com.android.ccmt.img.lib.views.BaseView;
import com.android.ccmt.img.lib.views.cctext.CCNewBubbleTextView;
import com.android.ccmt.img.lib.views.cctext.CCText_BottomBubble;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片气泡入口
 */
public class CCTextBubbleActivity extends BaseActivity implements View.OnClickListener,BubbleListener,AudioViewListener {

	/**
	 * Private preferences file that records which first-use hints have been shown.
	 */
	SharedPreferences prefs;
	ImageView leftButton;
	ImageView rightButton;
	private RelativeLayout bubbleLayout;
	
	private RelativeLayout bottomLayout;
	
	RelativeLayout maskingLayout;
	
	
	private ImageView imageView;
	
	Bitmap sourceBitmap;
	
	/**
	 * Hint overlay currently in maskingLayout; onMaskDismissed reads its tag to decide whether the
	 * second hint follows.
	 */
	private RelativeLayout currentBubble; //新气泡
	   
	private void showDiscardDialog(Context activity) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("放弃编辑");
		builder.setMessage("您是否确定要放弃本次气泡编辑？");
		builder.setPositiveButton("确定",	new DiscardConfirmListener(this));

		builder.setNeutralButton("取消", 	new DiscardCancelListener(this));
		builder.show();
	}
	
	/**
	 * Both bubbleLayout and imageView are set to imageSize tall, so bubbles are laid over an area
	 * the same height as the image.
	 */
	private void initViews(){
		bubbleLayout = (RelativeLayout) findViewById(R.id.layout_imgview);
		maskingLayout = (RelativeLayout) findViewById(R.id.masking_layout);
		ViewGroup.LayoutParams params = bubbleLayout.getLayoutParams();
		params.height = DisplayMetricsHolder.getInstance(this).imageSize;
		
	
		bubbleLayout.setLayoutParams(params);
		
		imageView = (ImageView) findViewById(R.id.imgview);
		RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		imageViewParams.height = DisplayMetricsHolder.getInstance(this).imageSize;
		
		imageView.setLayoutParams(imageViewParams);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		
		// Needs imageView assigned above; addBubbleToolbar, called below, needs rightButton found
		// first.
		loadSourceImage();
		
		this.leftButton = (ImageView) findViewById(R.id.btn_left);
		this.rightButton = (ImageView) findViewById(R.id.btn_right);
				
		this.leftButton.setOnClickListener(this);
		
		bottomLayout = (RelativeLayout) this.findViewById(R.id.layout_buttom);
		
		addBubbleToolbar();

		
	}
	
	/**
	 * Decodes the file without the scaling used by the crop screen; CENTER_CROP then fills the
	 * fixed-height view.
	 */
	private void loadSourceImage(){
		String path = getIntent().getStringExtra("url");
		
		File srcFile = new File(path);
		sourceBitmap  = BitmapRecycler.decodeFile(srcFile);
		imageView.setImageBitmap(sourceBitmap);
	}
	
	private void addBubbleToolbar(){
		ArrayList<AudioItem> effectItems = new ArrayList<AudioItem>();
		CCText_BottomBubble view =  new CCText_BottomBubble(this);
		
		view.init(effectItems);
		
		bottomLayout.addView(view);
		view.setBubbleAddCallBack(this);
		
		imageView.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	
		
	}

	
	/**
	 * Two or more children means at least one bubble besides child 0, which switches to the
	 * pressed OK icon.
	 */
	private void updateConfirmIcon(){
		if(bubbleLayout.getChildCount() >=2){
			rightButton.setImageDrawable(getResources().getDrawable(R.drawable.pub_btn_ok_pressed));
		}else{
			rightButton.setImageDrawable(getResources().getDrawable(R.drawable.pub_btn_ok_nor));
		}
	}
	
	/**
	 * With bubbles present, the user must confirm the discard; otherwise the source file is
	 * deleted at once and the screen closes.
	 */
	private void confirmExit(){
		
		if(bubbleLayout.getChildCount()>1){
			showDiscardDialog(this);
		}else{
			String path = getIntent().getStringExtra("url");
			FileUtils.deleteFile(path);
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		
		// Tapping the image ends edit mode by making every bubble non-draggable.
		if (R.id.imgview == v.getId()){//退出文字编辑模式
			

			
			int count = bubbleLayout.getChildCount(); 
			for (int i = 1; i < count; i++){
				
				CCNewBubbleTextView bubbleItem = (CCNewBubbleTextView) bubbleLayout.getChildAt(i);
				bubbleItem.setCanDrag(false);
				bubbleItem.postInvalidate();	
			}
			return;
		}
		
		 if (v.getId() == R.id.btn_left) {//返回
			 confirmExit();
		} else {//发表文字气泡编辑结果
			int count = bubbleLayout.getChildCount();
			// Publishes only when at least one bubble exists, and empty or placeholder texts are
			// dropped. Every bubble either lands in the array or sets containsEmptyText, so an
			// empty array here always means all bubbles were empty. For example, three bubbles
			// with one still reading the placeholder yield two entries and the warning toast, and
			// the launch still proceeds.
			if (count > 1){
				
				JSONArray bubbles = new JSONArray();
				
				
				boolean containsEmptyText = false;//去掉空气泡
				JSONObject param = new JSONObject();
				for (int i = 1; i < count; i++){
					CCNewBubbleTextView properity = (CCNewBubbleTextView) bubbleLayout.getChildAt(i);
					JSONObject text = properity.getPropertyJson();
					if (StringUtils.isEmpty(text.optString("text")) || "输入文字".equals(text.optString("text"))){
						containsEmptyText = true;
					}else{
						bubbles.put(text);
					}
				}
				try {
					// The payload is {"type":2,"json":[...]}, sent as a string in the "json"
					// extra.
					param.put("type", 2);
					param.put("json", bubbles);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if(bubbles.length() <= 0 && containsEmptyText){//气泡还空着
					Toast.makeText(this, "E仔提醒：请检查气泡里面有没有输入文字哦", Toast.LENGTH_LONG).show();
					return;
				}
				
				if(bubbles.length() > 0 && containsEmptyText){//气泡中包含空气泡
					Toast.makeText(this, "E仔提醒：没有输入文字的气泡已自动过滤掉、需要的话请返回上一步编辑！", Toast.LENGTH_LONG).show();
				}
				
				String path = this.getIntent().getStringExtra("url");
			   
				
				 Intent intent = new Intent();
	    		 Intent myIntent = getIntent();
	    		 intent.putExtra("json", param.toString());
	    		 intent.putExtra("url", path);
	    		 intent.putExtra("pid", myIntent.getStringExtra("pid"));
	    		 
	    		 intent.putExtra("page", myIntent.getStringExtra("page"));
	    		 intent.putExtra("brithday", myIntent.getStringExtra("brithday"));
	    		 intent.putExtra("time", myIntent.getStringExtra("time"));
	    		 
				try{
					// Release2Activity is resolved by name at run time; a failure is printed and
					// the screen stays open.
					Class mClass = Class.forName("com.lantenix.activity.my.Release2Activity");
					
					intent.setClass(this, mClass);
					startActivity(intent);              
				}catch(Exception e){
					e.printStackTrace();					
				}
				
			}else{
				Toast.makeText(this, "E仔提醒：您还没有添加气泡哦", Toast.LENGTH_LONG).show();
			}
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_textbubble);
		
		prefs = this.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
		
		
		initViews();
	}
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case 0:
			// Result code 0 with data carries the edited text. The hashcode extra is the string
			// built in onBubbleTextEdit, and tags are Integers whose hashCode is their own value,
			// so the match finds the bubble that started the edit.
			if (resultCode == 0 && data != null){
				String hashcode = data.getStringExtra("hashcode");
				String text = data.getStringExtra("text");
				
				int count = bubbleLayout.getChildCount();
				for (int i = 1; i < count; i++){
					CCNewBubbleTextView properity = (CCNewBubbleTextView) bubbleLayout.getChildAt(i);
					if (hashcode.equals(String.valueOf(properity.getTag().hashCode()))){
						properity.setmTxtString(text);
						properity.postInvalidate();
						break;
					}
				}
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BitmapRecycler.recycle(sourceBitmap);
		System.gc();
	}

	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {    
        if (keyCode == KeyEvent.KEYCODE_BACK) {    
        	confirmExit();
            return true;    
        }else  {    
            return super.onKeyDown(keyCode, event);    
        }
	}
	
	

	@Override
	protected void onPause() {
		super.onPause();
		
		// Bubbles are disabled while the screen is paused, for example while AddTextActivity is on
		// top.
		int count = bubbleLayout.getChildCount();
		for (int i = 1; i < count; i++){
			CCNewBubbleTextView properity = (CCNewBubbleTextView) bubbleLayout.getChildAt(i);
			properity.setEnabled(false);
		}
	}

	@Override
	public void onBubbleOperation(Object currentObj,int operation) {//对气泡的操作
		int count = this.bubbleLayout.getChildCount();
		for (int i = 1; i < count; i++){
			CCNewBubbleTextView bubbleItem = (CCNewBubbleTextView) bubbleLayout.getChildAt(i);
			if (operation == 1){//激活气泡的移动状态
				if(currentObj.hashCode()==bubbleItem.getTag().hashCode()){//将当前气泡可编辑状态设为true
					bubbleItem.setCanDrag(true);//激活气泡的移动和缩放
				}else{//将其他气泡可编辑状态设为false
					bubbleItem.setCanDrag(false);//除当前气泡之外，其他气泡都不可以移动，最多只带一个气泡进行编辑
				}
			}else if(currentObj.hashCode()==bubbleItem.getTag().hashCode()){//删除当前气泡
				bubbleItem.recycleBitmaps();
				bubbleLayout.removeView(bubbleItem);
				
				updateConfirmIcon();
				break;
			}
		}
	}

	@Override
	public void onBubbleTextEdit(Object currentObj, String text) {//编辑气泡文字
		Intent intent = new Intent(this, AddTextActivity.class);
		// The caller's object hash is carried through AddTextActivity so onActivityResult can find
		// the bubble again.
		intent.putExtra("hashcode", String.valueOf(currentObj.hashCode()));
		// The placeholder text is not passed on, so the editor opens empty for a new bubble.
		if (!"输入文字".equals(text)){
			intent.putExtra("text", text);
		}
		intent.putExtra("pid", getIntent().getStringExtra("pid"));
		startActivityForResult(intent, 0);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Shows the first hint only while "bubble_one" is unset; addBubble(0) sets it, so later
		// focus gains skip it.
		if (hasFocus && StringUtils.isEmpty(PrefsUtils.getInstance(prefs).getString("bubble_one"))){
			addBubble(0);
		}
	}
	
	/**添加新的气泡，最多3个*/
	@Override
	public void onBubbleAdd(String effectName, AudioItem item) {
		// Child 0 is not a bubble, so a limit of 4 children allows 3 bubbles; at 4 children the
		// toast is shown instead.
		int childCount = bubbleLayout.getChildCount();
		int maxChildCount = 4;
		if (childCount < maxChildCount){
			
			// Falls back to decoding the named bitmap when the cache has none.
			Bitmap bitmap = BitmapCache.getInstance().getBitmap(effectName, this);
			if(bitmap==null){
				 bitmap = BitmapRecycler.decodeNamedBitmap(this, effectName);
			}		
			// Existing bubbles lose drag so the new one is the only one being edited.
			for (int i = 1; i < childCount; i++){
				BaseView bubbleItem = (BaseView) bubbleLayout.getChildAt(i);
				bubbleItem.setCanDrag(false);		
				bubbleItem.postInvalidate();
			}			
			CCNewBubbleTextView bubbleView = new CCNewBubbleTextView(this);
			// This tag, a hash of the view's toString, is the identity that every callback and the
			// text-edit round trip use to find the bubble.
			bubbleView.setTag(bubbleView.toString().hashCode());
			// Placed at the centre of the imageSize area, for example 360,360 when imageSize is
			// 720, showing the placeholder text.
			bubbleView.setupBubble(bitmap, DisplayMetricsHolder.getInstance(this).imageSize/2, DisplayMetricsHolder.getInstance(this).imageSize/2, true, 0f, item.getBubbleParams(), "输入文字", 0.5f);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			bubbleLayout.addView(bubbleView, params);
			bubbleView.setBubbleAddCallBack(this);
			bubbleView.setOnClickListener(new BubbleClickListener(this));
			
			updateConfirmIcon();
		}else {
			Toast.makeText(this, "最多只能添加3个气泡！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onMaskDismissed() {
		this.maskingLayout.removeAllViews();
		this.maskingLayout.setVisibility(View.GONE);
		
		// Only the first hint is tagged in addBubble, so dismissing it chains to the second hint.
		if(currentBubble.getTag()!=null){
			if("bubble_one".equals(currentBubble.getTag().toString())){
				addBubble(1);
			}
		}
	}

	/**首次使用时显示气泡提示层*/
	public void addBubble(int index) {
		
		// Index 0 and 1 select the first and second hint. Each hint's key is written before its
		// view is created, so each hint is shown once.
		PrefsUtils prefsUtils = PrefsUtils.getInstance(prefs);
		
		AudioViewFactory viewFactory = new AudioViewFactory(this);
		switch (index) {
		case 0:
			if (StringUtils.isEmpty(prefsUtils.getString("bubble_one"))){
				prefsUtils.putString("bubble_one", "true");
				currentBubble = viewFactory.createBubbleOneView(0, 0);
				currentBubble.setTag("bubble_one");
			}
			
			break;
		case 1:
			if (StringUtils.isEmpty(prefsUtils.getString("bubble_two"))){
				prefsUtils.putString("bubble_two", "true");
				currentBubble = viewFactory.createBubbleTwoView(0, 0);
			}
			
			break;

		default:
			break;
		}
		
		viewFactory.setListener(this);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		maskingLayout.addView(currentBubble, params);
		maskingLayout.setVisibility(View.VISIBLE);
	}
}
