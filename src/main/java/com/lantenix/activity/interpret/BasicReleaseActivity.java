/*
 * Builds a release form as a RecyclerView of typed rows: text box, image grid, location, record
 * date, channel zan, share channel, pet sync and share. Which rows exist depends on the page type
 * and the "id" extra, and later methods read and update rows by fixed index. Topics and pet events
 * with no images are sent straight through TalkRequests or NearbyApi. Every other submit hands a
 * JSON payload plus the grid items to UploadService, which is bound in onStart and unbound in
 * onStop. Otto events from the cells, and results from the picker, beautify and crop screens,
 * update the rows and the path lists urlList, oldList and imgList. The back key and the back
 * button both ask for confirmation before finishing.
 */
package com.lantenix.activity.interpret;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.channel.facialexpression.CropImageActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.enums.Enum_RequestCode;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.bean.release.MD_Loction_Zan;
import com.lantenix.bean.release.MD_MultiImage;
import com.lantenix.bean.release.MD_Record;
import com.lantenix.bean.release.MD_Share;
import com.lantenix.bean.release.MD_SycChannle;
import com.lantenix.bean.release.MD_SycPet;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.NearbyApi;
import com.lantenix.net.request.TalkRequests;
import com.lantenix.ottoevent.EditImageEvent;
import com.lantenix.ottoevent.GouMaiZanImageEvent;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.ottoevent.SelectImageEvent;
import com.lantenix.ottoevent.UploadToastEvent;
import com.lantenix.service.UploadService;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.lantenix.CommentExpreMoreBarView;
import com.lantenix.view.lantenix.basicrelease.CellBlankView;
import com.lantenix.view.lantenix.basicrelease.CellDriverView;
import com.lantenix.view.lantenix.basicrelease.CellReleanseArrowView;
import com.lantenix.view.lantenix.basicrelease.CellReleanseEditText;
import com.lantenix.view.lantenix.basicrelease.CellReleanseGrid;
import com.lantenix.view.lantenix.basicrelease.CellReleanseSycPetView;
import com.lantenix.view.lantenix.basicrelease.CellReleanseTimeView;
import com.lantenix.view.lantenix.basicrelease.CellReleaseSycChannleView;
import com.lantenix.view.lantenix.basicrelease.CellShareView;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 基本发布页面，用于发布图片、话题和宠事
 */
public class BasicReleaseActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener {

	private static final String TAG = BasicReleaseActivity.class.getSimpleName();

	@Bind(R.id.listView)
	ExRecyclerView listView;

	@Bind(R.id.bottom_bar)
	CommentExpreMoreBarView bottom_bar;

	/**
	 * Image paths passed in under "urls"; picker results replace the whole list, while replace and
	 * beautify results patch one index.
	 */
	ArrayList<String> urlList;
	/**
	 * Row models in display order; getTopicData, getContentJson, onClick and the event handlers
	 * reach rows by fixed index, so the order built in initItem must not change.
	 */
	ArrayList<BaseBean> mDatas = null;

	/**
	 * Ordinal of Enum_PageType from the "pageType" extra, default 1; it decides which rows exist
	 * and which submit path runs.
	 */
	int pageType;

	/**
	 * Pet id sent as "pid" in getContentJson; set from the user's main pet or first pet in
	 * initItem, or by a CELL_PET event.
	 */
	private String pid;

	/**
	 * Grid items: one per url with type 1, plus a trailing add button with type 3.
	 */
	ArrayList<MD_GridItem> imgList;
	ArrayList<String> oldList;

	AaaWaterFallAdapter adapter;

	/**
	 * Grid index of the image last chosen in editImage; onActivityResult writes the replace, crop
	 * or beautify result back at this index.
	 */
	int position;

	int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(BasicReleaseActivity.this, R.layout.rcv_frag4);
		setTabTitleTxt(getResources().getString(R.string.basic_release));
		LinearLayoutManager llm = new LinearLayoutManager(
				BasicReleaseActivity.this, LinearLayoutManager.VERTICAL, false);
		listView.setLayoutManager(llm);
		// Registers the @Subscribe handlers below; onDestroy unregisters them.
		BusProvider.getInstance().register(this);
		mDatas = new ArrayList<>();
		Intent intent = getIntent();
		urlList = intent.getStringArrayListExtra("urls");
		pageType = intent.getIntExtra("pageType", 1);
		AppLogUtil.log_i(BasicReleaseActivity.class.getSimpleName(), "pageType:"+pageType);
		imgList = new ArrayList<MD_GridItem>();
		// Each url becomes an image cell of type 1; e.g. three urls give three items before the
		// add button.
		if (null != urlList) {
			for (String url : urlList) {
				MD_GridItem item = new MD_GridItem();
				item.setPath(url);
				item.setType(1);
				imgList.add(item);
			}
		}
		//最后一个添加按钮
		if ((pageType == Enum_PageType.BASICS.ordinal()
				|| pageType == Enum_PageType.TOPIC.ordinal() || pageType == Enum_PageType.EPETSOMTHING
				.ordinal()) && imgList.size() < 9) {
			// The add-button cell (type 3) is added only on basic, topic and pet-event pages with
			// fewer than 9 images; with 9 urls none is appended, and with 3 the grid holds 4
			// items.
			MD_GridItem item = new MD_GridItem();
			item.setType(3);
			imgList.add(item);
		}
		// Can be null; editImage's delete branch and the replace and beautify results skip it
		// then.
		oldList = getIntent().getStringArrayListExtra("oldUrls");
		// Once the connection completes, mService holds the UploadService that onClick and
		// uploadImage queue their uploads on.
		mServieConn = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName componentName,
					IBinder iBinder) {
				mService = ((UploadService.MyBinder) iBinder).getService();
			}

			@Override
			public void onServiceDisconnected(ComponentName componentName) {

			}
		};
		// initItem reads pageType, imgList and the intent extras, so it must run after they are
		// set above.
		initItem();
		initEvent();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops event delivery to this activity before its lists are emptied.
		BusProvider.getInstance().unregister(this);
		imgList.clear();
		if (null != mDatas) {
			mDatas.clear();
		}
		if (null != urlList) {
			urlList.clear();
		}
		if (null != oldList) {
			oldList.clear();
		}
	}

	/**
	 * 设置监听
	 */
	private void initEvent() {
		// The header submit and back buttons both route to onClick below.
		getBtn_right().setOnClickListener(this);
		getBtn_back().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_right: // 提交按钮
			// On topic and pet-event pages with no images, the text goes straight to the server
			// through sendOther. Otherwise the content and the grid items are queued on
			// UploadService, type 2 for a topic and 3 for a pet event, and the page closes at
			// once.
			if (pageType == Enum_PageType.TOPIC.ordinal()
					|| pageType == Enum_PageType.EPETSOMTHING.ordinal()) {
				if (null == urlList || urlList.isEmpty()) {
					sendOther();
				} else {
					// 判断是否为空
					if (pageType == Enum_PageType.TOPIC.ordinal()) {
						// 如果是话题评判文本有没有内
						String content = JSON.parseObject(getTopicData())
								.getString("content");
						// The topic content is read back from the JSON that getTopicData builds,
						// i.e. the bottom bar text.
						if (StrUtil.isEmpty(content)) {
							ToastUtil.getInstance().showToast(this,
									"请添加话题评论哟！");
							return;
						}
					}
					// The grid row is found by its view tag; the queued list is a new ArrayList
					// holding the same items as the grid's list.
					CellReleanseGrid gridView = (CellReleanseGrid) listView
							.findViewWithTag("gridview");
					ArrayList<MD_GridItem> list = new ArrayList<MD_GridItem>();
					list.addAll(gridView.getList());
					if (pageType == Enum_PageType.TOPIC.ordinal()) {
						// 发布话题
						mService.enQueque(2, getTopicData(), list);
					} else {
						// 发布宠事
						mService.enQueque(3, getEpetSomthingData(), list);
					}
					finish();
				}
			} else {
				// Face and sticker pages skip the description check and upload directly.
				if (pageType == Enum_PageType.FACI.ordinal()
						|| pageType == Enum_PageType.STICKER.ordinal()) {
					uploadImage();
				} else {
					if (StrUtil.isEmpty(bottom_bar.getEditText().getText()
							.toString())) {
						ToastUtil.getInstance().showToast(this, "请输入描述");
					} else {
						// Row indices: with an "id" extra there is no record row, so channel zan
						// is at 6 and share channel at 8. Without one, the record row at 6 of a
						// basic page shifts them to 7 and 9.
						int zanposition = 6;
						int channelposition = 8;
						Intent intent = getIntent();
						String id = intent.getStringExtra("id");
						if (!StrUtil.isEmpty(id)) {
							zanposition = 6;
							channelposition = 8;
						} else {
							zanposition = 7;
							channelposition = 9;
						}
						MD_Loction_Zan mde = (MD_Loction_Zan) mDatas
								.get(zanposition);
						MD_SycChannle mdc = (MD_SycChannle) mDatas
								.get(channelposition);
						String chId = mde.getChannel_id();
						String bid = mdc.getBid();
						// Rejects a channel zan whose channel differs from the share channel. E.g.
						// channel_id "12" with share channel bid "15" shows the toast; an empty or
						// "0" channel_id, or "12" with bid "12", passes.
						if (!StrUtil.isEmpty(chId) && !"0".equals(chId)
								&& !StrUtil.isEmpty(chId) && !chId.equals(bid)) {
							ToastUtil.getInstance().showToast(this,
									"请选择该频道下的频道赞！");
							return;
						}
						// Queues a type 1 upload built from getContentJson's payload.
						uploadImage();
					}
				}
			}
			break;
		case R.id.btn_back:// 返回按钮
			// Leaving needs confirmation through the two-button dialog.
			showDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Publishes text without images. A pet event needs non-empty bottom bar text and a topic needs
	 * non-empty content from getTopicData; an empty text only shows a toast, otherwise the loading
	 * dialog is shown before the request.
	 */
	private void sendOther() {
		String content = bottom_bar.getEditText().getText().toString();
		if (Enum_PageType.EPETSOMTHING.ordinal() == pageType) {
			// 宠事单独的接口
			if (StrUtil.isEmpty(content)) {
				ToastUtil.getInstance().showToast(this, "请添加宠事描述哟！");
			} else {
				showLoadingDialog();
				epetSomting(content);
			}
		} else {
			// These fields come from getTopicData's JSON, so they are taken from the location row
			// at 5 and the share channel row at 6.
			JSONObject jsonObject = JSON.parseObject(getTopicData());
			String channel_id = jsonObject.getString("channel_id");
			String content1 = jsonObject.getString("content");
			String address = jsonObject.getString("address");
			String lng = jsonObject.getString("lng");
			String lat = jsonObject.getString("lat");
			if (StrUtil.isEmpty(content1)) {
				ToastUtil.getInstance().showToast(this, "请添加话题评论哟！");
			} else {
				showLoadingDialog();
				topic(content1, channel_id, address, lng, lat);
			}
		}
	}

	/**
	 * 发布宠事
	 */
	private void epetSomting(String epet_content) {
		// On failure only the loading progress is hidden, so the page stays open for another try.
		// On success an UploadToastEvent(0) is posted, the server's "errorMsg" text is shown, and
		// the page closes.
		NearbyApi.addEventMsg(this, epet_content, "",
				new JsonResponseListener() {

					@Override
					public void didFail(String errorMessage, String param) {
						hideLoadingProgress();
					}

					@Override
					public void didSuccess(String result, JSONObject container) {
						// 发布成功
						hideLoadingProgress();
                        BusProvider.getInstance().post(
                                new UploadToastEvent(0));
                        ToastUtil.getInstance().showToast(
                                BasicReleaseActivity.this, container.getString("errorMsg"));
                        finish();
					}

				}).execute();
	}

	/**
	 * 发布话题
	 */
	private void topic(String content, String channleId, String mLocation,
			String lng, String lat) {
		// The share target argument is "weibo" when the "isSina" preference is true, otherwise
		// empty. Success shows a fixed toast and closes the page; failure only hides the progress.
		TalkRequests.addTalk(this, channleId, content, "", lng, lat,
				mLocation,
				SharePrefenceUtil.defaultCenter().getBooleanValueForKey(
						"isSina") ? "weibo" : "",
				new JsonResponseListener() {
					@Override
					public void didFail(String errorMessage, String param) {
                        hideLoadingProgress();
					}

					@Override
					public void didSuccess(String result, JSONObject container) {
						// 发布成功
						hideLoadingProgress();
						ToastUtil.getInstance().showToast(
								BasicReleaseActivity.this, "发布成功！");
						finish();
					}
				}).execute();
	}

	/**
	 * 返回点击事件
	 */
	private void showDialog() {
		// Only the positive button finishes the activity; any other button leaves the form
		// untouched.
		IocContainer
				.getShare()
				.get(DialogFactory.class)
				.showTwoButtonDialog(this, "操作提示", "是否要放弃这次图片发布",
						"确定", "取消", new DialogClickListener() {
							@Override
							public void onClick(int which) {
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE:
									finish();
									break;
								}
							}
						});
	}

	/**
	 * item初始化
	 */
	private void initItem() {
		// Stays 0, so when the user has no main pet the first pet in the user's list is used.
		int index = 0;
		// 编辑框
		BaseBean bb = new BaseBean();
		bb.setDataCellType(Enum_ReleaseType.CELL_EIDT.ordinal());
		// 空白条Item
		MD_Driver md_Driver = new MD_Driver();
		md_Driver.setDataCellType(Enum_ReleaseType.CELL_BLANK.ordinal());
		// 图片集
		MD_MultiImage mdi = new MD_MultiImage();
		mdi.setDataCellType(Enum_ReleaseType.CELL_GRID.ordinal());
		mdi.setItems(imgList);
		// 空白条Item
		MD_Driver md_Driver1 = new MD_Driver();
		md_Driver1.setDataCellType(Enum_ReleaseType.CELL_BLANK.ordinal());
		// 空白细条Item
		com.lantenix.bean.release.MD_Driver md_Driver2 = new com.lantenix.bean.release.MD_Driver();
		md_Driver2.setDataCellType(Enum_ReleaseType.CELL_DRIVER.ordinal());
		// 赞
		MD_Loction_Zan zan = new MD_Loction_Zan();
		zan.setDataCellType(Enum_ReleaseType.CELL_LOCTION_ZAN.ordinal());
		zan.setLable(getResources().getString(R.string.gouzan));
		zan.setImgResId(R.drawable.arrow_right);
		// The location row uses type 1, set again when a location is picked in onLocationSelected;
		// the channel zan row uses type 2.
		zan.setType(1);
		MD_Loction_Zan channelZan = null;
		MD_SycChannle channel = null;
		MD_SycPet pet = null;
		MD_Share share = null;
		com.lantenix.bean.release.MD_Driver md_Driver3 = null;
		Intent intent = getIntent();
		String id = intent.getStringExtra("id");
		MD_Record mdr = null;
		// The record row, dated today as yyyy-MM-dd, exists only on a basic page without an "id"
		// extra; getContentJson sends it as "acttime".
		if (pageType == Enum_PageType.BASICS.ordinal() && StrUtil.isEmpty(id)) {
			// 记录时间
			mdr = new MD_Record();
			mdr.setDataCellType(Enum_ReleaseType.CELL_RECORD.ordinal());
			mdr.setLable(getResources().getString(R.string.record));
			mdr.setImgResId(R.drawable.arrow);
			mdr.setTime(TimeUtil.getNowDate("yyyy-MM-dd"));
		}
		// Channel zan starts with bid from "sgid", or "0" when that extra is empty, and with the
		// "id" extra as both channel ids; getContentJson sends this bid as "zan".
		if (pageType != Enum_PageType.TOPIC.ordinal()) {
			// 频道赞
			channelZan = new MD_Loction_Zan();
			channelZan.setDataCellType(Enum_ReleaseType.CELL_LOCTION_ZAN.ordinal());
			channelZan.setLable(getResources().getString(R.string.channelzan));
			channelZan.setIsDefault(true);
			String sgid = getIntent().getStringExtra("sgid");
			if (!StrUtil.isEmpty(sgid)) {
				channelZan.setBid(sgid);
			} else {
				channelZan.setBid("0");
			}
			if (!StrUtil.isEmpty(id)) {
				channelZan.setChannel_id(id);
				channelZan.setSycchannel_id(id);
			}
			channelZan.setTubiao(R.drawable.place_holder_circle);
			channelZan.setImgResId(R.drawable.arrow_right_long);
			channelZan.setType(2);

			md_Driver3 = new com.lantenix.bean.release.MD_Driver();
			md_Driver3.setDataCellType(Enum_ReleaseType.CELL_DRIVER.ordinal());
		}
		// 分享频道
		channel = new MD_SycChannle();
		channel.setDataCellType(Enum_ReleaseType.CELL_CHANNEL.ordinal());
		channel.setLable(getResources().getString(R.string.sharedChannel));
		channel.setType(pageType);
		channel.setImgResId(R.drawable.arrow_right_short);
		// With a "title" extra the share channel is fixed to that channel with bid set to id.
		// Otherwise pid is looked up from the user, and any exception there is dropped, leaving
		// pid null.
		String ctitle = getIntent().getStringExtra("title");
		if (!StrUtil.isEmpty(ctitle)) {
			channel.setBid(id);
			channel.setChannleName(ctitle);
			channel.setIsChannel(true);
		} else {
			try {
				if (XUserMannager.getInstance().getMainPet() == null) {
					pid = XUserMannager.getInstance().getUserInfo().getPets()
							.get(index).getPid();
				} else {
					pid = XUserMannager.getInstance().getMainPet().getPid();
				}
			} catch (Exception e) {
			}
			channel.setIsChannel(false);
		}
		// The pet sync row is preset to the "id" channel when one is given; it is absent on topic
		// pages.
		if (pageType != Enum_PageType.TOPIC.ordinal()) {
			// 同步到狗友圈
			pet = new MD_SycPet();
			pet.setDataCellType(Enum_ReleaseType.CELL_PET.ordinal());
			pet.setLable(getResources().getString(R.string.sycgouyou));
			if (!StrUtil.isEmpty(id)) {
				pet.setChannel(id);
			}
			pet.setImgResId(R.drawable.arrow_right_short);
		}
		share = new MD_Share();
		share.setDataCellType(Enum_ReleaseType.CELL_SHARE.ordinal());
		share.setType(1);
		// Row order, which the fixed indices elsewhere depend on: 0 text box, 1 blank, 2 image
		// grid, 3 blank. Every page but pet events then adds a thin divider, the location zan at
		// 5, and the record row (basic page without id only). Next come channel zan plus divider
		// (not on topics), share channel, pet sync (not on topics) and share. E.g. a basic page
		// without id has channel zan at 7, share channel 9, pet 10, share 11. A topic page has
		// share channel at 6 and share at 7; a pet-event page has only rows 0 to 3.
		mDatas.add(bb);
		mDatas.add(md_Driver);
		mDatas.add(mdi);
		mDatas.add(md_Driver1);
		if (pageType != Enum_PageType.EPETSOMTHING.ordinal()) {
			// 宠事之外的页面才有的
			mDatas.add(md_Driver2);
			mDatas.add(zan);
			if (pageType == Enum_PageType.BASICS.ordinal()
					&& StrUtil.isEmpty(id)) {
				mDatas.add(mdr);
			}
			if (pageType != Enum_PageType.TOPIC.ordinal()) {
				mDatas.add(channelZan);
				mDatas.add(md_Driver3);
			}
			mDatas.add(channel);
			if (pageType != Enum_PageType.TOPIC.ordinal()) {
				mDatas.add(pet);
			}
			mDatas.add(share);
		}
		adapter = new AaaWaterFallAdapter(mDatas);
		listView.setAdapter(adapter);
	}

	/**
	 * Maps each row's cell type to its view: viewType's string form is parsed as an
	 * Enum_ReleaseType ordinal. Each created cell's layout gets this activity as touch listener,
	 * so touching a cell other than the text view hides the bottom bar.
	 */
	public class AaaWaterFallAdapter extends
			ExCommonRcvAdapter<BaseBean> {
		protected AaaWaterFallAdapter(ArrayList list) {
			super(list);
		}

		@NonNull
		@Override
		protected AdapterItem<BaseBean> initItemView(Object viewType) {
			AdapterItem adapterItem = null;
			int type = Integer.parseInt(viewType.toString());
			// 设置不同布局，返回对应的 ViewHolder
			if (type == Enum_ReleaseType.CELL_EIDT.ordinal()) {
				adapterItem = new CellReleanseEditText(BasicReleaseActivity.this);
				((CellReleanseEditText)adapterItem).setBar(bottom_bar);
			} else if (type == Enum_ReleaseType.CELL_BLANK.ordinal()) {
				adapterItem = new CellBlankView(BasicReleaseActivity.this);
			} else if (type == Enum_ReleaseType.CELL_GRID.ordinal()) {
				adapterItem = new CellReleanseGrid(BasicReleaseActivity.this);
			} else if (type == Enum_ReleaseType.CELL_DRIVER.ordinal()) {
				adapterItem = new CellDriverView(BasicReleaseActivity.this);
			} else if (type == Enum_ReleaseType.CELL_LOCTION_ZAN.ordinal()) {
				adapterItem = new CellReleanseArrowView(BasicReleaseActivity.this);
			} else if (type == Enum_ReleaseType.CELL_RECORD.ordinal()) {
				adapterItem = new CellReleanseTimeView(BasicReleaseActivity.this);
				((CellReleanseTimeView)adapterItem).setFragmentManager(getSupportFragmentManager());
			} else if (type == Enum_ReleaseType.CELL_CHANNEL.ordinal()) {
				adapterItem = new CellReleaseSycChannleView(BasicReleaseActivity.this);
			} else if (type == Enum_ReleaseType.CELL_PET.ordinal()) {
				adapterItem = new CellReleanseSycPetView(BasicReleaseActivity.this);
			} else if (type == Enum_ReleaseType.CELL_SHARE.ordinal()) {
				adapterItem = new CellShareView(BasicReleaseActivity.this);
			}
			// An unmatched type yields no cell and no touch listener.
			if (null != adapterItem) {
                adapterItem.getLayout().setOnTouchListener(BasicReleaseActivity.this);
			}
			return adapterItem;
		}
	}

	/**
	 * 获取话题的数据
	 */
	private String getTopicData() {
		// Builds the topic payload from the bottom bar text, the location row at 5 (address, lng,
		// lat) and the share channel bid at 6. Index 6 is the share channel only on a topic page,
		// which has no record or channel zan row.
		JSONObject js = new JSONObject();
		js.put("content", bottom_bar.getEditText().getText().toString());
		MD_Loction_Zan zan = (MD_Loction_Zan) mDatas.get(5);// 定位
		String lat = zan.getLat();
		String lng = zan.getLng();
		String loction = zan.getLoction();
		js.put("address", loction);
		js.put("lng", lng);
		js.put("lat", lat);
		MD_SycChannle mdc = (MD_SycChannle) mDatas.get(6);
		String id = mdc.getBid();
		js.put("channel_id", id);
		return js.toJSONString();
	}

	/**
	 * 获取宠事的数据
	 */
	private String getEpetSomthingData() {
		// A pet event carries only its text.
		JSONObject js = new JSONObject();
		js.put("content", bottom_bar.getEditText().getText().toString());
		return js.toJSONString();
	}

	/**
	 * 就发布基本的信息读取
	 */
	private String getContentJson() {
		// Builds the type 1 upload payload: description, location row fields, channel zan bid as
		// "zan", share channel bid as "channel_id", and pid. It adds the record date as "acttime"
		// on a basic page without id, and passes the "tiezhi_ids" and "extra" extras through
		// unchanged, null when absent.
		JSONObject json = new JSONObject();
		json.put("photo_des", bottom_bar.getEditText().getText().toString());
		MD_Loction_Zan zan = (MD_Loction_Zan) mDatas.get(5);// 定位
		String lat = zan.getLat();
		String lng = zan.getLng();
		String loction = zan.getLoction();
		json.put("location", loction);
		json.put("lng", lng);
		json.put("lat", lat);
		// Without a record row (face, sticker, or an id given) the channel is at 8 and the zan at
		// 6, otherwise 9 and 7.
		int cposition = 9;
		int zposition = 6;
		Intent intent = getIntent();
		String id = intent.getStringExtra("id");
		if (Enum_PageType.FACI.ordinal() == pageType
				|| Enum_PageType.STICKER.ordinal() == pageType
				|| !StrUtil.isEmpty(id)) {
			cposition = 8;
			zposition = 6;
		} else {
			cposition = 9;
			zposition = 7;
		}
		MD_SycChannle mdc = (MD_SycChannle) mDatas.get(cposition);// 频道ID
		MD_Loction_Zan channelZan = (MD_Loction_Zan) mDatas.get(zposition);// 赞
		AppLogUtil.log_i(BasicReleaseActivity.class.getSimpleName(), "zid:"
				+ channelZan.getBid());
		json.put("zan", channelZan.getBid());
		json.put("channel_id", mdc.getBid());
		json.put("pid", pid);
		if (pageType == Enum_PageType.BASICS.ordinal()
				&& StrUtil.isEmpty(id)) {
			// The record row sits at 6 only under the same condition as this branch.
			MD_Record time = (MD_Record) mDatas.get(6);// 时间
			json.put("acttime", time.getTime());
		}
		Intent data = getIntent();
		String ids = data.getStringExtra("tiezhi_ids");
		String extra = data.getStringExtra("extra");
		json.put("tiezhi_ids", ids);
		json.put("extra", extra);
		return json.toJSONString();
	}

	/**
	 * 获取光标事件是否有焦点
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View,
	 *      android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the view with id txt raises the keyboard; any other cell layout hides the bar
		// and its keyboard. Returning false lets the touched view handle the event as well.
		if (v.getId() == R.id.txt) {
			bottom_bar.showKeyWord();
		} else {
			bottom_bar.setVisibility(View.GONE);
			bottom_bar.hideKeyWord(bottom_bar.getEditText());
		}
		return false;
	}

	/**
	 * 返回按钮按钮点击事件
	 * 
	 * @see android.app.Activity#onKeyDown(int,
	 *      android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true and routed to the confirmation dialog, so the system
		// does not finish the activity itself; other keys get the default handling.
		boolean out = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回
			showDialog();
			out = true;
			break;
		default:
			out = super.onKeyDown(keyCode, event);
			break;
		}
		return out;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Binding here and unbinding in onStop ties the service connection to the visible period;
		// BIND_AUTO_CREATE creates the service if it is not running.
		Intent intent = new Intent(getApplicationContext(),
				UploadService.class);
		bindService(intent, mServieConn, BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindService(mServieConn);
	}

	/**
	 * 发布图片
	 */
	private void uploadImage() {
		// Audio items, if any, come first and then every grid item; the list and getContentJson's
		// payload are queued as type 1, and the page closes without waiting.
		ArrayList<MD_GridItem> list = new ArrayList<MD_GridItem>();
		if (Enum_PageType.FACI.ordinal() == pageType) {
			// 发布语音
			Intent intent = getIntent();
			ArrayList<String> audioPaths = intent
					.getStringArrayListExtra("audioPaths");
			// A missing "audioPaths" extra leaves audioPaths null, and the loop then throws.
			for (String s : audioPaths) {
				// Each entry is split on commas: index 0 is the path, and index 1 minus its last
				// character is the duration. E.g. "p,12s" gives path "p" and time "12".
				String[] ss = s.split(",");
				MD_GridItem item = new MD_GridItem();
				item.setPath(ss[0]);
				item.setFileType("audio");
				item.setAudio_time(ss[1].substring(0, ss[1].length() - 1));
				list.add(item);
			}
		}
		CellReleanseGrid gridView = (CellReleanseGrid) listView
				.findViewWithTag("gridview");
		list.addAll(gridView.getList());
		mService.enQueque(1, getContentJson(), list);
		finish();
	}

	/**
	 * 编辑某张图片
	 */
	@Subscribe
	public void editImage(final EditImageEvent event) {
		// Stored so the replace, beautify or crop result in onActivityResult lands on this grid
		// index.
		position = event.getmPosition();
		ArrayList<ActionSheetEntity> actions = new ArrayList<ActionSheetEntity>();
		ActionSheetEntity entity = new ActionSheetEntity(0, "替换");
		ActionSheetEntity entity1 = new ActionSheetEntity(1, "美化");
		ActionSheetEntity entity2 = new ActionSheetEntity(2, "删除");
		actions.add(entity);
		actions.add(entity1);
		actions.add(entity2);
		ActionSheet.showSheet(this, new ActionSheet.OnActionSheetSelected() {
			@Override
			public void onClick(int whichButton) {
				switch (whichButton) {
				case 0:
					// Opens the picker in edit mode with select_count_mode 0 and page type EDIT.
					// The result comes back under REQUEST_CODE_BISC_EIDT_DICM and replaces only
					// this position.
					Intent replaceIntent = new Intent(BasicReleaseActivity.this,
							MultiImageActivity.class);
					String id = getIntent().getStringExtra("id");
					AppLogUtil.log_i(BasicReleaseActivity.class.getSimpleName(), "id:"+id);
					replaceIntent.putExtra("edit", true);
					replaceIntent.putExtra("id", id);
					replaceIntent.putExtra("select_count_mode", 0);
					replaceIntent.putExtra("pageType", Enum_PageType.EDIT);
					startActivityForResult(replaceIntent,
							Enum_RequestCode.REQUEST_CODE_BISC_EIDT_DICM
									.ordinal());
					break;
				case 1:
					// 美化
					Intent meiHuaIntent = new Intent(BasicReleaseActivity.this,
							MeiHuaActivity.class);
					CellReleanseGrid gridView = (CellReleanseGrid) listView
							.findViewWithTag("gridview");
					// The beautify screen gets the current path at this position; its result is
					// applied under REQUEST_CODE_IMAGE_MEIHUA.
					MD_GridItem item = gridView.getList().get(position);
					meiHuaIntent.putExtra("imagePath", item.getPath());
					startActivityForResult(meiHuaIntent,
							Enum_RequestCode.REQUEST_CODE_IMAGE_MEIHUA
									.ordinal());
					break;
				case 2:
					CellReleanseGrid gridView1 = (CellReleanseGrid) listView
							.findViewWithTag("gridview");
					// delImage removes the cell from the grid and returns its path, which is then
					// dropped from imgList and oldList at the first match. E.g. paths [a, b, c]
					// with b deleted leave [a, c]. The break right after each remove ends the
					// for-each before its iterator advances again, which would throw
					// ConcurrentModificationException.
					String path = gridView1.delImage(position);
					int arrayIndex = 0;
					for (MD_GridItem item1 : imgList) {
						if (path.equals(item1.getPath())) {
							imgList.remove(arrayIndex);
							break;
						}
						arrayIndex++;
					}
					arrayIndex = 0;
					if (null != oldList) {
						for (String s : oldList) {
							if (path.equals(s)) {
								oldList.remove(arrayIndex);
								break;
							}
							arrayIndex++;
						}
					}
				}
			}
		}, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				dialogInterface.dismiss();
			}
		}, actions);
	}

	/**
	 * 选择图片
	 */
	@Subscribe
	public void goSelectImage(final SelectImageEvent event) {
		// Forwards the original title, id, index and count limits to the picker (defaults 0, 9 and
		// 9), with oldList as the preselected paths. The result arrives under
		// REQUEST_CODE_BISC_DICM and replaces the whole grid.
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String id = intent.getStringExtra("id");
		int index = intent.getIntExtra("index", 0);
		int max_select_count = intent.getIntExtra("max_select_count", 9);
		int selectCountMode = intent.getIntExtra("select_count_mode", 9);
		// Local value read with the same key and default as the field, so it equals pageType.
		int pageType = intent.getIntExtra("pageType", 1);
		Intent pickIntent = new Intent(BasicReleaseActivity.this,
				MultiImageActivity.class);
		pickIntent.putExtra("title", title);
		pickIntent.putExtra("id", id);
		pickIntent.putExtra("index", index);
		pickIntent.putExtra("edit", true);
		pickIntent.putExtra("max_select_count", max_select_count);
		pickIntent.putExtra("select_count_mode", selectCountMode);
		pickIntent.putExtra("default_result", oldList);
		pickIntent.putExtra("pageType", pageType);
		startActivityForResult(pickIntent,
				Enum_RequestCode.REQUEST_CODE_BISC_DICM.ordinal());
	}

	/**
	 * 购买赞
	 */
	@Subscribe
	public void gouMaiZan(final GouMaiZanImageEvent event) {
		// Applies a bought zan from the event's JSON params ("pic", "sgid", "channel_id") to the
		// channel zan row. That row is at 6 on face, sticker or id pages and at 7 otherwise; only
		// it is redrawn.
		int zanPosition = 6;
		Intent intent = getIntent();
		String id = intent.getStringExtra("id");
		if (Enum_PageType.FACI.ordinal() == pageType
				|| Enum_PageType.STICKER.ordinal() == pageType
				|| !StrUtil.isEmpty(id)) {
			zanPosition = 6;
		} else {
			zanPosition = 7;
		}
		JSONObject js = JSON.parseObject(event.get_params());
		String pic = js.getString("pic");
		String zid = js.getString("sgid");
		String channelId = js.getString("channel_id");
		MD_Loction_Zan zan = (MD_Loction_Zan) mDatas.get(zanPosition);
		zan.setZanImgPath(pic);
		zan.setBid(zid);
		zan.setChannel_id(channelId);
		zan.setType(2);
		adapter.notifyItemChanged(zanPosition);
	}

	@Subscribe
	public void onLocationSelected(final LocationSelectEvent event) {
		// Each event type updates one row or field, and the row index must match initItem's
		// layout.
		int type = event.getType();
		if (type == Enum_ReleaseType.CELL_LOCTION.ordinal()) {
			// Row 5 is the location row on every page type except pet events.
			MD_Loction_Zan zan = (MD_Loction_Zan) mDatas.get(5);
			zan.setBid(event.getId());
			zan.setLoction(event.getName());
			zan.setLat(event.getLat());
			zan.setLng(event.getLng());
			zan.setType(1);
			adapter.notifyItemChanged(5);
		} else if (type == Enum_ReleaseType.CELL_CHANNEL.ordinal()) {
			// Share channel is at 9 on a basic page without id and at 8 on face and sticker pages.
			// A basic page with an id also has it at 8.
			int position = 9;
			if (Enum_PageType.FACI.ordinal() == pageType
					|| Enum_PageType.STICKER.ordinal() == pageType
					|| !StrUtil.isEmpty(getIntent().getStringExtra("id"))) {
				position = 8;
			}
			MD_SycChannle channle = (MD_SycChannle) mDatas.get(position);
			channle.setBid(event.getId());
			channle.setChannleName(event.getName());
			adapter.notifyItemChanged(position);
			Intent intent = getIntent();
			String id = intent.getStringExtra("id");
			int zPosition = 6;
			if (Enum_PageType.FACI.ordinal() == pageType
					|| Enum_PageType.STICKER.ordinal() == pageType
					|| !StrUtil.isEmpty(id)) {
				zPosition = 6;
			} else {
				zPosition = 7;
			}
			// The chosen channel's bid is also copied into the channel zan row's sycchannel_id;
			// that row is not redrawn.
			MD_Loction_Zan zan = (MD_Loction_Zan) mDatas.get(zPosition);
			zan.setSycchannel_id(channle.getBid());
		} else if (type == Enum_ReleaseType.CELL_EIDT.ordinal()) {
			String cmd = event.getId();
			// 收起键盘
			if ("1".equals(cmd)) {
				bottom_bar.setVisibility(View.GONE);
				bottom_bar.hideKeyWord(bottom_bar.getEditText());
			}
		} else if (type == Enum_ReleaseType.CELL_LOCTION_ZAN.ordinal()) {
			setZan(event);
		} else if (type == Enum_ReleaseType.CELL_PET.ordinal()) {
			// The chosen pet id replaces pid for the next getContentJson.
			pid = event.getId();
		} else if (type == Enum_ReleaseType.CELL_RECORD.ordinal()) {
			// Only redraws row 6, the record row on a basic page without id; the event's fields
			// are not read here.
			adapter.notifyItemChanged(6);
		} else if (type == Enum_ReleaseType.NORMAL.ordinal()) {
		}
	}

	/**
	 * 设置频道赞
	 */
	private void setZan(LocationSelectEvent event) {
		// Unlike gouMaiZan, the zan comes from the event's fields. Its name becomes the zan image
		// path, its id the bid, and its channel_id the zan's channel id, which onClick compares
		// with the share channel bid.
		Intent intent = getIntent();
		String id = intent.getStringExtra("id");
		int zanPosition = 6;
		if (Enum_PageType.FACI.ordinal() == pageType
				|| Enum_PageType.STICKER.ordinal() == pageType
				|| !StrUtil.isEmpty(id)) {
			zanPosition = 6;
		} else {
			zanPosition = 7;
		}
		MD_Loction_Zan zan = (MD_Loction_Zan) mDatas.get(zanPosition);
		AppLogUtil.log_i(BasicReleaseActivity.class.getSimpleName(), "id:"+event.getId());
		zan.setZanImgPath(event.getName());
		zan.setBid(event.getId());
		zan.setChannel_id(event.getChannel_id());
		zan.setType(2);
		adapter.notifyItemChanged(zanPosition);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results with data are handled; a null data returns before
		// super.onActivityResult.
		if (Activity.RESULT_OK == resultCode) {
			if (null == data) {
				return;
			}
            // 艾特
            if (requestCode == Enum_RequestCode.REQUEST_CODE_AITE.ordinal()) {
                // @-mention and channel picks only append text to the bottom bar.
                this.showAite(data);
                return;
            } else if (requestCode == Enum_RequestCode.REQUEST_CODE_CHANNEL.ordinal()) {
                this.showChannel(data);
                return;
            } else if (requestCode == Enum_RequestCode.REQUEST_CODE_IMAGE_MEIHUA.ordinal()) {
                // Beautify writes the new path at position in the grid, urlList and oldList. E.g.
                // position 2 with path p sets index 2 in all three.
                CellReleanseGrid gridView = (CellReleanseGrid) listView
                        .findViewWithTag("gridview");
                String path = data.getStringExtra("imagePath");
                gridView.editImage(position, path);
                if (null != oldList) {
                    oldList.set(position, path);
                }
                urlList.set(position, path);
                return;
            }
			// Picker results replace both path lists as a whole; a replace takes its one position (below).
			ArrayList<String> list = data.getStringArrayListExtra("urls");
			if (requestCode != Enum_RequestCode.REQUEST_CODE_BISC_EIDT_DICM.ordinal()) {
				urlList = data.getStringArrayListExtra("urls");
				oldList = data.getStringArrayListExtra("oldUrls");
			}
			ArrayList<MD_GridItem> gridItems = new ArrayList<MD_GridItem>();
			// Every returned url becomes an image cell of type 1.
			for (String url : list) {
				MD_GridItem item = new MD_GridItem();
				item.setPath(url);
				item.setType(1);
				gridItems.add(item);
			}
			CellReleanseGrid gridView = (CellReleanseGrid) listView
					.findViewWithTag("gridview");
			if (requestCode == Enum_RequestCode.REQUEST_CODE_BISC_DICM
					.ordinal()) {
				// A full pick rebuilds the grid from the new items.
				gridView.getGridAdapter(gridItems);
			} else if (requestCode == Enum_RequestCode.REQUEST_CODE_BISC_EIDT_DICM
					.ordinal()) {
				// Face and sticker replacements go to the crop screen with the picked urls first;
				// its result returns under REQUEST_CODE_TESHU_EIDT_DICM.
				if (Enum_PageType.FACI.ordinal() == pageType
						|| Enum_PageType.STICKER.ordinal() == pageType) {
					Intent intent = getIntent();
					String id = intent.getStringExtra("id");
					Intent cropIntent = new Intent(BasicReleaseActivity.this,
							CropImageActivity.class);
					cropIntent.putExtra("pageType", pageType);
					cropIntent.putExtra("edit", true);
					cropIntent.putExtra("urls", list);
					cropIntent.putExtra("id", id);
					startActivityForResult(cropIntent,
							Enum_RequestCode.REQUEST_CODE_TESHU_EIDT_DICM
									.ordinal());
					return;
				}
				// Only the first returned url is used for the replacement at position.
				gridView.editImage(position, list.get(0));
				if (null != oldList) {
					oldList.set(position, list.get(0));
				}
				urlList.set(position, list.get(0));
			} else if (requestCode == Enum_RequestCode.REQUEST_CODE_TESHU_EIDT_DICM
					.ordinal()) {
				if (null == data) {
					return;
				}
				// A cropped result updates only the grid cell; urlList and oldList keep their
				// earlier paths.
				gridView.editImage(position, list.get(0));
			}
		}
		// Non-OK results, and picker results handled above, fall through to the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void showAite(Intent data) {
		if (null != data) {
			String chooseUsers = data.getStringExtra("chooseUsers");
			// chooseUsers is a JSON array of users, and each one adds "@nickname " to the bar.
			// E.g. users A and B append "@A @B "; a null or empty array appends nothing.
			ArrayList<MD_UserInfo> fts = (ArrayList<MD_UserInfo>) JSON
					.parseArray(chooseUsers, MD_UserInfo.class);
			if (null == fts || fts.isEmpty()) {
				return;
			}
			StringBuilder construct = new StringBuilder("");
			for (MD_UserInfo md_UserInfo : fts) {
				construct.append("@");
				construct.append(md_UserInfo.getNickname());
				construct.append(" ");
			}
			bottom_bar.getEditText().append(construct.toString());
		}
	}

	private void showChannel(Intent data) {
		if (null != data) {
			// The "channel" extra is appended as-is to the bar text.
			String channel = data.getStringExtra("channel");
			bottom_bar.getEditText().append(channel);
		}
	}

}
