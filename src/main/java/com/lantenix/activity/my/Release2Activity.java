/*
 * Builds a publish screen for a post whose square image area holds either an audio overlay or a
 * bubble layout, picked by the "type" intent extra. onCreate fills the image area, the timeline
 * date and the Sina toggle from the intent and stored config. Tags come back from a tag picker
 * through onActivityResult, and the date comes from a DatePickerDialog through onTimeChanged. The
 * right button packs tags, pid, date, url, audio path, Sina flag, page and a payload into an
 * offline queue entry, hands it to the upload service if connected, broadcasts "closePage" and
 * finishes. The service is bound in onStart and unbound in onStop.
 */
package com.lantenix.activity.my;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.android.ccmt.img.lib.util.StringUtils;
import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.listener.BirthdayDateListener;
import com.lantenix.listener.TimeListener;
import com.lantenix.util.AudioPayloadBuilder;
import com.lantenix.util.ConfigManager;
import com.lantenix.util.DateParser;
import com.lantenix.util.DateUtils;
import com.lantenix.util.OfflineQueueHelper;
import com.lantenix.util.TimeUtil;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.CacheManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.TagEntity;
import com.lantenix.model.UserEntity;
import com.lantenix.service.UploadOfflineService;
import com.lantenix.view.XDynamicAddView;
import com.lantenix.view.imgcontrol.AudioView;
import com.lantenix.view.imgcontrol.BubbleControl;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Release2Activity extends BaseActivity implements View.OnClickListener,
		TimeListener {

	@ViewInject(R.id.logo_sina)
	ImageView sinaLogo;
	@ViewInject(R.id.sina_layout)
	LinearLayout sinaLayout;

	@ViewInject(R.id.layout_img)
	RelativeLayout imgLayout;
	@ViewInject(R.id.text_layout)
	LinearLayout textLayout;
	@ViewInject(R.id.meitu_btn)
	LinearLayout meituBtn;
	@ViewInject(R.id.note_time)
	TextView noteTimeText;
	@ViewInject(R.id.note)
	TextView noteText;
	@ViewInject(R.id.layout_tags)
	LinearLayout tagsLayout;
	@ViewInject(R.id.tag_btn)
	LinearLayout tagBtn;

	private ImageView okButton;
	private ServiceConnection uploadConnection;
	UploadOfflineService uploadService;
	private String birthday;
	private AudioView audioView;
	/**
	 * Created with this during construction, before onCreate; its screenWidth is used as both
	 * width and height of the image area, so the image views are square.
	 */
	DisplayMetricsHolder imageConfig = DisplayMetricsHolder.getInstance(this);

	private XDynamicAddView dynamicAddView;
	/**
	 * One list shared by the tag view, the tag picker request, onActivityResult and the queue
	 * entry; it is replaced in place, never reassigned.
	 */
	private ArrayList<TagEntity> tags = new ArrayList<TagEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_release2);
		navBar = setupNavBar();
		navBar.setTitleText("发布");
		navBar.setLogo(R.drawable.drop_back);

		dynamicAddView = new XDynamicAddView(this);
		
		okButton = addRightImageButton(R.drawable.drop_btn_ok);

		Intent intent = getIntent();
		// The extra key is read exactly as spelled here, so the sender must use the same key; the
		// value is the lower bound checked in onTimeChanged.
		birthday = intent.getStringExtra("brithday");

		// Any exception while building the audio view is caught and ignored, which leaves the
		// image area empty and audioView null.
		if ("audio".equals(intent.getStringExtra("type"))) {
			try {
				addAudioView(intent);
			} catch (Exception e) {

			}
		} else {
			addBubbleView(intent);
		}
		applyIntentData(intent);
		bindClickListeners();
		createUploadConnection();
		// The list is still empty here, so the tag view first renders with no tags.
		dynamicAddView.setTags(tags, tagsLayout);
		dynamicAddView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		tagsLayout.addView(dynamicAddView);
		meituBtn.setOnClickListener(new MeituClickListener(this));
	}

	/**
	 * 添加声音View
	 */
	private void addAudioView(Intent intent) throws JSONException {
		String json = intent.getStringExtra("json");
		// The extra must be a JSON object with all of the following keys; a missing key makes
		// getString, getDouble or getInt throw JSONException.
		JSONObject jo = new JSONObject(json);
		String imgPath = jo.getString("imgPath");
		String audioPath = jo.getString("audioPath");

		String mouseId = jo.getString("mouseId");
		float scale = (float) jo.getDouble("scale");
		float jd = (float) jo.getDouble("jd");
		int centerX = jo.getInt("centerPointX");
		int centerY = jo.getInt("centerPointY");

		audioView = new AudioView(this);
		audioView.bind(imgPath, audioPath, scale, mouseId, new Point(centerX,
				centerY), jd, imageConfig.screenWidth);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				imageConfig.screenWidth, imageConfig.screenWidth);
		imgLayout.addView(audioView, params);
	}

	/**
	 * 添加气泡View
	 */
	private void addBubbleView(Intent intent) {
		String json = intent.getStringExtra("json");
		String url = intent.getStringExtra("url");
		// The "json" extra is itself an object whose nested "json" string holds the bubble data;
		// when that string is empty no bubble view is added.
		String proJson = com.alibaba.fastjson.JSONObject.parseObject(json)
				.getString("json");
		if (!StringUtils.isEmpty(proJson)) {
			BubbleControl bubble = new BubbleControl(this);
			bubble.initLayout();
			bubble.showBubble(url, proJson, false, true);
			bubble.loadBubbles(proJson, false, true);
			bubble.setRelasePage(true);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					imageConfig.screenWidth, imageConfig.screenWidth);
			imgLayout.addView(bubble, params);
		}
	}

	/**
	 * 创建上传服务连接
	 */
	private void createUploadConnection() {
		uploadConnection = new Release2UploadServiceConnection(this);
	}

	/**
	 * 监听
	 */
	private void bindClickListeners() {
		tagBtn.setOnClickListener(this);
		noteTimeText.setOnClickListener(this);
		sinaLayout.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * 是否选择新浪微博
	 */
	private void toggleSina() {
		UserEntity entity = UserManager.getInstance().getCurrentUser();
		if (entity == null)
			return;
		// With no bound Weibo account the user is sent to BindAccountActivity and the selection is
		// left as it was.
		if (entity.getWeiBo() == null) {
			Intent intent = new Intent(Release2Activity.this,
					BindAccountActivity.class);
			startActivity(intent);
			ToastUtils.show("绑定啦Sina微博才可以继续此操作哦");
		} else {
			if (sinaLogo.isSelected()) {
				sinaLogo.setImageDrawable(getResources().getDrawable(
						R.drawable.logo_sina_weibo_nor));
			} else {
				sinaLogo.setImageDrawable(getResources().getDrawable(
						R.drawable.logo_sina_weibo));
			}
			// Stores the new state as "true" or "false" under the user's uid, which
			// applyIntentData reads back; e.g. an unselected logo gets the active drawable, stores
			// "true", then becomes selected.
			ConfigManager.getInstance().put(entity.uid, !sinaLogo.isSelected() + "");
			sinaLogo.setSelected(!sinaLogo.isSelected() ? true : false);
		}
	}

	/**
	 * 构建payload
	 */
	private String buildPayload() {
		Intent intent = getIntent();

		String payload;
		if ("audio".equals(intent.getStringExtra("type"))) {
			// In audio mode the payload is rebuilt from the audio view's current scale, jd, center
			// point and mouseId; otherwise the raw "json" extra is passed on unchanged.
			payload = AudioPayloadBuilder.build(1, audioView.getScale(),
					audioView.getJd(), audioView.getCenterPoint().x, audioView
							.getCenterPoint().y, audioView.getMouseId(), null,
					imageConfig.screenWidth);
		} else {
			payload = intent.getStringExtra("json");
		}
		return payload;
	}
	@Override
	public void onTimeChanged(String time) {
		// When TimeUtil.timeIsSmallNow returns true the date is rejected with a toast; otherwise a
		// date earlier than the birthday extra is rejected; only a date passing both checks
		// replaces the shown date.
		if (TimeUtil.timeIsSmallNow(time)) {
			ToastUtils.show("时间必须小于或等于当前时间！");
		} else if (TimeUtil.dateStrToTimeLong(time) < TimeUtil.dateStrToTimeLong(birthday) ) {
			ToastUtils.show("时间必须大于或等于生日"+birthday+"!");
 		} else {
			noteTimeText.setText(time);
		}
	}

	private void applyIntentData(Intent intent) {
		String time = intent.getStringExtra("time");
		// A missing or empty "time" extra falls back to today's date in yyyy-MM-dd form.
		String recordedTime = StringUtils.isEmpty(time) ? DateUtils.getCurrentTime("yyyy-MM-dd")
				: time;
		noteText.setText("将记录在时间轴");
		noteTimeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		noteTimeText.setText(recordedTime);
		// Alpha 150 out of 255 leaves the text panel background partly see-through.
		textLayout.getBackground().setAlpha(150);

		UserEntity entity = UserManager.getInstance().getCurrentUser();
		if (entity == null)
			return;

		String authorizeSina = ConfigManager.getInstance().get(entity.uid);
		// Only the exact string "true" selects the logo; a missing value or anything else shows it
		// unselected.
		if ("true".equals(authorizeSina)) {
			sinaLogo.setImageDrawable(getResources().getDrawable(
					R.drawable.logo_sina_weibo));
			sinaLogo.setSelected(true);
		} else {
			sinaLogo.setImageDrawable(getResources().getDrawable(
					R.drawable.logo_sina_weibo_nor));
			sinaLogo.setSelected(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tag_btn:
			Intent tagIntent = new Intent(this, AddTagTypeActivity.class);
			// Current tags are sent to the picker only when there are some.
			if (!tags.isEmpty()) {
				tagIntent.putExtra("entitys", TagEntity.getEntitys(tags));
			}
			tagIntent.putExtra("FROMACTIVITY", "FROM_RELASE_ACTIVITY");
			// Request code 0 matches the case handled in onActivityResult.
			startActivityForResult(tagIntent, 0);
			break;
		case R.id.note_time:
			// Id 1 is the date picker built in onCreateDialog.
			showDialog(1);
			break;
		case R.id.sina_layout:
			toggleSina();
			break;
		case R.id.btn_right:
			try {
				Intent intent = getIntent();
				String pid = intent.getStringExtra("pid");
				String time = noteTimeText.getText().toString();
				String url = getIntent().getStringExtra("url");
				String page = getIntent().getStringExtra("page");
				String audioPath = null;
				// In audio mode the image url from the audio view overrides the "url" extra.
				if (null != audioView) {
					audioPath = audioView.getStrAudioPath();
					url = audioView.getStrImgUrl();
				}

				DBOfflineQueue queue = OfflineQueueHelper.getInstance().createQueue(
						tags, pid, time,
						url, audioPath,
						String.valueOf(sinaLogo.isSelected()), this, page,
						buildPayload());
				// If the service is not connected yet, the entry is created but not handed over,
				// and the screen still closes.
				if (null != uploadService) {
					uploadService.addQueue(queue);
				}

				// 发送关闭上一页的广播
				Intent closePageIntent = new Intent();
				// Sent before finish so the screen that opened this one closes as well.
				closePageIntent.setAction("closePage");
				sendBroadcast(closePageIntent);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK && data != null) {
				String tagsJson = data.getStringExtra("json");
				if (!StringUtils.isEmpty(tagsJson)) {
					List<TagEntity> result = JSON.parseArray(tagsJson,
							TagEntity.class);
					// A null or empty result keeps the current tags; a non-empty one replaces them
					// all and redraws the tag view.
					if (null != result && !result.isEmpty()) {
						tags.clear();
						tags.addAll(result);
						dynamicAddView.setTags(tags, tagsLayout);
					}
				}
			}
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			String curTime = noteTimeText.getText().toString();
			// The picker starts from the date currently shown, split into year, month and date
			// fields.
			HashMap<String, Integer> map = DateParser.parseFields(curTime);
			DBPetEntity petEntity = (DBPetEntity) getIntent()
					.getSerializableExtra("PetInfoEntity");
			// This activity is passed as the TimeListener, and the pet entity extra comes from the
			// intent.
			dialog = new DatePickerDialog(this, new BirthdayDateListener(
					petEntity, this), map.get("year"), map.get("month"),
					map.get("date"));
			break;
		default:
			// Other ids fall back to the default handling.
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the image views and the shared image cache when the screen is destroyed.
		imgLayout.removeAllViews();
		CacheManager.getInstance().clear();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Intent intent = new Intent(getApplicationContext(),
				UploadOfflineService.class);
		// BIND_AUTO_CREATE creates the service if needed; each bind here is paired with the unbind
		// in onStop.
		bindService(intent, uploadConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindService(uploadConnection);
	}
}
