/*
 * Keeps the signed-in user's profile in memory and mirrors it as a JSON string under the
 * "userInfo" preference key, which is what the profile is rebuilt from whenever it is missing.
 * doLogin and updateUserData write that string and parse it through the private userInfo method.
 * That method builds the bind entries, sets the push alias and tags, signs in analytics and starts
 * the red-point fetch. Pet edits change the cached list and write it back into the stored JSON,
 * while logout empties the stored string and clears push, analytics and red-point state.
 */
package com.lantenix.manager;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.LanteNixApplication;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.user.MD_Bind;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.im.IMConnection;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.CommonApi;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 管理当地登录的用户的基本信息。
 * 
 */
public class XUserMannager {
	/**
	 * Created lazily by the synchronized getInstance, which returns the same object afterwards.
	 */
	private static XUserMannager instance = null;

	/**
	 * Filled by parsing the stored JSON; when it is null or has an empty uid, getUserInfo parses
	 * storage again.
	 */
	MD_UserInfo userInfo;
	/**
	 * Red-point flags keyed by names such as "tab_near" or "msg_notify"; null until the first
	 * successful fetch and again after logout.
	 */
	JSONObject redPointObj;

	public synchronized static XUserMannager getInstance() {
		if (instance == null) {
			instance = new XUserMannager();
		}
		return instance;
	}

	/**
	 * 保存本地缓存的用户宠物信息
	 * 
	 * @param pets
	 */
	private void saveNativePetsData(ArrayList<MD_PetInfo> pets) {
		// The reversal is done in place on the caller's list, which is also the list set back on
		// userInfo, so each save flips the order.
		Collections.reverse(pets);
		userInfo.setPets(pets);
		// Only "data.pets" is replaced, so the other stored fields stay as they were; this needs a
		// stored profile that has a "data" object.
		JSONObject saveData = JSON.parseObject(SharePrefenceUtil
				.defaultCenter().getValueForKey("userInfo"));
		JSONObject data = saveData.getJSONObject("data");
		data.put("pets", pets);
		saveData.put("data", data);
		SharePrefenceUtil.defaultCenter().putKeyForValue("userInfo",
				saveData.toJSONString());
	}

	/**
	 * 从json中分析得到用户信息
	 * 
	 * @param userJsonData
	 */
	private void userInfo(JSONObject userJsonData) {
		if (userJsonData != null) {
			try {
				// Expects data with "user", "pets", a "bind" object holding qq, weibo and weixin,
				// and a comma-separated "label". Any parse failure lands in the catch, which
				// leaves an empty profile.
				JSONObject dirtData = userJsonData.getJSONObject("data");
				String user = dirtData.getString("user");
				userInfo = JSON.parseObject(user, MD_UserInfo.class);
				String pets = dirtData.getString("pets");
				ArrayList<MD_PetInfo> petInfos = (ArrayList<MD_PetInfo>) JSON
						.parseArray(pets, MD_PetInfo.class);
				JSONObject bindsJson = JSON.parseObject(dirtData
						.getString("bind"));
				String qq = bindsJson.getString("qq");
				String weibo = bindsJson.getString("weibo");
				String weixin = bindsJson.getString("weixin");
				String label = dirtData.getString("label");
				MD_Bind qqBind = JSON.parseObject(qq, MD_Bind.class);
				MD_Bind weiboBind = JSON.parseObject(weibo, MD_Bind.class);
				MD_Bind weixinBind = JSON.parseObject(weixin, MD_Bind.class);

				// The phone binding is built from bdmobile rather than read from "bind", so
				// updateUserData with key "user" is what changes it.
				String bdmobile = userInfo.getBdmobile();
				if (!StrUtil.isEmpty(bdmobile)) {
					MD_Bind phoneBind = new MD_Bind();
					phoneBind.setSite("手机");
					phoneBind.setCode(bdmobile);
					userInfo.setPhoneBind(phoneBind);
				} else {
					userInfo.setPhoneBind(null);
				}

				userInfo.setPets(petInfos);
				userInfo.setQqBind(qqBind);
				userInfo.setWeiboBind(weiboBind);
				userInfo.setWeixinBind(weixinBind);

				// 设置推送别名
				IMConnection.getInstance();
				// The alias is the uid, and the result is only logged.
				JPushInterface.setAlias(
						LanteNixApplication.getInstance().getApplicationContext(), userInfo.getUid(), new TagAliasCallback() {
							@Override
							public void gotResult(int responseCode, String alias,
									Set<String> tags) {
								AppLogUtil.logI("推送别名设置结果i="
										+ responseCode + "s" + alias);
							}
						});
				
				// 设置标签
				if (!StrUtil.isEmpty(label)) {
					// For example, "dog,cat,dog" becomes the tags {dog, cat} because the set drops
					// repeats, and "," splits into zero parts, so no tags are sent.
					String[] labels = label.split(",");
					int length = labels.length;
					if (length > 0) {
						Set<String> tagSet = new HashSet<String>();
						for (int i = 0; i < length; i++) {
							tagSet.add(labels[i]);
						}
						JPushInterface.setTags(
								LanteNixApplication.getInstance().getApplicationContext(), tagSet, new TagAliasCallback() {
									@Override
									public void gotResult(int responseCode, String alias,
											Set<String> tags) {
										for (String str : tags) {
											AppLogUtil.logI("推送标签设置结果i="
													+ str);
										}
									}
								});
					}
				}

				// Analytics sign-in and the red-point fetch run after every successful parse,
				// including reloads from storage made by getUserInfo.
				MobclickAgent.onProfileSignIn(userInfo.getUid());
				initRedPoint();
			} catch (Exception e) {
				e.printStackTrace();
				// Callers then get a non-null profile without a uid instead of null.
				userInfo = new MD_UserInfo();
			}
		} else {
			userInfo = new MD_UserInfo();
		}
	}

	/**
	 * 改主宠
	 * 
	 * @param oldMainPid
	 * @param newMainPid
	 */
	public void changeMainPet(String oldMainPid, String newMainPid) {
		// Both ids are required, and a pet matching both ends with is_main 1 because that check
		// runs second.
		if (!StrUtil.isEmpty(oldMainPid) && !StrUtil.isEmpty(newMainPid)) {
			final MD_UserInfo userInfo = getUserInfo();
			ArrayList<MD_PetInfo> pets = userInfo.getPets();
			if (pets != null) {
				for (MD_PetInfo petInfo : pets) {
					if (petInfo.getPid().equals(oldMainPid)) {
						petInfo.setIs_main(0);
					}
					if (petInfo.getPid().equals(newMainPid)) {
						petInfo.setIs_main(1);
					}
				}
				// The list is saved even when neither id matched.
				saveNativePetsData(pets);
			}
		}
	}

	/**
	 * 检测是否是我的Uid
	 * 
	 * @param uid
	 * @return
	 */
	public boolean checkIsMe(String uid) {
		boolean isMe = false;
		if (!StrUtil.isEmpty(uid) && getUserInfo() != null
				&& uid.equals(getUserInfo().getUid())) {
			isMe = true;
		}
		return isMe;
	}

	/**
	 * 删除宠物
	 * 
	 * @param petId
	 */
	public void deletePet(String petId) {
		if (!StrUtil.isEmpty(petId)) {
			MD_UserInfo userInfo = getUserInfo();
			ArrayList<MD_PetInfo> pets = userInfo.getPets();
			if (pets != null) {
				for (MD_PetInfo pi : pets) {
					// Breaking right after the removal stops the for-each from going on over the
					// changed list, so only the first match is removed.
					if (pi.getPid().equals(petId)) {
						pets.remove(pi);
						break;
					}
				}
				saveNativePetsData(pets);
			}
		}
	}

	/**
	 * 更新用户的资料到本地缓存
	 * 
	 * @param juser
	 */
	public void doLogin(JSONObject juser) {
		// The full response is stored before parsing so getUserInfo can rebuild the profile from
		// it later; onLogined runs even if parsing failed.
		SharePrefenceUtil.defaultCenter().putKeyForValue("userInfo", juser.toString());
		userInfo(juser);
		AccountManager.getInstance().onLogined();
	}

	/**
	 * 获取玩家的主要宠物
	 * 
	 * @return
	 */
	public MD_PetInfo getMainPet() {
		MD_PetInfo mainPetInfo = null;
		final MD_UserInfo userInfo = getUserInfo();
		ArrayList<MD_PetInfo> pets = userInfo.getPets();
		if (pets != null) {
			for (MD_PetInfo petInfo : pets) {
				// Returns the first pet flagged is_main 1, or null if none is flagged; only a null
				// list yields an empty placeholder pet.
				if (petInfo.getIs_main() == 1) {
					mainPetInfo = petInfo;
					break;
				}
			}
		} else {
			mainPetInfo = new MD_PetInfo();
		}
		return mainPetInfo;
	}

	public JSONObject getRedPointObj() {
		if (redPointObj == null) {
			redPointObj = new JSONObject();
		}
		return redPointObj;
	}

	public MD_UserInfo getUserInfo() {
		// Without a uid, every call reads and parses the stored string again.
		if (userInfo == null || StrUtil.isEmpty(userInfo.getUid())) {
			JSONObject stored = JSON.parseObject(SharePrefenceUtil
					.defaultCenter().getValueForKey("userInfo"));
			userInfo(stored);
		}
		return userInfo;
	}

	/**
	 * 获取用户资料的原数json
	 * 
	 * @return
	 */
	public JSONObject getUserInfoObj() {
		JSONObject json = null;
		String str = SharePrefenceUtil.defaultCenter().getValueForKey(
				"userInfo");
		// Returns null when nothing is stored, for example after logout has written "".
		if (!StrUtil.isEmpty(str)) {
			json = JSON.parseObject(str);
		}
		return json;
	}

	/**
	 * 初始化小红点提醒
	 */
	public void initRedPoint() {
		// The fetch runs only while no red-point data is held (getRedPointObj leaves an empty
		// object once the tabs have read it). Failures are ignored, so a later call tries again.
		if (redPointObj == null || redPointObj.isEmpty()) {
			CommonApi.getRedTips(null,
					new JsonResponseListener() {
						@Override
						public void didFail(String requestName, String msg) {
						}
						@Override
						public void didSuccess(String requestName, JSONObject json) {
							// Replaces the whole object with the response's "data"; the tab badges
							// are refreshed only while a TabActivity instance exists.
							redPointObj = json.getJSONObject("data");
							if (TabActivity.getInstanse() != null) {
								TabActivity.getInstanse().updateTabRedPoin();
								TabActivity.getInstanse()
										.updateTabMsgRedPoint();
								TabActivity.getInstanse()
										.updateMsgFragmentPoint();
							}
						}
					}).execute();
		}
	}

	/**
	 * 登录成功后获得
	 * 
	 * @param userJsonData
	 */
	public void initUserInfo(JSONObject userJsonData) {
		userInfo(userJsonData);
	}

	/**
	 * 判断是否登录，没有登录就弹出登录窗口
	 * 
	 * @return
	 */
	public boolean isLogin(Context mContext) {
		return isLogin(mContext, true);
	}

	/**
	 * 
	 * @param isShowDialog
	 *            表示是否跳转到登录界面
	 * @return
	 */
	public boolean isLogin(Context mContext, boolean isShowDialog) {
		boolean loggedIn = true;
		final MD_UserInfo userInfo = getUserInfo();
		// Being logged in means only that the cached profile has a non-empty uid; nothing is
		// checked with the server.
		if (StrUtil.isEmpty(userInfo.getUid())) {
			loggedIn = false;
			if (isShowDialog) {
				// With a null context no screen opens, and the result is still false.
				if (mContext != null) {
					mContext.startActivity(new Intent(mContext,
							LoginActivity.class));
				}
			}
		}
		return loggedIn;
	}

	/**
	 * 注销登录
	 */
	public void logout() {
		// the chat socket was opened with this user's uid: closed, the next login opens its own (IMConnection.initSoket)
		if (isLogin(null, false))
			IMConnection.getInstance().dissConnect();
		// Storage is emptied before the field is nulled, so a later getUserInfo parses the empty
		// value rather than the old profile.
		SharePrefenceUtil.defaultCenter().putKeyForValue(
				"userInfo", "");
		userInfo = null;
		AccountManager.getInstance().onLogout();
		// The empty alias and empty tag set replace the uid alias and label tags set at login.
		JPushInterface.setAlias(
						LanteNixApplication.getInstance().getApplicationContext(), "", new TagAliasCallback() {
									@Override
									public void gotResult(int responseCode,
											String alias, Set<String> tags) {
										AppLogUtil.logI("推送别名设置结果i="
												+ responseCode + "s" + alias);
									}
								});
		JPushInterface.setTags(
				LanteNixApplication.getInstance().getApplicationContext(), new HashSet<String>(),
				new TagAliasCallback() {
					@Override
					public void gotResult(int responseCode, String alias,
							Set<String> tags) {
						AppLogUtil.logI("推送标签设置结果i=" + responseCode + "s"
								+ alias);
					}
				});
		// Setting this to null lets initRedPoint fetch again after the next login.
		redPointObj = null;
		MobclickAgent.onProfileSignOff();
		if (TabActivity.getInstanse() != null) {
			TabActivity.getInstanse().doLoginOut();
		}
	}

	/**
	 * 移除小红点
	 * 
	 * @param key
	 */
	public void removeRedPointByKey(String key) {
		if (redPointObj != null) {
			if (redPointObj.containsKey(key))
				redPointObj.remove(key);
			// Only the badge group that the key belongs to is refreshed; other keys are just
			// dropped from the object.
			if (key.equals("tab_near") || key.equals("tab_my")) {
				TabActivity.getInstanse().updateTabRedPoin();
			}
			if (key.equals("msg_about_me") || key.equals("msg_notify")
					|| key.equals("msg_friend_dt")) {
				TabActivity.getInstanse().updateTabMsgRedPoint();
			}
		}
	}

	/**
	 * 更新用户资料并存储到本地缓存
	 */
	public void updateUserData(String key, String value) {
		// Edits the stored JSON and passes it to doLogin, which writes it again, parses it and
		// repeats the push, analytics and red-point steps.
		if (!StrUtil.isEmpty(userInfo.getUid())) {
			JSONObject saveData = JSON.parseObject(SharePrefenceUtil
					.defaultCenter().getValueForKey("userInfo"));
			JSONObject data = saveData.getJSONObject("data");
			if ("bind".equals(key)) {
				// The value goes in as a raw string; userInfo reads "bind" with getString and
				// parses it, so JSON text is expected.
				data.put("bind", value);
			} else if ("user".equals(key)) {
				JSONObject userJo = data.getJSONObject("user");
				// Key "user" changes only bdmobile, which drives the phone binding built in
				// userInfo.
				userJo.put("bdmobile", value);
				data.put("user", userJo);
			} else if ("avatar".equals(key)) {
				JSONObject userJo = data.getJSONObject("user");
				userJo.put("avatar", value);
				data.put("user", userJo);
			}

			saveData.put("data", data);
			SharePrefenceUtil.defaultCenter().putKeyForValue(
					"userInfo", saveData.toString());
			doLogin(saveData);
		}
	}

}
