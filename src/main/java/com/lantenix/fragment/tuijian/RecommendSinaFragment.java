/*
 * Shows Sina Weibo friend recommendations in a pinned-header list split into registered friends
 * and unregistered Weibo contacts, and lets the user tick contacts and invite them with a shared
 * Weibo message. initDatas fetches the data and refills the two lists that onCreateView handed to
 * the adapter, so those lists are cleared and refilled in place and never replaced. update does
 * the first load once if Weibo is bound, onResume reloads later, and an unbound account sees a
 * prompt that opens the bind screen. When a ShareSDK platform action completes, the token goes to
 * the server and the list reloads; item clicks toggle the isChoose flags that getChooseSina reads
 * when inviting.
 */
package com.lantenix.fragment.tuijian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.friend.SinaFriendAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.main.RecommendFriendActivity;
import com.lantenix.activity.my.BindAccountActivity;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.util.ConfigManager;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.model.main.CommendSinaEntity;
import com.lantenix.model.main.SinaEntity;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.net.api.BindAccountApi;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.expandview.PinnedHeaderListView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class RecommendSinaFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, PlatformActionListener {

	@ViewInject(R.id.list)
	PinnedHeaderListView listview;

	/**
	 * Registered friends from the reged part of the response, shared by reference with the
	 * adapter.
	 */
	ArrayList<CommendFrinedEntity> mDataFriends;
	/**
	 * Unregistered contacts from the noreg part, also shared with the adapter; each entry's
	 * isChoose flag holds the user's selection.
	 */
	ArrayList<SinaEntity> mDataSinas;
	SinaFriendAdapter adapter;
	CommendSinaEntity mSinaEntity;
	@ViewInject(R.id.layout_bangdin)
	LinearLayout layout_bangdin;

	@ViewInject(R.id.btn_bind)
	ImageView btn_bind;

	/**
	 * Page size sent with every recommendation request.
	 */
	String limit = "10";
	/**
	 * Set after the first update call; update loads only before it is set, and onResume reloads
	 * only after.
	 */
	boolean mIsUpdate = false;
	@ViewInject(R.id.empty_view)
	CCEmptyView empty_view;

	/**
	 * 邀请微博好友
	 * 
	 * @param context
	 * @param str
	 */
	private void doShareToSina(Context context, String str) {
		// Failures are silently ignored and only success shows a toast; the context must be a
		// BaseActivity or the cast throws.
		AddFriendRequest.getInstance()
				.share("", "weibo", "yaoqing", str, "", new JsonResponseListener() {
					@Override
					public void didFail(String tag, String error) {
					}

					@Override
					public void didSuccess(String tag, JSONObject reposone) {
						ToastUtils.show("邀请成功");
					}
				}, (BaseActivity) context).execute();
	}

	/***
	 * 拼组选中的好友 格式:@xxx,@xxx,
	 * 
	 * @param split
	 * @param sinas
	 * @return
	 */
	public static String getChooseSina(String split, ArrayList<SinaEntity> sinas) {
		// Each name gets a leading @ and a trailing separator, so names "a" and "b" with "," give
		// "@a,@b,".
		StringBuilder build = new StringBuilder();
		if (sinas == null || sinas.isEmpty()) {
			return "";
		} else {
			for (SinaEntity sour : sinas) {
				build.append("@");
				build.append(sour.name);
				build.append(split);
			}
		}

		return build.toString();
	}

	/***
	 * 确定邀请
	 */
	public void btnOkOnClick() {
		// With nothing ticked only a reminder is shown and nothing is sent.
		ArrayList<SinaEntity> sinas = getChooseSina();
		if (sinas.isEmpty()) {
			ToastUtils.show("E仔提醒:请选择您的微博好友");
		} else {
			// 转换成字符串
			String sinaStr = getChooseSina(",", sinas);
			// The invite text ends with the current user's uid, or with nothing when no user is
			// logged in.
			String uid = "";
			if (UserManager.getInstance().getUser() != null) {
				uid = UserManager.getInstance().getUser().uid;
			}
			sinaStr += "  推荐一个宠物的APP，萌爆了，快来下载一个试试看。\n http://m.petapp.example/v/"
					+ uid;
			doShareToSina(getActivity(), sinaStr);
		}
	}

	@Override
	public void doNetEmpty() {
		super.doNetEmpty();
		// Type 0 marks a network failure; the empty view's click handler retries on it.
		empty_view.setType(0);
		empty_view.setVisibility(View.VISIBLE);
	}

	@Override
	public void doNoData() {
		super.doNoData();
		// Type 2 marks an empty result and is retried on click as well.
		empty_view.setType(2);
		empty_view.setVisibility(View.VISIBLE);
	}

	/***
	 * 获取选中的
	 * 
	 * @return
	 */
	public ArrayList<SinaEntity> getChooseSina() {
		// Returns a new list of the same entity objects, so adding or removing from it does not
		// touch mDataSinas.
		ArrayList<SinaEntity> choose = new ArrayList<SinaEntity>();
		if (mDataSinas.isEmpty()) {
			return choose;
		}
		for (SinaEntity source : mDataSinas) {
			if (source.isChoose) {
				choose.add(source);
			}
		}
		return choose;
	}

	public void initDatas() {
		// The prompt stays hidden while loading; the response decides whether it comes back.
		layout_bangdin.setVisibility(View.GONE);
		// Only a NET_ERROR failure shows the network empty view; other failures leave the screen
		// as it was.
		AddFriendRequest.getInstance().getRecommendList("6", limit, "", "", new JsonResponseListener() {
			@Override
			public void didFail(String tag, String error) {
				if (error.equals("NET_ERROR")) {
					doNetEmpty();
				}
			}

			@Override
			public void didSuccess(String tag, JSONObject reposone) {
				int code = reposone.getIntValue("errorCode");
				// On errorCode 306 only the bind prompt is shown; lists and adapter are left
				// untouched.
				if (code == 306) {
					layout_bangdin.setVisibility(View.VISIBLE);
				} else {
					layout_bangdin.setVisibility(View.GONE);
					String data = reposone.getString("data");
					mSinaEntity = JSON.parseObject(data,
							CommendSinaEntity.class);
					// If the data parses to null, the previous lists stay and the empty check
					// below runs on them.
					if (mSinaEntity != null) {
						mDataSinas.clear();
						mDataFriends.clear();
						mDataSinas.addAll(mSinaEntity.getNoreg());
						mDataFriends.addAll(mSinaEntity.getReged());
					}
					// The empty view appears only when both groups are empty.
					if (mDataFriends.isEmpty() && mDataSinas.isEmpty()) {
						doNoData();
					} else {
						empty_view.setVisibility(View.GONE);
					}
					adapter.notifyDataSetChanged();
				}
			}
		}, RecommendSinaFragment.this).execute();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only result code 1 triggers a reload.
		if (resultCode == 1) {
			initDatas();
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		// The completed platform is picked by name; tag tells the server which account kind is
		// bound, and qq carries the expiry time only for QZone.
		Platform p = null;
		String tag = null;
		String qq = "";
		if (SinaWeibo.NAME.equals(platform.getName())) {
			p = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
			tag = "weibo";
		} else if (QZone.NAME.equals(platform.getName())) {
			p = ShareSDK.getPlatform(getActivity(), QZone.NAME);
			tag = "qq";
			qq = String.valueOf(p.getDb().getExpiresTime());
		}
		final Platform plat = p;
		String token = plat.getDb().getToken();
		String bindUid = plat.getDb().getUserId();
		long expiresIn = plat.getDb().getExpiresIn();
		// "1" tells the server that no user is logged in.
		String isNeedRegist = "0";
		if (UserManager.getInstance().getUser() == null) {
			isNeedRegist = "1";
		}
		BindAccountApi.getInstance()
				.bind(bindUid, token, String.valueOf(expiresIn), qq, tag, "1",
						isNeedRegist, new JsonResponseListener() {
							@Override
							public void didFail(String tag, String error) {
							}

							@Override
							public void didSuccess(String tag,
									JSONObject reposon) {
								// Stores the bind state read from data.bind.weibo and
								// data.bind.qq, then reloads so newly bound Weibo friends appear.
								JSONObject data = reposon
										.getJSONObject("data");
								JSONObject bind_Account = data
										.getJSONObject("bind");
								String qq = bind_Account.getString("qq");
								String weibo = bind_Account.getString("weibo");
								UserManager.getInstance().updateBind(weibo, qq);
								// 重新获取是微博好友列表
								initDatas();
							}
						}, ActivityManager.getInstance().getCurrentActivity()).execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = setAbContentView(inflater, R.layout.fragment_recomment_sina);
		// These lists must exist before initDatas runs, so loading can only follow onCreateView.
		mDataFriends = new ArrayList<CommendFrinedEntity>();
		mDataSinas = new ArrayList<SinaEntity>();
		adapter = new SinaFriendAdapter(inflater, mDataFriends, mDataSinas,
				RecommendSinaFragment.this);
		listview.setAdapter(adapter);
		layout_bangdin.setVisibility(View.GONE);
		// Paging and pull-to-refresh are off, so reloads come only from initDatas.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(false);
		listview.setOnItemClickListener(this);
		empty_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both empty types, no data and network failure, retry the load on tap.
				if (empty_view.getType() == 2) {
					initDatas();
				}
				if (empty_view.getType() == 0) {
					initDatas();
				}
			}
		});
		btn_bind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						BindAccountActivity.class);// 绑定的社交账号
				startActivity(intent);
			}
		});
		return v;
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Contact rows start after the registered friends plus three rows, so with 2 registered
		// friends position 5 maps to contact 0; a negative index is ignored.
		int index = position - mDataFriends.size() - 3;
		if (index >= 0) {
			SinaEntity source = mDataSinas.get(index);
			source.isChoose = !source.isChoose;
			// The check icon is found by its tag "tag" plus index; if that row is not on screen
			// the lookup returns null and only the flag changes.
			View chooseView = listview.findViewWithTag("tag" + index);
			if (chooseView != null) {
				ImageView img = (ImageView) chooseView;
				img.setSelected(source.isChoose);
			}
			updateRightButon();
		}
	}

	/***
	 * 更新右侧按钮
	 */
	public void updateRightButon() {
		ArrayList<SinaEntity> sinas = getChooseSina();
		// The host must be RecommendFriendActivity or the cast throws.
		RecommendFriendActivity act = (RecommendFriendActivity) getActivity();
		if (sinas.isEmpty()) {
			act.updateRightIcon(1);
		} else {
			act.updateRightIcon(1);
		}
	}

	@Override
	public void update(Object data) {
		super.update(data);
		// 判断是否绑定
		if (!mIsUpdate) {
			if (UserManager.getInstance().getUser().getWeiBo() == null) {
				layout_bangdin.setVisibility(View.VISIBLE);
			} else {
				initDatas();
			}
		}
		mIsUpdate = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Binding is re-checked on every resume, so coming back from the bind screen hides the
		// prompt and, once update has run, loads when no contacts are held.
		if(getBaseActivity().isUserLoggedIn()){
			if(UserManager.getInstance().getUser().getWeiBo() == null){
				layout_bangdin.setVisibility(View.VISIBLE);
			}else{
				layout_bangdin.setVisibility(View.GONE);
				if(mDataSinas.isEmpty() || mDataSinas.isEmpty()){
					if(mIsUpdate){
						initDatas();
					}
				}
			}
		}
		//展示邀请对话框
		int inviteBox = ConfigManager.getInstance().getInt("inviteBox");
		if(inviteBox == 1){
			getBaseActivity().showInviteDialog();
		}
	}

}
