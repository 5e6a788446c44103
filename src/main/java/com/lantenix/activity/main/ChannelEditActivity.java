/*
 * Screen for editing a channel's introduction text and background image. The channel arrives as
 * JSON in the intent extra "mChannelInfo", and init parses it and fills the preview and text box.
 * upData then draws the manager avatars and fetches three default backgrounds. The chosen
 * background is kept as either channelbgimage_id (a default or existing background) or
 * channelbgimage (a local file path from the picker), and picking one clears the other. The right
 * title button sends both, together with the description, through ChannelApi.createChannel, and
 * onRestart fetches the channel again so the screen is refreshed on return.
 */
package com.lantenix.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ChannelTypesData;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.bean.channel.MD_ChannelManager;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道的编辑页面
 *
 */
public class ChannelEditActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Alias of this activity, used for API calls and dp conversion.
	 */
	Context context=this;
	
	@Bind(R.id.administrator_layout)
	LinearLayout administrator_layout;  	//管理员的layout、
	@Bind(R.id.channdl_introduction_editText)
	EditText channdl_introduction_editText;		//频道简介输入框
	@Bind(R.id.guanliyuan_textview)
	TextView guanliyuan_textview;  //管理员

	/**
	 * Filled from the intent extra in init and replaced by the server copy in initData.
	 */
	MD_ChannelInfo mChannelInfo=null;		//频道信息的model

	@Bind(R.id.channel_bgs_image_layout)
	View channel_bgs_image_layout;
	@Bind(R.id.channel_yl_layout)
	View channel_yl_layout;	//预览的view
	@Bind(R.id.custom_layout)
	View custom_layout;	//自定义的view

	@Bind(R.id.channel_bg_image)
	SimpleDraweeView channel_bg_image;		//频道的背景图
	@Bind(R.id.channel_bg1_image)
	SimpleDraweeView channel_bg1_image;		//频道的背景图
	@Bind(R.id.channel_bg2_image)
	SimpleDraweeView channel_bg2_image;		//频道的背景图
	@Bind(R.id.channel_bg3_image)
	SimpleDraweeView channel_bg3_image;		//频道的背景图
	/**
	 * "" means nothing picked yet, so upData seeds it from the channel; null means a local image
	 * was picked in onActivityResult.
	 */
	String channelbgimage_id = "";		//选中的频道背景图的ID
	/**
	 * Local file path of a picked image; reset to "" when a default background is chosen.
	 */
	String channelbgimage = "";		//选中的频道本地背景图

	/**
	 * Set by the getDefaultData response; the three thumbnails read entries 0, 1 and 2.
	 */
	ArrayList<ChannelTypesData> mBgDatas;		//默认的背景

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fresco must be initialized before the layout with SimpleDraweeViews is inflated.
		Fresco.initialize(this);
		setLyContentByLayoutId(this, R.layout.activity_channel_edit);
		setTabTitleTxt("频道编辑", false);
		setTabRightBtnTxt("完成");
		getBtn_right().setOnClickListener(this);
		// Bind after the content view is set; the click loop below needs the bound fields to be
		// non-null.
		ButterKnife.bind(this);
		// guanliyuan_layout has no bound field, so it is looked up directly.
		for (View clickable : new View[] { findViewById(R.id.guanliyuan_layout), custom_layout,
				channel_bg1_image, channel_bg2_image, channel_bg3_image }) {
			clickable.setOnClickListener(this);
		}
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		ViewUtil.setViewSize(channel_yl_layout, ViewUtil.dip2px(context, 75),ViewUtil.dip2px(context, 75));
		ViewUtil.setViewSize(custom_layout, ViewUtil.dip2px(context, 75),ViewUtil.dip2px(context, 75));
		// Delayed by 100 ms so channel_bgs_image_layout has been laid out; before that its width
		// and height are 0.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// E.g. a 300 by 110 px layout with the dp offsets at 5 and 2 px gives height 105
				// and size 98, so each thumbnail becomes 98 px square, a third of the width minus
				// a gap, but never taller than the layout.
				int height=channel_bgs_image_layout.getHeight()-ViewUtil.dip2px(context, 5);
				int size = channel_bgs_image_layout.getWidth()/3 - ViewUtil.dip2px(context, 2);
				height = (height>size)?size:height;
				ViewUtil.setViewSize(channel_bg1_image,height,height);
				ViewUtil.setViewSize(channel_bg2_image,height,height);
				ViewUtil.setViewSize(channel_bg3_image,height,height);
			}
		},100);

		mChannelInfo = JSON.parseObject(getIntent().getStringExtra("mChannelInfo"), MD_ChannelInfo.class);
		channel_bg_image.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 74), mChannelInfo.getBackground())));
		channdl_introduction_editText.setText(mChannelInfo.getDescription());
		if(mChannelInfo!=null){
			// upData reads managers and the background id from mChannelInfo.
			upData();
		}
	}

	/**
	 * Fetches the current channel by id; on failure the screen keeps its existing data.
	 */
	private void initData() {
		ChannelApi.getChannelInfo(context, mChannelInfo.getChannel_id(), new JsonResponseListener() {
			@Override
			public void didSuccess(String tag, JSONObject info) {
				// The model is replaced by the "data" object of the response.
				mChannelInfo = JSON.parseObject(info.getJSONObject("data").toJSONString(),MD_ChannelInfo.class);
				if(mChannelInfo!=null){
					upData();
				}
			}
			@Override
			public void didFail(String errorCode, String errorMsg) {

			}
		}).execute();
	}

	/**
	 * 更新数据
	 */
	final void upData(){
		List<MD_ChannelManager> mManager = mChannelInfo.getManager();
		// Only an empty id is seeded, so a default chosen on this screen or the null left by a
		// local pick is kept across refreshes.
		if(channelbgimage_id != null && channelbgimage_id.isEmpty()){
			channelbgimage_id = mChannelInfo.getBackground_id();
		}
		if(mManager!=null){
			// E.g. 2 managers with a maximum of 5 shows "设置管理员(2/5)".
			guanliyuan_textview.setText("设置管理员("+mManager.size()+"/"+mChannelInfo.getMax_manager_num()+")");

			// Old avatars are removed first because upData runs again on each restart.
			administrator_layout.removeAllViews();

			// One 45 dp square params object is shared by all avatars; the 5 px left margin is in
			// raw pixels, not dp.
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewUtil.dip2px(context, 45), ViewUtil.dip2px(context, 45));
			params.setMargins(5, 0, 0, 0);
			for (MD_ChannelManager m : mManager) {
				SimpleDraweeView child = new SimpleDraweeView(context);
				// setRoundAsCircle makes each avatar a circle.
				RoundingParams roundingParams = RoundingParams.fromCornersRadius(7);
				roundingParams.setRoundAsCircle(true);
				child.getHierarchy().setRoundingParams(roundingParams);
				child.setScaleType(ImageView.ScaleType.CENTER_CROP);
				child.setLayoutParams(params);
				child.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context,45), m.getAvatar())));
				administrator_layout.addView(child);
			}

			// The default backgrounds are only requested when the channel has a manager list.
			ChannelApi.getDefaultData(context,new JsonResponseListener() {
				@Override
				public void didSuccess(String tag, JSONObject info) {
					mBgDatas = (ArrayList<ChannelTypesData>) JSON.parseArray(info.getJSONObject("data").getString("background"),ChannelTypesData.class);
					// The thumbnails use the small icon (s_icon), while a click shows the full
					// icon in the preview.
					if(mBgDatas!=null&&!mBgDatas.isEmpty()){
						channel_bg1_image.setImageURI(Uri.parse(mBgDatas.get(0).getS_icon()));
						channel_bg2_image.setImageURI(Uri.parse(mBgDatas.get(1).getS_icon()));
						channel_bg3_image.setImageURI(Uri.parse(mBgDatas.get(2).getS_icon()));
					}
				}
				@Override
				public void didFail(String errorCode, String errorMsg) {

				}
			}).execute();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so any OK result carrying data is treated as a picked
		// image.
		if(resultCode == Activity.RESULT_OK && data != null){
			ArrayList<String> mURLList = data.getStringArrayListExtra("urls");	//本地路径
			// Only the first returned path is used.
			String path = mURLList.get(0);
			if(!path.isEmpty()){
				channelbgimage = path;
				channel_bg_image.setImageURI(Uri.parse("file://" + channelbgimage));
				// A null id marks the background as local, so upData won't reseed it and
				// submitData sends the path instead.
				channelbgimage_id=null;
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.guanliyuan_layout:
				intent=new Intent();
				intent.putExtra("channel_id", mChannelInfo.getChannel_id());
				intent.setClass(context, ChannelManagerActivity.class);
				startActivity(intent);
				break;
			// Picking a default stores its id, drops any local path and shows its icon at 74 dp in
			// the preview.
			case R.id.channel_bg1_image:
				if(mBgDatas!=null&&!mBgDatas.isEmpty()){
					channelbgimage_id=mBgDatas.get(0).getId();
					channelbgimage = "";
					channel_bg_image.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 74), mBgDatas.get(0).getIcon())));
				}
				break;
			case R.id.channel_bg2_image:
				if(mBgDatas!=null&&!mBgDatas.isEmpty()){
					channelbgimage_id=mBgDatas.get(1).getId();
					channelbgimage = "";
					channel_bg_image.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 74), mBgDatas.get(1).getIcon())));
				}
				break;
			case R.id.channel_bg3_image:
				if(mBgDatas!=null&&!mBgDatas.isEmpty()){
					channelbgimage_id=mBgDatas.get(2).getId();
					channelbgimage = "";
					channel_bg_image.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 74), mBgDatas.get(2).getIcon())));
				}
				break;
			case R.id.custom_layout:
				// The image picker result comes back through onActivityResult.
				Intent imageIntent = new Intent(new Intent(this,
						MultiImageActivity.class));
				imageIntent.putExtra("select_count_mode", 0);
				imageIntent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
				startActivityForResult(imageIntent, 1);
				break;
			// The title bar's right button, registered in onCreate.
			case R.id.btn_right:
				submitData();
				break;
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
		}
	}
	/**
	 * Sends channel id, an empty string, the description text, the background id and the local
	 * path; the server's errorMsg is toasted and the screen closes only when errorCode is "100".
	 */
	private void submitData() {
		ChannelApi.createChannel(context, mChannelInfo.getChannel_id(), "", channdl_introduction_editText.getText().toString(), channelbgimage_id, channelbgimage,
				new UploadCallback() {
					@Override
					public boolean equals(Object o) {
						return super.equals(o);
					}
					@Override
					public void uploadSucess(CookieRequest request, JSONObject info) {
						ToastUtil.getInstance().showToast(context, info.getString("errorMsg"));
						if("100".equals(info.getString("errorCode")))finish();
					}
					// Failure and progress callbacks are empty, so a failed upload shows no
					// message and the screen stays open.
					@Override
					public void uploadFail(CookieRequest request, JSONObject errJsonObj) {

					}

					@Override
					public void uploadProgress(String fileName, CookieRequest request, long progress, long total) {
					}

					@Override
					public void allUploadComplate(int SucessCount) {

					}
				}
		).execute();
	}

	/**
	 * Returning to this screen reloads the channel so manager changes are redrawn by upData.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		initData();
	}
}
