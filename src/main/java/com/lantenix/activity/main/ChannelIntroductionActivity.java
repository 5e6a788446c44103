/*
 * Shows a channel's introduction page: name, owner, level icon, admin avatars, description and
 * counts, fetched with ChannelApi.getChannelInfo for the channelid extra. The fetch runs once from
 * onCreate and again on every onRestart. Each success stores the parsed MD_ChannelInfo in
 * mChannelInfo and redraws the views through upData. Clicks on the share, member, level and edit
 * views all go through onClick, which switches on the view id to share, open the member or edit
 * screen, or open a web page.
 */
package com.lantenix.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_Btn;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.bean.channel.MD_ChannelManager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChannelIntroductionActivity extends BaseActivity implements
		View.OnClickListener {
	@Bind(R.id.channel_name)
	TextView channel_name;
	@Bind(R.id.channdl_level_imge)
	ImageView channdl_level_imge;
	@Bind(R.id.channel_master_name)
	TextView channel_master_name;
	@Bind(R.id.administrator_layout)
	LinearLayout administrator_layout;
	@Bind(R.id.channel_content_num)
	TextView channel_content_num;
	@Bind(R.id.channdl_introduction_textview)
	TextView channdl_introduction_textview;
	@Bind(R.id.channel_members_num)
	TextView channel_members_num;
	@Bind(R.id.guanliyuan_textview)
	TextView guanliyuan_textview;
	@Bind(R.id.bianji_textv)
	View bianji_textv;
	@Bind(R.id.level_layout)View level_layout;
	Context context = this;
	String channelid = "";
	/**
	 * Stays null until the first successful fetch; the share_view branch checks it before use.
	 */
	MD_ChannelInfo mChannelInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_introduction);
		ButterKnife.bind(this);
		channelid = getIntent().getStringExtra("channelid");
		init();
		level_layout.setOnClickListener(this);
		bianji_textv.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("---------onResume--------");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refetching on restart refreshes the page whenever the user comes back to it, for example
		// from ChannelEditActivity.
		initData();
	}

	private void init() {
		initData();
	}

	private void initData() {
		ChannelApi.getChannelInfo(context, channelid,
				new JsonResponseListener() {

					@Override
					public void didSuccess(String errcode, JSONObject jsonObj) {
						// Only the data object of the response is mapped onto MD_ChannelInfo.
						mChannelInfo = JSON.parseObject(jsonObj
								.getJSONObject("data").toJSONString(),
								MD_ChannelInfo.class);
						if (mChannelInfo != null) {

							upData();
						}
					}

					@Override
					public void didFail(String errcode, String msg) {

					}
				}).execute();
	}

	final void upData() {
		System.out.println("-------------> "+mChannelInfo.getAdmin_level());
		// Admin level "4" shows the edit and level entries. No branch hides them again, so their
		// visibility otherwise comes from the layout.
		if("4".equals(mChannelInfo.getAdmin_level())){
			bianji_textv.setVisibility(View.VISIBLE);
			level_layout.setVisibility(View.VISIBLE);
		}
		channel_name.setText(mChannelInfo.getTitle());
		channel_master_name.setText(mChannelInfo.getNickname());
		// getLevel must hold an integer string or parseInt throws NumberFormatException. The
		// switch has only a default branch, so every level just loads level_icon.
		switch (Integer.parseInt(mChannelInfo.getLevel()) ) {
		default:
			Picasso.with(this).load(mChannelInfo.getLevel_icon())
					.into(channdl_level_imge);
			break;
		}

		List<MD_ChannelManager> manager = mChannelInfo.getManager();
		if (manager != null) {
			// Removing the old avatars first keeps a refetch from onRestart from appending a
			// second set.
			administrator_layout.removeAllViews();
			// Each avatar is 45 dp square; setMargins takes pixels, so the left margin is 10 px.
			LinearLayout.LayoutParams mparms = new LinearLayout.LayoutParams(
					ViewUtil.dip2px(context, 45f),
					ViewUtil.dip2px(context, 45f));
			mparms.setMargins(10, 0, 0, 0);
			for (MD_ChannelManager mManager : manager) {

				SimpleDraweeView mSimpleDraweeView = new SimpleDraweeView(
						context);
				mSimpleDraweeView.setLayoutParams(mparms);
				RoundingParams mRoundingParams=RoundingParams.fromCornersRadius(7f);
				mRoundingParams.setRoundAsCircle(true);
				mSimpleDraweeView.getHierarchy().setRoundingParams(mRoundingParams);
				mSimpleDraweeView.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 45f),
						mManager.getAvatar())));
				administrator_layout.addView(mSimpleDraweeView);
			}
			// With 2 managers and a maximum of 5, the label reads 管理员(2/5).
			guanliyuan_textview.setText("管理员(" + manager.size() + "/"
					+ mChannelInfo.getMax_manager_num() + ")");
		}
		channdl_introduction_textview.setText(mChannelInfo.getDescription());
		channel_content_num.setText(mChannelInfo.getPic_num());
		channel_members_num.setText(mChannelInfo.getUser_num());
	}

	/**
	 * Ids the annotation does not list reach this method only through the level_layout and
	 * bianji_textv listeners set in onCreate.
	 */
	@OnClick(value = { R.id.member_layout, R.id.share_view })
	@Override
	public void onClick(View v) {
		// Only the member_layout and bianji_textv branches fill and start mIntent.
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.share_view:
			// Nothing to share until the channel info has loaded.
			if (mChannelInfo == null) {
				break;
			}
			// btns is a JSON array string. The first button labelled 分享 supplies the target passed
			// to IntentUtil.starIntent, and if no button matches, nothing happens.
			ArrayList<MD_Btn> mBtns = (ArrayList<MD_Btn>) JSON.parseArray(mChannelInfo.getBtns(),
					MD_Btn.class);
			if(mBtns!=null&&!mBtns.isEmpty())
			for (MD_Btn mMD_Btn : mBtns) {
				if("分享".equals(mMD_Btn.getBtn())){
					IntentUtil.starIntent(context, mMD_Btn.getTarget());
					break;
				}
			}
			break;
		case R.id.left_back_layout:
			finish();
			break;
		case R.id.member_layout:
			// The member screen receives the id under the key channel_id, not channelid.
			mIntent.putExtra("channel_id", channelid);
			mIntent.setClass(context, ChannelManagerLookActivity.class);
			startActivity(mIntent);
			break;
		case R.id.bianji_textv:
			// The edit screen receives the whole channel info as a JSON string. bianji_textv is
			// set visible in upData, which runs only after mChannelInfo is set.
			mIntent.putExtra("mChannelInfo", JSON.toJSONString(mChannelInfo));
			mIntent.setClass(context, ChannelEditActivity.class);
			startActivity(mIntent);
			break;
		case R.id.level_layout:
			// A fixed push message with cmd web and need_login 0 goes through the same
			// IntentUtil.starIntent entry that the share button's target uses.
			IntentUtil.starIntent(this, "{" +
					"    \"msg_type\": \"push\"," +
					"    \"cmd\": \"web\"," +
					"    \"params\": {" +
					"        \"url\": \"http://api.app.example/v3/webpage.html?do=index&site=channel_lv\"," +
					"        \"need_login\": 0" +
					"    }" +
					"}");
			break;
		}
	}
}
