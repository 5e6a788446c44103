/*
 * Runs the screen where the user publishes a photo with a description, an optional voice clip,
 * tags, a timeline date and a share toggle, then queues it for upload. Data enters through the
 * launching intent in loadIntentData and through activity results (mention text, tag list, edited
 * photo), and the recording state arrives through handler messages. tagEntities is shared by the
 * tag chooser result, refreshTagViews, the delete sheet and getTagIds. The upload service is bound
 * in onStart and unbound in onStop. On publish, submitRelease builds a request through CommentApi,
 * stores its parameters in a DBOfflineQueue record, hands that record to the bound service and
 * then finishes.
 */
package com.lantenix.activity.my;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.ActionSheetHelper;
import com.lantenix.activity.BaseActivity;
import com.lantenix.db.DBPetHelper;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.fragment.main.releasecomment.ExpressionFragment;
import com.lantenix.manager.AccountListener;
import com.lantenix.manager.AccountManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.ActionSheetEntity;
import com.lantenix.model.TagEntity;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.api.CommentApi;
import com.lantenix.service.LocalBinder;
import com.lantenix.service.UploadOfflineService;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.ConfigManager;
import com.lantenix.util.DateParser;
import com.lantenix.util.DateUtils;
import com.lantenix.util.DensityUtils;
import com.lantenix.util.FileUtils;
import com.lantenix.util.NetworkUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.view.CCBtnAudio;
import com.lantenix.view.XDynamicAddView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 添加相册
 * 
 */
@SuppressLint("InlinedApi")
public class ReleaseActivity extends BaseActivity implements OnClickListener, OnTouchListener {

	@ViewInject(R.id.expression_btn)
	CheckBox expressionBtn;
	@ViewInject(R.id.aite_btn)
	CheckBox aiteBtn;
	@ViewInject(R.id.check_content)
	LinearLayout checkContent;
	@ViewInject(R.id.progress_layout)
	LinearLayout progressLayout;
	@ViewInject(R.id.btn_audio)
	CCBtnAudio audioButton;
	@ViewInject(R.id.layout_play)
	LinearLayout audioPlayLayout;
	@ViewInject(R.id.txt_audio_time)
	TextView audioTimeText;
	@ViewInject(R.id.note)
	TextView noteText; // 提示文字
	@ViewInject(R.id.note_time)
	TextView noteTimeText;
	@ViewInject(R.id.audio_progressBar)
	ProgressBar audioProgressBar;
	@ViewInject(R.id.btn_audio_del)
	ImageView audioDeleteButton;
	Timer timer;

	/**
	 * Both counters are overwritten with msg.arg1 by handler; audioProgress also decides in the
	 * touch listener whether a recording is long enough and becomes the length sent by
	 * getAudioLength.
	 */
	int audioSeconds = 0;
	int audioProgress = 0;
	
	String audioPath; // 录音路径
	
	ServiceConnection uploadConnection; // 用于上传照片队列的Service

	UploadOfflineService uploadService;
	FragmentManager fragmentManager;
	private ImageView okButton;
	
	/**
	 * Created in loadIntentData, so it must be called before onResume, refreshTagViews or
	 * getTagIds run.
	 */
	ArrayList<TagEntity> tagEntities;

	private String photoPath; // 照片路径

	private XDynamicAddView dynamicAddView;

	private String birthday; // 生日

	@ViewInject(R.id.layout_tags)
	LinearLayout tagLayout;
	@ViewInject(R.id.middle)
	RelativeLayout middleLayout;
	@ViewInject(R.id.bg)
	RelativeLayout backgroundLayout;
	@ViewInject(R.id.img_photo)
	ImageView photoImage;
	@ViewInject(R.id.edit_btn)
	ImageView editButton;
	@ViewInject(R.id.logo_sina)
	ImageView sinaLogo;
	@ViewInject(R.id.txt_add_tag)
	ImageView addTagButton;

	/**
	 * monthOfYear is zero-based, so index 2 is written as 3; fields are not zero-padded, and
	 * onCreateDialog splits this same text on "-" to reopen the picker.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			int month = monthOfYear + 1;
			String time = year + "-" + month + "-" + dayOfMonth;
			noteTimeText.setText(time);
		}
	};

	/**
	 * 账号变化监听
	 */
	private AccountListener accountListener = new AccountListener() {

		@Override
		public void onLogined() {

		}

		@Override
		public void onLogout() {
			finish();
		}

	};
	
	/**
	 * 录音按钮touch监听
	 */
	private OnTouchListener audioTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				audioPath = FileUtils.createFilePath(".amr");
				audioButton.record(ReleaseActivity.this, 1, audioPath);
				break;
			case MotionEvent.ACTION_UP:
				audioButton.setType(0);
				audioButton.record(ReleaseActivity.this, 0, audioPath);
				if (audioProgress > 0) { 
					audioDeleteButton.setVisibility(View.VISIBLE);
					audioPlayLayout.setVisibility(View.VISIBLE);
					audioProgressBar.setProgress(audioProgress);
					updateAudioTime(audioSeconds);
				} else {
					ToastUtils.show("录音时间太短");
					FileUtils.deleteFile(audioPath);
					audioPath = null;
				}
				break;
			default:
				break;
			}
			return true;
		}
	};

	/**
	 * Default dispatch runs first; every message is then read as an elapsed-second count in arg1,
	 * whatever its what, and drives the progress bar, the time label and both counters.
	 */
	public Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);

			// 更新时间
			audioProgress = msg.arg1;
			audioSeconds = msg.arg1;
			updateAudioTime(msg.arg1);
			audioProgressBar.setProgress(msg.arg1);
		}
	};

	/**
	 * 表情与@按钮选中监听
	 */
	private class ToolCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				toggleExpressionFragment(buttonView.getId());
			}
		}
	}

	/**
	 * 测量文字宽度
	 */
	private int measureTextWidth(String text, float fontSize) {
		Paint paint = new Paint();
		Rect rect = new Rect();
		paint.setTextSize(fontSize);
		paint.getTextBounds(text, 0, text.length(), rect);
		return rect.width();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// 选择@的图标结果
		case 0:
			switch (resultCode) {
			case 0:
				if (data != null) {
					String aiteString = data.getStringExtra("aiteString");
					if (!TextUtils.isEmpty(aiteString)) {
						editText.append(aiteString);
					}
				}
				break;
			}
			break;
		// 选择标签结果
		case 1:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					String json = data.getStringExtra("json");
					if (!StringUtils.isEmpty(json)) {
						List<TagEntity> entityList = JSON.parseArray(json, TagEntity.class);
						if (entityList != null && !entityList.isEmpty()) {
							this.tagEntities.clear();							
							this.tagEntities.addAll(entityList);
							dynamicAddView.setTags(tagEntities, tagLayout);
						}
					}
				}
			}
			break;
		// data is read without a null check, and the photo changes only when the returned extras
		// report bitmap-changed as true.
		case 512:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					boolean isChanged = bundle.getBoolean("bitmap-changed"); // 位图是否变化
					// 位图有变化时更新照片
					if (isChanged) {
						this.photoPath = BitmapFileSaver.getPathFromUri(ReleaseActivity.this, uri);
						getBitmapUtils().display(photoImage, photoPath);
					}
				}
			}
			break;
		}
	}

	
	/**
	 * Any existing panel fragment is detached first, so each call shows at most one. Only
	 * expression_btn re-attaches or first adds it under the "expression" tag; any other id commits
	 * with the panel detached, leaving the container empty though visible.
	 */
	private void toggleExpressionFragment(int layoutId) {
		if (checkContent.getVisibility() == View.GONE) {
			checkContent.setVisibility(View.VISIBLE);
		}
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ExpressionFragment fragment = (ExpressionFragment) fragmentManager.findFragmentByTag("expression");
		if (fragment != null) {
			ft.detach(fragment);
		}
		switch (layoutId) {
		case R.id.expression_btn:

			if (fragment == null) {
				ft.add(R.id.check_content, new ExpressionFragment(), "expression");
			} else {
				ft.attach(fragment);
			}
			break;
		}
		ft.commit();
	}

	/**
	 * Clears the UI and counters only; the recorded file and audioPath are left to the caller, as
	 * the delete button does.
	 */
	final void resetAudio() {
		audioButton.setType(0);
		audioPlayLayout.setVisibility(View.GONE);
		audioProgressBar.setProgress(0);
		audioTimeText.setText("0秒");
		audioSeconds = 0;
		audioProgress = 0;
	}

	/**
	 * 取得当前照片路径和时间
	 */
	private void loadIntentData() {
		this.tagEntities = new ArrayList<TagEntity>();
		Intent intent = getIntent();
		photoPath = intent.getStringExtra("path");
		String time = intent.getStringExtra("time");
		// With no time extra the date defaults to today, in the yyyy-MM-dd form onCreateDialog can
		// split.
		if (StringUtils.isEmpty(time)) {
			time = DateUtils.getCurrentTime("yyyy-MM-dd");
		}
		noteText.setText("将记录在时间轴");
		noteTimeText.setText(time);
		// The path is stored even when invalid; only display is skipped.
		if (!BitmapFileSaver.isInvalidPath(photoPath)) {
			getBitmapUtils().display(photoImage, photoPath);
		}
		DBPetEntity petInfoEntity = (DBPetEntity) getIntent().getSerializableExtra("PetInfoEntity");
		if (petInfoEntity != null) {
			// The share toggle state is persisted as the string "true" keyed by the pet uid, the
			// same key the sinaLogo click writes.
			if ("true".equals(ConfigManager.getInstance().getValue(petInfoEntity.getUid()))) {
				sinaLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_sina_weibo));
				sinaLogo.setSelected(true);
			} else {
				sinaLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_sina_weibo_nor));
				sinaLogo.setSelected(false);
			}
		}
	}

	/**
	 * 事件绑定
	 */
	private void bindListeners() {
		noteTimeText.setOnClickListener(this);
		editButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		addTagButton.setOnClickListener(this);
		expressionBtn.setOnCheckedChangeListener(new ToolCheckedChangeListener());
		aiteBtn.setOnCheckedChangeListener(new ToolCheckedChangeListener());
		editText.setOnTouchListener(this);
		aiteBtn.setOnTouchListener(this);

		sinaLogo.setOnTouchListener(this);
		sinaLogo.setOnClickListener(this);

		navBar.setOnTouchListener(this);

		backgroundLayout.setOnTouchListener(this);
		middleLayout.setOnTouchListener(this);

		photoImage.setOnTouchListener(this);

		noteTimeText.setOnTouchListener(this);

		audioButton.setOnTouchListener(audioTouchListener);

		// This listener is added here and removed in onDestroy.
		AccountManager.getInstance().addListener(accountListener);
		audioDeleteButton.setOnClickListener(this);
		photoImage.setOnClickListener(this);
	}

	/**
	 * 放弃发布提示
	 */
	final void confirmDiscard() {
		// The callback is registered before the dialog is shown, so confirming finishes the
		// activity and cancelling keeps the draft.
		setResultCallback(new ResultCallback() {
			/**
			 * 只做确定处理
			 */
			@Override
			public void onConfirm() {
				finish();
			}

			@Override
			public void onCancel() {

			}
		});
		showAlertDialog(false, "提示", "您是否放弃本次图文发布", true, "确定", true);
	}

	private DisplayMetrics getScreenMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This and edit_btn start the same chooser with the same from marker and ask for no
		// result.
		case R.id.img_photo: // 点击图片
			Intent chooseIntent = new Intent(ReleaseActivity.this, ChooseImageDirectoryActivity.class);
			chooseIntent.putExtra("from", "releasechangephoto");
			startActivity(chooseIntent);
			break;
		case R.id.edit_btn: // 选择图片
			Intent editChooseIntent = new Intent(ReleaseActivity.this, ChooseImageDirectoryActivity.class);
			editChooseIntent.putExtra("from", "releasechangephoto");
			startActivity(editChooseIntent);
			break;
		case R.id.note_time: // 点击提示时间
			// 选择时间
			showDialog(1);
			break;
		case R.id.txt_add_tag: // 点击增加标签
			// Closes the panel before leaving; the current tags are passed so the chooser can
			// preselect them, and the reply comes back as request code 1.
			hideInputView(checkContent);
			expressionBtn.setChecked(false);
			Intent tagIntent = new Intent(this, AddTagTypeActivity.class);
			// 当标签不为空时添加标签
			if (!tagEntities.isEmpty()) {
				tagIntent.putExtra("entitys", TagEntity.getEntitys(tagEntities));
			}
			// 标签列表的source
			tagIntent.putExtra("FROMACTIVITY", "FROM_RELASE_ACTIVITY");
			startActivityForResult(tagIntent, 1);
			break;
		case R.id.btn_audio_del: // 语音删除
			resetAudio();
			// Deletes the file after resetting, then nulls the path so getAudioLength and
			// submitRelease send no audio.
			FileUtils.deleteFile(audioPath);
			audioPath = null; // 清空录音路径
			break;
		case R.id.btn_right: // 点击发布
			// An empty description blocks publishing; otherwise the button is disabled before
			// submitRelease to prevent a second submit.
			if (StringUtils.isEmpty(editText.getText().toString())) {
				ToastUtils.show("请添加照片描述！");
			} else {
				okButton.setEnabled(false);
				submitRelease();
				hideInputView(checkContent);
				expressionBtn.setChecked(false);
			}
			break;
		case R.id.logo_sina: {
			// Toggling needs the pet from the pid extra and a bound account; without a bound
			// account the binding screen opens and the state is unchanged.
			DBPetEntity petEntity = DBPetHelper.getPetEntityByPid(getIntent().getStringExtra("pid"));
			if (petEntity != null) {
				
				// 判断是否绑定SinaAccount 
				if (UserManager.getInstance().getUser().getWeiBo() == null) {
					startActivity(new Intent(ReleaseActivity.this, BindAccountActivity.class));
					ToastUtils.show("绑定啦Sina微博才可以继续此操作哦");
				} else {
					// 判断当前按钮是否处于选中状态
					if (sinaLogo.isSelected()) { // 取消绑定状态
						sinaLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_sina_weibo_nor));
						ConfigManager.getInstance().setValue(petEntity.getUid(), "false");
						sinaLogo.setSelected(false);
					} else { // 设置为绑定状态
						sinaLogo.setImageDrawable(getResources().getDrawable(R.drawable.logo_sina_weibo));
						ConfigManager.getInstance().setValue(petEntity.getUid(), "true");
						sinaLogo.setSelected(true);
					}
				}
			}
			break; 
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout must be set before views are looked up; loadIntentData must run before
		// bindListeners and before XDynamicAddView.setTags because it creates tagEntities.
		this.setContentLayout(R.layout.activity_release);
		this.navBar = setupNavBar();
		navBar.setTitleText("发布");
		navBar.setLogo(R.drawable.drop_back);
		navBar.getLogoView().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Routes the back logo through onKeyDown with a null event so it shows the same
				// discard prompt as the hardware key.
				onKeyDown(KeyEvent.KEYCODE_BACK, null);
			}
		});
		this.okButton = addRightImageButton(R.drawable.drop_btn_ok);
		this.editText = (EditText) findViewById(R.id.img_des);
		this.birthday = getIntent().getStringExtra("brithday");
		this.fragmentManager = getSupportFragmentManager();
		loadIntentData();
		bindListeners();

		noteTimeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		uploadConnection = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {

			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// Binding completes asynchronously, so uploadService stays null until this runs;
				// submitRelease checks for that.
				uploadService = ((LocalBinder) service).getService();
			}
		};

		resetAudio();

		dynamicAddView = new XDynamicAddView(this);
		dynamicAddView.setTags(tagEntities, tagLayout);
		dynamicAddView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		tagLayout.addView(dynamicAddView);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1 :
			Time todayTime = new Time();
			// Time.month is already zero-based, so the today fallback needs no adjustment, while
			// the parsed month loses 1 to match.
			todayTime.setToNow();
			
			String time = noteTimeText.getText().toString();
			int year = todayTime.year;
			int month = todayTime.month;
			int day = todayTime.monthDay;
			
			if (!StringUtils.isEmpty(time)) {
				// Expects three "-" separated numeric parts, as written by dateSetListener or
				// loadIntentData. The Activity keeps managed dialogs after first creation, so
				// later showDialog(1) calls reuse the picker built here.
				String [] dateStr = time.split("-");
				year = Integer.parseInt(dateStr[0]);
				month = Integer.parseInt(dateStr[1]) - 1;
				day = Integer.parseInt(dateStr[2]);
			}
			
			dialog = new DatePickerDialog(this, dateSetListener, year, month,
					day);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// Removes the listener added in bindListeners so a logout after destruction does not call
		// finish on this instance.
		AccountManager.getInstance().removeListener(accountListener);
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back never closes the screen directly; only the confirm in confirmDiscard does.
			confirmDiscard();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the tag rows when returning with tags present, as after the tag chooser.
		if (!tagEntities.isEmpty())
			refreshTagViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with unbindService in onStop; BIND_AUTO_CREATE starts the service if it is not
		// running.
		bindService(new Intent(getApplicationContext(), UploadOfflineService.class), uploadConnection,
				Context.BIND_AUTO_CREATE);
	}

	/**
	 * 提交图文发布信息
	 */
	private void submitRelease() {
		String content = editText.getText().toString();
		Intent intent = getIntent();	
		String audio = this.audioPath; // 录音路径
		String pid = intent.getStringExtra("pid");
		DBPetEntity petEntity = DBPetHelper.getPetEntityByPid(pid);
		long time = 0;
		try {
			// On a parse failure time stays 0, so the date sent becomes "0".
			time = DateParser.parseDate(noteTimeText.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
				
		String sinaFlag = "false";
		
		if (sinaLogo.isSelected()) {
			sinaFlag = "true";
		} 
		
		// time/1000 turns a millisecond value into seconds. The request is built with a null
		// listener; its params and file params are kept only as JSON in the queue record below.
		NetRequest2 netRequest = CommentApi.getInstance().uploadPhoto(petEntity.getPid(), 
				content, String.valueOf(time/1000), photoPath, 
				audio, getAudioLength(audio), getTagIds(), sinaFlag, (JsonResponseListener) null);

		DBOfflineQueue queue = new DBOfflineQueue();
		queue.setState(DBOfflineQueue.STATE_READ);
		queue.setAudioPath(audio);
		queue.setFilePath(photoPath);
		queue.photo = photoPath;
		queue.setDes(content);
		queue.setFileParams(JSON.toJSONString(netRequest.getFileParams()));
		queue.setParams(JSON.toJSONString(netRequest.getParams()));
		queue.setUid(UserManager.getInstance().getUser().uid);
		queue.setPid(petEntity.getPid());
		queue.setType("PHOT");
		queue.setUrl("photo.html?do=upload");
		queue.title = content;
		
		String from = getIntent().getStringExtra("page");
		
		// Any non-empty page extra opens the pet home page on the photo type before this screen
		// closes.
		if (!StringUtils.isEmpty(from)) {
			Intent homeIntent = new Intent(ReleaseActivity.this, PetHomePageActivity.class);
			homeIntent.putExtra("type", "PHOT");
			homeIntent.putExtra("pid", pid);
			startActivity(homeIntent);
		}
		
		// The record reaches the service only when binding has already completed.
		if (uploadService != null) {
			uploadService.addQueue(queue);
		}

		// The network checks only choose a toast; the record is queued either way.
		if (!NetworkUtils.isConnected()) {
			ToastUtils.show("E仔提醒:网络异常,将保存在离线队列中！");
		} else {
			if (!NetworkUtils.isWifi()) {
				ToastUtils.show("E仔提醒:当前非WIFI网络情况！");
			}
		}
		
		okButton.setEnabled(false);
		// Broadcasts closePage, then finishes.
		Intent receiverIntent = new Intent();
		receiverIntent.setAction("closePage");
		sendBroadcast(receiverIntent);
		finish();
	}
	
	/**
	 * 取得标签id集合并且格式化为字符串(id:2,4,5,6)
	 */
	private String getTagIds () {
		// Joins ids with commas then trims the last one: ids 2 and 4 give "2,4," and then "2,4";
		// no tags give "".
		StringBuffer sb = new StringBuffer();
		if (!tagEntities.isEmpty()) {
			for (TagEntity entity : tagEntities) {
				sb.append(entity.getTag_id()).append(",");
			}
			sb.setLength(sb.length() - 1);
		}
		return sb.toString();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindService(uploadConnection);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a view with id comment_content opens the input panel; every other registered view
		// closes it and unchecks the expression button. Returning false lets the touched view
		// handle the event as usual.
		switch (v.getId()) {
		case R.id.comment_content:
			showInputView(checkContent);
			expressionBtn.setChecked(false);
			break;
		default:
			hideInputView(checkContent);
			expressionBtn.setChecked(false);
			break;
		}

		return false;
	}

	/**
	 * 弹出ActionSheet
	 * 
	 * @param info
	 * @param position
	 */
	public void showActionSheet(ArrayList<ActionSheetEntity> info, final int position) {
		// info must hold at least one entry, and position must be a valid index into tagEntities;
		// choice 0 removes that tag, then both the dynamic view and the rows are rebuilt so view
		// tags match the new indices.
		info.get(0).textColor = "#FD4A2E";
		ActionSheetHelper.show(ReleaseActivity.this, new ActionSheetHelper.OnActionSheetClickListener() {
			@Override
			public void onClick(View v, int which) {
				if (which == 0) {
					// 删除选项
					tagEntities.remove(position);
					dynamicAddView.setTags(tagEntities, tagLayout);
					refreshTagViews();
				}
			}
		}, new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		}, info);
	}

	/**
	 * 弹出ActionSheet
	 */
	public void showDeleteSheet(final int position) {
		final ArrayList<ActionSheetEntity> info = new ArrayList<ActionSheetEntity>();
		info.add(new ActionSheetEntity(0, "删除该项"));
		showActionSheet(info, position);
	}

	/**
	 * 语音秒数：录音时 handler 收到的最后秒数，没有语音时为 0
	 */
	private String getAudioLength(String audio) {
		// Returns the last second count from handler when a clip exists, otherwise "0".
		return StringUtils.isEmpty(audio) ? "0" : String.valueOf(audioProgress);
	}

	/**
	 * 语音时间更新
	 */
	public void updateAudioTime(int time) {
		if (time < 0) {
			time = 0;
		}

		int second = time;
		if (second < 0)
			second = 00;
		audioTimeText.setText(String.format("%d秒", second));
	}

	
	/**
	 * 更换照片
	 * @param path
	 */
	public void setPhotoPath(String path) {
		// An empty path is ignored and keeps the current photo.
		if (!StringUtils.isEmpty(path)) {
			photoPath = path;
			if (!BitmapFileSaver.isInvalidPath(path)) {
				getBitmapUtils().display(photoImage, path);
			}
		}
	}
	
	/**
	 * 刷新标签显示
	 */
	public void refreshTagViews() {

		// Lays tags into horizontal rows, starting a new row when the next tag would not fit.
		// Example: width 1020px with tagMargin 30 and tags each 250px wide (leng): the first fills
		// 250, the second fits (1020-250-250-30=490) and brings the total to 530, the third fits
		// (210 left) and makes 810, the fourth gives 1020-810-250-30=-70 and starts a row.
		tagLayout.removeAllViews();

		DisplayMetrics metrics = getScreenMetrics();
		int screenWidth = metrics.widthPixels; // 获取屏幕宽度，这块可以再细分，如屏幕密度，虚拟按键数量等等

		// width用来裁剪屏幕宽度
		int width = screenWidth - DensityUtils.dip2px(this, 20);
		// 用来标识指针位置
		int tempWidth = 0;
		TextView view = null;
		// 标签间的距离,可以根据实际需求，添加tag间横向距离，自动无视width，向下长
		int tagMargin = DensityUtils.dip2px(this, 10);
		// 文字与边界的距离
		int texMargin = DensityUtils.dip2px(this, 25);
		// 容器，每进行一次UI绘制重新创建
		LinearLayout layout = null;
		// 是否需要新建一行
		boolean abool = true;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < tagEntities.size(); i++) {
			TagEntity entity = tagEntities.get(i);
			view = new TextView(this);
			view.setTextSize(15);
			// The index stored here is what showDeleteSheet passes on for removal.
			view.setTag(i);
			view.setTextColor(getResources().getColor(R.color.font_color));
			// Tag width is the text width plus texMargin on both sides.
			int leng = measureTextWidth(entity.getTag_name(), view.getPaint().getTextSize()) + texMargin * 2;
			
			// 需要新建一行
			if (abool) {
				// 初始化容器
				layout = new LinearLayout(this);
				// One params object is shared by all rows; each row gets the same top margin.
				params.setMargins(0, tagMargin, 0, 0);
				layout.setLayoutParams(params);
				layout.setOrientation(LinearLayout.HORIZONTAL);
				tagLayout.addView(layout);
				
				// 已占用宽度清零
				tempWidth = 0;
			} else {
				// 在测量一次，看看是否长度超过屏幕边界了
				if (width - tempWidth - leng - tagMargin < 0) {
					// 超过了，就新建一个容器
					layout = new LinearLayout(this);
					params.setMargins(0, tagMargin, 0, 0);
					layout.setLayoutParams(params);
					layout.setOrientation(LinearLayout.HORIZONTAL);
					tagLayout.addView(layout);
					tempWidth = 0;
					abool = true;
				}
			}
			// A tag with an empty name is not added and leaves abool unchanged, so a row opened
			// for it stays empty and the next tag opens another row.
			if (!StringUtils.isEmpty(entity.getTag_name())) {
				LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(leng,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				view.setLayoutParams(tagParams);
				view.setBackgroundDrawable(getResources().getDrawable(R.drawable.tag_bg));
				abool = false;
				
				if (tempWidth > 0) {
					// 在非首位添加，标签1.前端留出标签间距离
					tagParams.setMargins(tagMargin, 0, 0, 0);
					tempWidth += leng + tagMargin;
				} else {
					tempWidth += leng;
				}
				
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						showDeleteSheet((Integer) v.getTag());
					}
				});
				view.setText(entity.getTag_name());
				view.setGravity(Gravity.CENTER);
				layout.addView(view);
			}
		}
	}
}
