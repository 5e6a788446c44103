/*
 * Base for channel screens: a toolbar with the title, a follow button and a more-menu, above a
 * recycler list whose scrolling fades the toolbar in. A subclass passes its adapter to init, which
 * sets up the list and then calls the subclass's sendNet. The subclass later passes the loaded
 * channel data to initTool or refreshTool, which fill in the title and follow state and attach the
 * click handlers, and it supplies the menu entries through setBtn. A follow tap toggles the follow
 * state through ChannelApi and updates the stored channel info, the button tag and the image.
 * starToSend opens a posting screen chosen by channel type.
 */
package com.lantenix.activity.channel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.interpret.BasicReleaseActivity;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.activity.main.ChannelApplyManagerActivity;
import com.lantenix.activity.main.ChannelIntroductionActivity;
import com.lantenix.activity.userhome.UserMainActivity;
import com.lantenix.adapter.stickyheaders.ExCommonRcvHaderAdapter;
import com.lantenix.adapter.view.recyclerview.OnRecyclerViewScrollListener;
import com.lantenix.async.BQSync;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Btn;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.channel.ChannelHotNewView;
import com.lantenix.view.lantenix.main.view.PopMenuChannelMain;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.widget.AnimRFLinearLayoutManager;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.RHRecyclerView;
import com.lantenix.view.widget.RippleView;
import com.lantenix.view.widget.TextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public abstract class ChannelBaseActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {
	@Bind(R.id.listView)
	RHRecyclerView listView;
	@Bind(R.id.tool_bar)
	Toolbar tool_bar;
	@Bind(R.id.layout_menu)
	ChannelHotNewView layout_menu;
	@Bind(R.id.txt_title)
	TextView txt_title;
	@Bind(R.id.ripple_zan)
	RippleView ripple_zan;
	@Bind(R.id.btn_zan)
	ImageView btn_zan;
	@Bind(R.id.layout_ripple_back)
	RippleView layout_ripple_back;
	@Bind(R.id.ripple_more)
	RippleView ripple_more;
	/**
	 * Refers to this activity; the menu listener uses it to start the other screens.
	 */
	Context context = this;
	ExCommonRcvHaderAdapter adapter;
	protected BQSync bqSync;
	ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
	/**
	 * Stays null until refreshTool receives data. The follow request, the follow image and the
	 * menu actions all dereference it, so they must run after that point.
	 */
	MD_ChannelInfo channelInfo;
	/**
	 * Stays null until setBtn is called. While it is null or empty, the more-menu does not open.
	 */
	private ArrayList<MD_Btn> btns;
	/**
	 * Set in init to 50dp converted to pixels. Together with headerHeight it defines the range
	 * over which the toolbar fades in.
	 */
	float minHeaderHeight;
	/**
	 * The default of 200 is replaced in init with three quarters of the screen width, truncated to
	 * an int. For example, a screen 1080 pixels wide gives 810.
	 */
	float headerHeight = 200;
	protected String channel_id = "";
	protected String type = "";

	/**
	 * Requests the opposite of the current state: isfollow "1" sends "0", and any other value
	 * sends "1". On success, the isfollow value returned in the response's data object is stored
	 * in the button tag and in channelInfo, and the image is redrawn. A failure is ignored, so the
	 * button keeps its previous state.
	 */
	final void sendFollowNet() {
		ChannelApi
				.follow(getActivity(), channel_id, "1".equals(channelInfo.getIsfollow()) ? "0" : "1",
						new JsonResponseListener() {

							@Override
							public void didSuccess(String tag, JSONObject data) {
								JSONObject jsonObject = data.getJSONObject("data");
								String status = jsonObject.getString("isfollow");
								btn_zan.setTag(status);
								channelInfo.setIsfollow(status);
								updateZanImg();
							}

							@Override
							public void didFail(String tag, String msg) {

							}
						}).execute();
	}

	/**
	 * admin_level is parsed as an int, so a non-numeric value throws NumberFormatException. The
	 * menu drops down from the more button, shifted 190 pixels to the left.
	 */
	final void showPopWindowMenu(MD_ChannelInfo channelInfo) {
		if (btns == null || btns.isEmpty()) {
			return;
		}
		PopMenuChannelMain main = new PopMenuChannelMain(getActivity(), popChannelMainClickListener,
				Integer.parseInt(channelInfo.getAdmin_level()), btns);
		main.showAsDropDown(ripple_more, -190, 0);
		main.update();
	}

	/**
	 * Picks the image from the stored channelInfo only, not from the button tag.
	 */
	final void updateZanImg() {
		if ("1".equals(channelInfo.getIsfollow())) {
			btn_zan.setImageResource(R.drawable.channel_title_attraction);
		} else {
			btn_zan.setImageResource(R.drawable.channel_title_attentions);
		}
	}

	/**
	 * Sets up the back button, the tag and the header sizes, then attaches the footer, animator,
	 * adapter and layout manager to the list. sendNet is called last, so the subclass's request
	 * starts only once the list is fully configured.
	 */
	protected void init(ExCommonRcvHaderAdapter adapter) {
		layout_ripple_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The tag starts at "0", meaning not followed; the apply-manager menu item reads it, and
		// refreshTool and successful follow requests update it.
		btn_zan.setTag("0");
		minHeaderHeight = ViewUtil.dip2px(getActivity(), 50.0F);

		headerHeight = (int) (ScreenUtil.defaultCenter().getWidth() * 0.75);
		this.adapter = adapter;
		listView.addFooterView(new LoadMoreRecylerFooterView(getActivity()));
		// The load-more footer starts hidden.
		listView.getFooterView().setVisibility(View.GONE);
		listView.setRecylerLoadMoreListener(this);
		listView.setItemAnimator(new FadeInUpAnimator());
		listView.setAdapter(adapter);
		listView.setLayoutManager(new AnimRFLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		sendNet();
	}

	/**
	 * Required by the load-more listener interface. It is empty here, so reaching the end of the
	 * list loads nothing unless a subclass overrides it.
	 */
	@Override
	public void loadMore() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the "id" extra is absent, getStringExtra returns null, which replaces the empty
		// default.
		channel_id = getIntent().getStringExtra("id");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDatas.clear();
	}

	/**
	 * Only the first non-null channel info is applied; later calls are ignored. Use refreshTool to
	 * replace the data.
	 */
	public void initTool(MD_ChannelInfo channelInfo) {
		if (this.channelInfo == null) {
			refreshTool(channelInfo);
		}
	}

	protected void refreshTool(final MD_ChannelInfo channelInfo) {
		if (channelInfo == null) {
			return;
		}
		this.channelInfo = channelInfo;
		// A title of 7 or more characters is cut to its first 6 followed by "...". For example, an
		// 8-character title shows 6 characters and "...", while a 6-character title is shown
		// whole. A null title would throw.
		if (channelInfo.getTitle().length() >= 7) {
			txt_title.setText(channelInfo.getTitle().substring(0, 6) + "...");
		} else {
			txt_title.setText(channelInfo.getTitle());
		}
		updateZanImg();
		// The tag is normalised to exactly "1" or "0", which the manager-application menu item
		// checks.
		btn_zan.setTag("1".equals(channelInfo.getIsfollow()) ? "1" : "0");
		type = channelInfo.getType();
		// This listener reads the same object that sendFollowNet updates. So after a successful
		// unfollow, the next tap follows directly without the dialog.
		ripple_zan.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

			@Override
			public void onComplete(RippleView rippleView) {
				// Unfollowing asks for confirmation and sends the request only on the positive
				// button. Following is sent at once.
				if ("1".equals(channelInfo.getIsfollow())) {
					IocContainer.getShare().get(DialogFactory.class)
							.showTwoButtonDialog(getActivity(), "提示", "您是否确定取消关注此频道", "确定", "取消", new DialogClickListener() {

								@Override
								public void onClick(int which) {
									if (which == DialogInterface.BUTTON_POSITIVE) {
										sendFollowNet();
									}
								}
							});
				} else {
					sendFollowNet();
				}

			}
		});
		ripple_more.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

			@Override
			public void onComplete(RippleView rippleView) {
				showPopWindowMenu(channelInfo);
			}
		});
	}

	/**
	 * Each call adds another scroll listener, so calling it more than once sets the toolbar colour
	 * once per listener on every move.
	 */
	public void registLisviewScrollerHeader(final boolean isShowHeader) {
		listView.addOnScrollListener(new OnRecyclerViewScrollListener() {

			@Override
			public void onScrollUp() {
			}

			@Override
			public void onScrollDown() {
			}

			@Override
			public void onMoved(int dx, int dy) {
				// Toolbar opacity rises with dy over the collapsible range. For example, with a
				// range of 810 - 150 = 660 and dy = 330, cu is 0.5 and alpha is about 127. If dy
				// is 0 or lower, md is clamped to 1 and the toolbar stays transparent. If dy is
				// larger than the range, md is clamped to 0 and the
				// toolbar is fully opaque.
				float sub = (headerHeight - minHeaderHeight);
				float cu = (sub - dy) / sub;
				float md = Math.min(Math.max(cu, 0), 1);
				float nor = 1 - md;
				// Only the alpha changes with scrolling; the red, green and blue values stay
				// fixed.
				tool_bar.setBackgroundColor(Color.argb((int) (nor * 255), 0XFD, 0X64, 0X66));
				if (isShowHeader) {
				}
			}

			@Override
			public void onBottom() {
			}
		});
	}

	/**
	 * Called by init once the list is configured. Subclasses load the channel data here.
	 */
	public abstract void sendNet();

	/**
	 * Stores the list as given; showPopWindowMenu reads it when the more button is tapped.
	 */
	protected void setBtn(ArrayList<MD_Btn> btns) {
		this.btns = btns;
	}

	/**
	 * Does nothing until channelInfo is set. The type is parsed as an int and compared with the
	 * Enum_PageType ordinals, and the local variable shadows the type field. TOPIC opens
	 * BasicReleaseActivity, and every other type opens MultiImageActivity. STORY adds a maximum
	 * selection of 25. FACI and STICKER set the selection mode to 0, and the other types set it to
	 * 1. A type that matches no case sends pageType 0 with mode 1. Each type except TOPIC logs its
	 * own analytics event.
	 */
	protected void starToSend() {
		if (channelInfo != null) {
			Class<?> act = MultiImageActivity.class;
			int type = Integer.parseInt(channelInfo.getType());
			if (Enum_PageType.TOPIC.ordinal() == type) {
				act = BasicReleaseActivity.class;
			}
			Intent intent = new Intent(getActivity(), act);
			intent.putExtra("id", channel_id);
			intent.putExtra("title", channelInfo.getTitle());
			int selcet_count_mode = 1;
			int pagetype = 0;
			if (Enum_PageType.STORY.ordinal() == type) {
				selcet_count_mode = 1;
				pagetype = Enum_PageType.STORY.ordinal();
				intent.putExtra("max_select_count", 25);
				MobclickAgent.onEvent(getActivity(), "event_channel_story_detail");
			} else if (Enum_PageType.FACI.ordinal() == type) {
				pagetype = Enum_PageType.FACI.ordinal();
				selcet_count_mode = 0;
				MobclickAgent.onEvent(getActivity(), "event_channel_facialexpression_detail");
			} else if (Enum_PageType.STICKER.ordinal() == type) {
				pagetype = Enum_PageType.STICKER.ordinal();
				selcet_count_mode = 0;
				MobclickAgent.onEvent(getActivity(), "event_channel_sticker_detail");
			} else if (Enum_PageType.BASICS.ordinal() == type) {
				pagetype = Enum_PageType.BASICS.ordinal();
				MobclickAgent.onEvent(getActivity(), "event_selectimg");
				selcet_count_mode = 1;
			} else if (Enum_PageType.TOPIC.ordinal() == type) {
				pagetype = Enum_PageType.TOPIC.ordinal();
				selcet_count_mode = 1;
			}
			intent.putExtra("select_count_mode", selcet_count_mode);
			intent.putExtra("pageType", pagetype);
			startActivity(intent);
		}
	}

	/**
	 * Maps each menu item id to a screen. The two introduction items both open
	 * ChannelIntroductionActivity, but only the first also passes the channel id. The user item
	 * opens UserMainActivity with no extras. Unknown codes are ignored.
	 */
	PopMenuChannelMain.PopChannelMainClickListener popChannelMainClickListener = new PopMenuChannelMain.PopChannelMainClickListener() {

		@Override
		public void itemClick(int code) {
			switch (code) {
			case R.id.channelmain_menu_gly: {
				Intent intent = new Intent();
				intent.putExtra("item", JSON.toJSONString(channelInfo));
				intent.putExtra("channelid", channelInfo.getChannel_id());
				intent.setClass(context, ChannelIntroductionActivity.class);
				context.startActivity(intent);
				break;
			}
			case R.id.channelmain_menu_sqgly: {
				// The tag was set to "0" in init, so it is non-null here. Users who do not follow
				// the channel get a toast and stay on this screen.
				if ("0".equals(btn_zan.getTag().toString())) {
					ToastUtil.getInstance().showToast(context, "请先关注频道");
					return;
				}
				Intent in = new Intent();
				in.putExtra("channelid", channelInfo.getChannel_id());
				in.setClass(context, ChannelApplyManagerActivity.class);
				context.startActivity(in);
				break;
			}
			case R.id.channelmain_menu_js: {
				Intent intent = new Intent();
				intent.putExtra("item", JSON.toJSONString(channelInfo));
				intent.setClass(context, ChannelIntroductionActivity.class);
				context.startActivity(intent);
				break;
			}
			case R.id.channelmain_menu_fx: {
				Intent in5 = new Intent();
				in5.setClass(context, UserMainActivity.class);
				context.startActivity(in5);
				break;
			}
			case R.id.channelmain_menu_sqhd: {
				final String format1 = "{    \"msg_type\": \"push\",    \"cmd\": \"web\",    \"params\": {        \"url\": \"https://api.host.example/v3/webpage.html?do=index&site=channel_pub_activity&channel_id=%s\",        \"need_login\": 1    }}";
				// The channel id fills the %s in the web URL, and the JSON string is handed to
				// IntentUtil to start.
				String root1 = String.format(format1, channel_id);
				IntentUtil.starIntent(context, root1);
				break;
			}
			case R.id.channelmain_menu_pk: {
				final String format2 = "{    \"msg_type\": \"push\",    \"cmd\": \"web\",    \"params\": {        \"url\": \"https://api.host.example/v3/webpage.html?do=index&site=channel_pub_activity&channel_id=%s\",        \"need_login\": 1    }}";
				// The same template as the activity item, but the id gets the suffix "_2". For
				// example, channel 15 becomes "15_2".
				String root2 = String.format(format2, channel_id + "_2");
				IntentUtil.starIntent(context, root2);
				break;
			}
			default:
				break;
			}
		}
	};
}
