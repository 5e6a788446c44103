/*
 * Audio editing screen built on the image at the "url" extra. A draggable figure from audioItems
 * sits on a square image area, and a bottom area switches between a mouse panel and a lazily built
 * audio panel. showAudioPanel and hideAudioPanel start their transitions and finish them in
 * runnables posted 500 ms later. The confirm button processes the recording on a background
 * thread, and processHandler applies the result. First-run guide overlays are chained through
 * addAudioView and onMaskDismissed and remembered in SharedPreferences.
 */
package com.android.ccmt.img.lib;

import com.lantenix.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AmrInputStream;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.ccmt.img.lib.audio.AudioPlayer;
import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.util.AnimUtil;
import com.android.ccmt.img.lib.util.BitmapRecycler;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.android.ccmt.img.lib.util.FileUtils;
import com.android.ccmt.img.lib.util.PrefsUtils;
import com.android.ccmt.img.lib.util.StringUtils;
import com.android.ccmt.img.lib.views.CCNewGragView;
import com.android.ccmt.img.lib.views.AudioViewFactory;
import com.android.ccmt.img.lib.views.AudioViewListener;
import com.android.ccmt.img.lib.views.ccaudio.CCAUDIO_ButtomAudio;
import com.android.ccmt.img.lib.views.ccaudio.CCAUDIO_ButtomMouse;
import com.android.ccmt.img.lib.views.ccaudio.CCAudioMainProgress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Views that must be found again are looked up by integer tags: 257 the mouse panel, 258 the audio
 * panel, 259 the drag view and 260 the frame animation view.
 */
public class CCAudioActivity extends BaseActivity implements View.OnClickListener, AudioViewListener {
	RelativeLayout parentLayout, imgViewLayout, buttomLayout;

	ImageView leftButton, rightButton;

	ImageView imageView;

	CCAUDIO_ButtomMouse buttomMouse;

	CCAudioMainProgress mainProgress;

	ArrayList<AudioItem> audioItems;

	/**
	 * Static default of 600 that onCreate replaces with the real screen width; the panel
	 * translations use it as their distance.
	 */
	static int screenWidth = 600;

	/**
	 * Both lists are created empty in onCreate before initViews. audioItems goes to the mouse
	 * panel and is indexed by drag view positions; audioEditItems goes to the audio panel.
	 */
	ArrayList<AudioItem> audioEditItems;

	SharedPreferences prefs;

	RelativeLayout maskingLayout;

	/** 当前显示在遮罩层中的引导视图 */
	private RelativeLayout currentView;
	
	/**
	 * Decoded from the "url" extra and kept so that onDestroy can recycle it.
	 */
	Bitmap bitmap;

	private void initViews() {

		parentLayout = (RelativeLayout) findViewById(R.id.layout_parent);
		maskingLayout = (RelativeLayout)findViewById(R.id.masking_layout);
		imgViewLayout = (RelativeLayout) findViewById(R.id.layout_imgview);
		ViewGroup.LayoutParams parameters = imgViewLayout.getLayoutParams();
		parameters.height = DisplayMetricsHolder.getInstance(this).screenWidth;
		imgViewLayout.setLayoutParams(parameters);

		imageView = (ImageView) findViewById(R.id.imgview);

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		lp.height = DisplayMetricsHolder.getInstance(this).screenWidth;
		imageView.setLayoutParams(lp);

		String url = getIntent().getStringExtra("url");
		if (!StringUtils.isEmpty(url)) {
			bitmap = BitmapRecycler.decodeFile(new File(url));
			imageView.setImageBitmap(bitmap);
		}

		mainProgress = (CCAudioMainProgress) findViewById(R.id.btn_play);
		mainProgress.setOnClickListener(this);

		// The control starts in state 3 and hidden, and becomes visible only when showAudioPanel
		// first builds the audio panel.
		mainProgress.setState(3);
		mainProgress.setVisibility(View.GONE);

		leftButton = (ImageView) findViewById(R.id.btn_left);
		rightButton = (ImageView) findViewById(R.id.btn_right);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		buttomLayout = (RelativeLayout) findViewById(R.id.layout_buttom);
		buttomMouse = new CCAUDIO_ButtomMouse(this, audioItems);
		buttomMouse.setTag(257);

		RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		buttomLayout.addView(buttomMouse, lp3);

		// Builds the first drag view from audioItems index 1.
		showDragView(1);
	}

	final CCNewGragView getDragView() {
		return (CCNewGragView) imgViewLayout.findViewWithTag(259);
	}

	/**
	 * 显示语音编辑引导遮罩，每种引导只显示一次
	 */
	public void addAudioView(int type) {
		
		// Each case builds its guide only while the case's key is empty, and writes "true" to the
		// key first, so the key blocks that guide on later calls.
		PrefsUtils prefsUtils = PrefsUtils.getInstance(prefs);
		
		AudioViewFactory factory = new AudioViewFactory(this);
		
		switch (type) {
		case 0:
			
			if(StringUtils.isEmpty(prefsUtils.getString("audio_one"))){
				
				prefsUtils.putString("audio_one", "true");
				
				// Guide 5 is given no tag, so onMaskDismissed does not chain on to another guide
				// after it.
				currentView = factory.createFirstGuide(0, 0);
				currentView.setTag("audio_one");
			}
			
			break;
		case 1:
			
			if(StringUtils.isEmpty(prefsUtils.getString("audio_two"))){
				
				prefsUtils.putString("audio_two", "true");
				
				currentView = factory.createSecondGuide(0, 0);
				currentView.setTag("audio_two");
			}
			
			break;
		case 2:
			
			if(StringUtils.isEmpty(prefsUtils.getString("audio_three"))){
				
				prefsUtils.putString("audio_three", "true");
				
				currentView = factory.createThirdGuide(0, 0);
				currentView.setTag("audio_three");
			}
			
			break;
		case 3:
			
			if(StringUtils.isEmpty(prefsUtils.getString("audio_four"))){
				
				prefsUtils.putString("audio_four", "true");
				
				currentView = factory.createFourthGuide(0, 0);
				currentView.setTag("audio_four");
			}
			
			break;
		case 4:
			
			if(StringUtils.isEmpty(prefsUtils.getString("audio_five"))){
				
				prefsUtils.putString("audio_five", "true");
				
				currentView = factory.createFifthGuide(0, 0);
				currentView.setTag("audio_five");
			}
			
			break;
		case 5:
			
			if(StringUtils.isEmpty(prefsUtils.getString("audio_six"))){
				
				prefsUtils.putString("audio_six", "true");
				
				// Unlike the other cases, this view gets no tag.
				currentView = factory.createSixthGuide(0, 0);
			}
			
			break;
		default:
			break;
		}

		if(maskingLayout != null && currentView != null){
			factory.setListener(this);

			// The mask is cleared so it holds only the new guide, and it is shown only when a view
			// exists.
			maskingLayout.removeAllViews();
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);					
			maskingLayout.addView(currentView, lp);
			maskingLayout.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * While a recording is under way the result cannot be saved.
	 */
	public void setAudioIsRecord(boolean record) {
		// While recording, the confirm button shows pub_btn_ok_nor; otherwise it shows
		// pub_btn_ok_pressed.
		setRightButtonState(!record);
	}

	public void setRightButtonState(boolean check) {
		if (check)
			rightButton.setImageDrawable(getResources().getDrawable(R.drawable.pub_btn_ok_pressed));
		else
			rightButton.setImageDrawable(getResources().getDrawable(R.drawable.pub_btn_ok_nor));
	}

	public RelativeLayout getParentLayout() {
		return parentLayout;
	}

	/**
	 * wav导出amr
	 * 
	 * @param wavPath
	 * @return amrPath
	 * @throws IOException
	 */
	public String convertWavToAmr(final String wavPath) throws IOException {

		FileInputStream wavInput = new FileInputStream(wavPath);

		AmrInputStream amrIn = new AmrInputStream(wavInput);

		// Every ".wav" in the path is replaced, so "/sdcard/rec.wav" becomes "/sdcard/rec.amr". If
		// that file exists, createNewFile returns false and FileOutputStream truncates it.
		File amrFile = new File(wavPath.replace(".wav", ".amr"));
		amrFile.createNewFile();

		OutputStream amrOut = new FileOutputStream(amrFile);

		final byte[] buffer = new byte[1024];

		// header file length 6

		amrOut.write(35);
		amrOut.write(33);
		amrOut.write(65);
		amrOut.write(77);
		amrOut.write(82);
		amrOut.write(10);

		int size = 0;
		// The encoded output of AmrInputStream is appended after the header in chunks of up to
		// 1024 bytes until read returns 0 or -1.
		while ((size = amrIn.read(buffer)) > 0) {
			amrOut.write(buffer, 0, size);
		}

		amrOut.close();
		amrIn.close();

		return amrFile.getAbsolutePath();
	}

	public void showDragView(int position) {

		CCNewGragView dragView = (CCNewGragView) imgViewLayout.findViewWithTag(259);

		// 0 表示沿用当前拖拽视图的位置重新创建
		if (position == 0) {
			// If no drag view exists, position 0 falls back to index 1.
			if (dragView != null) {
				position = dragView.getPosition();
				imgViewLayout.removeView(dragView);
				dragView = null;
			} else
				position = 1;
		}

		String path = audioItems.get(position).getFilePath();
		// The first two path segments name an asset folder, and the thumbnail is
		// "<a>/<b>/<b>_1.png"; for example, "x/cat/rec" loads "x/cat/cat_1.png". A path with fewer
		// than two segments throws here.
		String[] imageNames = path.split("/");

		Bitmap b = BitmapRecycler.loadBitmap(this, imageNames[0] + "/" + imageNames[1] + "/" + imageNames[1] + "_1.png");
		// If the thumbnail fails to load, the drag view is neither created nor updated.
		if (b != null) {
			if (dragView == null) {
				dragView = new CCNewGragView(this);
				// A new view starts at half the screen width on both axes, the centre of the
				// square area.
				dragView.setup(b, DisplayMetricsHolder.getInstance(this).screenWidth / 2,
						DisplayMetricsHolder.getInstance(this).screenWidth / 2, false, position);
				dragView.setTag(259);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				imgViewLayout.addView(dragView, lp);
			} else {
				dragView.updateImage(b, position);
			}
		}
	}

	/**
	 * 开启帧动画
	 */
	public void showFrameAnimation() {

		// The drag view is hidden first. It stays hidden if its property JSON is null or any later
		// step throws.
		CCNewGragView view = getDragView();
		if (view == null)
			return;

		view.setVisibility(View.GONE);
		JSONObject jsonObject = view.getPropertyJson();
		if (jsonObject == null)
			return;
		try {
			float scale = (float) jsonObject.getDouble("scale");
			float jd = (float) jsonObject.getDouble("jd");
			int pointx = jsonObject.getInt("centerPointX");
			int pointy = jsonObject.getInt("centerPointY");
			Point centerPoint = new Point(pointx, pointy);
			// marginPoint is stored as a Point object, hence get() with a cast. It becomes the
			// left and top margins of the animation view.
			Point marginPoint = (Point) jsonObject.get("marginPoint");
			int position = jsonObject.getInt("position"); // item 位置

			AudioItem audioItem = audioItems.get(position);

			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.MATRIX);
			Matrix mx = new Matrix();

			// Rotates by jd degrees about the stored centre, then scales about the origin; for
			// example, jd 90 and scale 0.5 turn each frame a quarter turn and halve it.
			mx.setRotate(jd, centerPoint.x, centerPoint.y);
			mx.postScale(scale, scale);

			String filePath = audioItem.getFilePath();
			String[] paths = filePath.split("/");

			/** 当前item的所有文件 */
			String[] fileNames = getAssets().list(paths[0] + "/" + paths[1]);
			AnimationDrawable animationDrawable = new AnimationDrawable();

			// Every file in the item's asset folder becomes a 150 ms frame, in the order list()
			// returns, except "<b>.png". The "_1.png" thumbnail is included.
			for (int i = 0; i < fileNames.length; i++) {
				String assetPath = paths[0] + "/" + paths[1] + "/" + fileNames[i];

				if (assetPath.equals(paths[0] + "/" + paths[1] + "/" + paths[1] + ".png"))
					continue;
				Bitmap b = BitmapRecycler.loadBitmap(this, assetPath);

				// Each frame is copied with the matrix applied, so the source bitmap can be
				// recycled straight away unless it is returned as the frame itself.
				Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), mx, false);
				bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
				animationDrawable.addFrame(new BitmapDrawable(bitmap), 150);
				if (bitmap != b)
					BitmapRecycler.recycle(b);
			}

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			imageView.setImageDrawable(animationDrawable);
			imageView.setTag(260);
			params.setMargins(marginPoint.x, marginPoint.y, 0, 0);
			animationDrawable.setOneShot(false);
			animationDrawable.start();
			
			imgViewLayout.addView(imageView, params);

		} catch (Exception e) {
			Toast.makeText(this, "参数异常", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	/**
	 * 关闭帧动画
	 */
	public void hideFrameAnimation() {
		ImageView frameAnimationView = (ImageView) imgViewLayout
				.findViewWithTag(260);

		if (frameAnimationView != null) {
			AnimationDrawable drawable = (AnimationDrawable) frameAnimationView.getDrawable();
			if (drawable != null)
				drawable.stop();
			imgViewLayout.removeView(frameAnimationView);
		}
		// getDragView() is dereferenced here, so a tag 259 view must exist when this is called.
		getDragView().setVisibility(View.VISIBLE);
	}

	/**
	 * 显示音频面板
	 */
	public void showAudioPanel() {

		CCNewGragView view = getDragView();
		if (view != null) {
			// Dragging is switched off while the panel is open, and hideAudioTask later rebuilds
			// the drag view.
			view.setCanDrag(false);
		}

		CCAUDIO_ButtomAudio buttomAudio = (CCAUDIO_ButtomAudio) buttomLayout
				.findViewWithTag(258);
		// The panel is built on the first call only; later calls reuse it and re-apply its current
		// state.
		if (buttomAudio == null) {
			mainProgress.setVisibility(View.VISIBLE);
			buttomAudio = new CCAUDIO_ButtomAudio(this, audioEditItems, mainProgress);
			buttomAudio.setTag(258);
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			buttomLayout.addView(buttomAudio, lp2);
		}
		buttomAudio.setAudioState(buttomAudio.getAUDIO_STATE());
		buttomAudio.setVisibility(View.VISIBLE);

		// The audio panel is translated from screenWidth to 0 and the mouse panel from 0 to
		// screenWidth. showAudioTask then hides the mouse panel after 500 ms.
		AnimUtil.translateX(buttomAudio, screenWidth, 0);
		AnimUtil.translateX(buttomMouse, 0, screenWidth);
		handler.postDelayed(showAudioTask, 500);
	}

	/**
	 * False only while a hide is pending: hideAudioPanel clears it and hideAudioTask sets it
	 * again, so a second call within the 500 ms returns early.
	 */
	boolean panelHidden = true;

	/**
	 * 隐藏音频面板
	 */
	public void hideAudioPanel() {
		if (!panelHidden)
			return;
		panelHidden = false;

		buttomMouse.setVisibility(View.VISIBLE);
		AnimUtil.translateX(buttomLayout.findViewWithTag(258), 0, screenWidth);
		AnimUtil.translateX(buttomMouse, screenWidth, 0);

		handler.postDelayed(hideAudioTask, 500);
	}

	/**
	 * 隐藏音频面板的动画结束后的处理
	 */
	Runnable hideAudioTask = new Runnable() {

		@Override
		public void run() {
			View buttomAudio = buttomLayout.findViewWithTag(258);
			if (buttomAudio != null) {
				buttomAudio.setVisibility(View.GONE);
			}
			panelHidden = true;
			// Position 0 recreates the drag view at its current item position.
			showDragView(0);
		}
	};

	/**
	 * 打开音频面板的动画结束后的处理
	 */
	Runnable showAudioTask = new Runnable() {

		@Override
		public void run() {
			buttomMouse.setVisibility(View.GONE);
		}
	};

	public Handler handler = new Handler();

	/**
	 * Created during construction, so it uses the creating thread's looper. It dismisses the
	 * progress dialog shown in onClick. A what of 0 sets panel state 2, and any other value resets
	 * the state to 0. The tag 258 panel must exist.
	 */
	public Handler processHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			CCAUDIO_ButtomAudio audio = (CCAUDIO_ButtomAudio) buttomLayout.findViewWithTag(258);
			dismissProgress();
			if (msg.what == 0) {
				audio.setAudioState(2);
			} else {
				audio.setAudioState(0);
				Toast.makeText(CCAudioActivity.this, "音频处理异常!", Toast.LENGTH_LONG).show();
			}
		}

	};

	
	@Override
	public void onMaskDismissed() {
		
		maskingLayout.removeAllViews();
		maskingLayout.setVisibility(View.GONE);
		
		// Only "audio_one", "audio_two" and "audio_three" open the next guide, so the chain ends
		// at the fourth guide. An untagged view ends it at once.
		if(currentView.getTag() != null){
			
			final String tag = currentView.getTag().toString();
			
			if("audio_one".equals(tag)){
				
				this.addAudioView(1);
				
			}else if("audio_two".equals(tag)){
				
				this.addAudioView(2);
				
			}else if("audio_three".equals(tag)){

				this.addAudioView(3);
			}
			
		}
		
	}
	
	@Override
	public void onBackPressed() {

		String path = getIntent().getStringExtra("url");
		// Deletes the image file named by "url" and cancels any generation in the audio panel
		// before the screen closes.
		FileUtils.deleteFile(path);

		CCAUDIO_ButtomAudio buttomAudio = (CCAUDIO_ButtomAudio) buttomLayout
				.findViewWithTag(258);

		if (buttomAudio != null) {
			buttomAudio.cancelGenerating();
		}

		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ccaudio);

		audioItems = new ArrayList<AudioItem>();
		audioEditItems = new ArrayList<AudioItem>();

		screenWidth = DisplayMetricsHolder.getInstance(this).screenWidth;

		// prefs must be set before onWindowFocusChanged and addAudioView read it.
		prefs = this.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
		
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops the shared player and recycles the background bitmap. The recorder is released
		// only if the audio panel was ever built.
		AudioPlayer.getInstance().stop();

		BitmapRecycler.recycle(bitmap);
		
		System.gc();
		
		CCAUDIO_ButtomAudio buttomAudio = (CCAUDIO_ButtomAudio) buttomLayout
				.findViewWithTag(258);

		if (buttomAudio != null) {
			buttomAudio.releaseRecorder();
		}
	}

	private boolean focusHandled = false;

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on the first gain of focus only; focusHandled keeps later focus changes from
		// checking the first guide again.
		if (hasFocus == true && !focusHandled) {
			
			final PrefsUtils prefsUtils = PrefsUtils.getInstance(prefs);
			
			if(StringUtils.isEmpty(prefsUtils.getString("audio_one"))) {
				
				addAudioView(0);
			}

			focusHandled = true;
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			View buttomView = buttomLayout.findViewWithTag(258);

			// Back asks to discard the edit when the audio panel is missing or hidden; otherwise
			// it closes the panel. This method returns false for every key.
			if (buttomView == null || buttomView.getVisibility() == View.GONE)
				showDiscardDialog(this);
			else
				hideAudioPanel();
		}
		return false;
	}

	private void showDiscardDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("放弃编辑");
		builder.setMessage("您是否确定要放弃本次语音编辑？");
		builder.setPositiveButton("确定", new AudioDialogPositive(this));
		builder.setNeutralButton("取消", new AudioDialogNeutral(this));
		builder.show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_play) {
			CCAUDIO_ButtomAudio buttomAudio = (CCAUDIO_ButtomAudio) buttomLayout
					.findViewWithTag(258);

			// In state 2 a tap stops playback; otherwise the panel, if built, plays its selected
			// item.
			if (mainProgress.getState() == 2) {
				AudioPlayer.getInstance().stop();
				return;
			}

			if (buttomAudio != null) {
				buttomAudio.playSelected();
			}
		}

		if (v.getId() == R.id.btn_left) {
			showDiscardDialog(this);
		}

		if (v.getId() == R.id.btn_right) {

			AudioPlayer.getInstance().stop();

			CCAUDIO_ButtomAudio buttomAudio = (CCAUDIO_ButtomAudio) buttomLayout
					.findViewWithTag(258);

			if (buttomAudio != null) {

				// Saving needs a built panel, a state other than 0 and a non-empty audio path;
				// otherwise a toast says nothing was recorded. An empty path also resets the state
				// to 0.
				if (buttomAudio.getAUDIO_STATE() == 0) {

					Toast.makeText(this, "E仔提醒：您还没有录制语音哦", Toast.LENGTH_SHORT).show();
				} else {

					String audioPath = buttomAudio.getAudioPath();
					if (StringUtils.isEmpty(audioPath)) {
						Toast.makeText(this, "E仔提醒：您还没有录制语音哦", Toast.LENGTH_SHORT).show();
						buttomAudio.setAudioState(0);
					} else {

						// Generation is cancelled and the progress dialog shown before the worker
						// thread starts; processHandler dismisses the dialog.
						buttomAudio.cancelGenerating();

						showProgress("音频处理中，请稍后");

						// 音频处理
						new Thread(new AudioProcessTask(this, audioPath, audioPath, buttomAudio)).start();
					}
				}
			} else {

				Toast.makeText(this, "E仔提醒：您还没有录制语音哦", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
