package com.lantenix.util.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.channel.story.StoryAddItemActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.TimeUtil;

import java.io.IOException;
import java.util.ArrayList;

import lombok.SneakyThrows;

import org.codehaus.jackson.map.ObjectMapper;

public class StoryPreviewDataUtil {
	/**
	 * Prefix that marks a path as a local file; it is put before each content photo.
	 */
	public static final String NATIVEFLIE = "file://";

	/**
	 * Background music per template, indexed by template type minus one, so only types 1 to 3 can
	 * be looked up.
	 */
	static String music[] = {
			"http://audio.example/audio/2015/07/28/b/b8d708cc11f9bc6e5d4422e2122e07af.amr",
			"http://audio.example/audio/2015/07/28/b/b8d708cc11f9bc6e5d4422e2122e07af.amr",
			"http://audio.example/audio/2015/07/28/b/b8d708cc11f9bc6e5d4422e2122e07af.amr" };

	public static String getJson(String title, String backImg,
			ArrayList<BaseBean> contents) {

		MD_UserInfo userInfo = XUserMannager.getInstance().getUserInfo();

		JSONObject result = new JSONObject();
		JSONObject data = new JSONObject();

		data.put("title", title);

		data.put("addtime", TimeUtil.getNowDate(""));// 当前时间

		data.put("photo", "file://" + backImg);

		data.put("template", getTempLateObj(1));// 模板类型

		// Uses the main pet if one is set, else the first pet in the user's list, so the user must
		// have at least one pet when no main pet exists.
		MD_PetInfo info = XUserMannager.getInstance().getMainPet();
		if (info == null) {
			info = userInfo.getPets().get(0);
		}
		data.put("pid", info.getPid());// 宠物id
		data.put("disname", info.getPetname());

		// The user object carries the chosen pet's id, so the user and pet entries refer to the
		// same pet.
		data.put("user_info", getUserJsonObj(info.getPid()));
		data.put("pet_info", getPetJsonObj(info));
		data.put("content", getContentArray(contents));

		result.put("data", data);

		String json = result.toJSONString();
		AppLogUtil.log_i(StoryAddItemActivity.class.getSimpleName(), json);
		return json;
	}

	private static JSONObject getPetJsonObj(MD_PetInfo info) {
		JSONObject data = new JSONObject();
		data.put("pid", info.getPid());
		data.put("petname", info.getPetname());
		data.put("photo", info.getPhoto());
		data.put("type", info.getType());
		data.put("sex", info.getSex());
		data.put("ptname", info.getType_name());
		data.put("pttype", info.getPttype());

		return data;
	}

	private static JSONObject getTempLateObj(int type) {
		JSONObject data = new JSONObject();
		data.put("type", type);
		data.put("icon", "");
		// Type 1 selects music[0]; a type outside 1 to 3 throws ArrayIndexOutOfBoundsException.
		data.put("music", music[type - 1]);
		return data;
	}

	private static JSONObject getUserJsonObj(String pid) {
		MD_UserInfo user = XUserMannager.getInstance().getUserInfo();
		JSONObject data = new JSONObject();
		data.put("uid", user.getUid());
		data.put("nickname", user.getNickname());
		data.put("gender", user.getGender());
		data.put("avatar", user.getAvatar());
		data.put("pid", pid);
		data.put("rlstatus", user.getRlstatus());
		data.put("level", user.getLevel());
		data.put("address", user.getAddress());

		return data;

	}

	private static JSONArray getContentArray(ArrayList<BaseBean> list) {
		JSONArray arry = new JSONArray();
		int i = 1;
		for (BaseBean ti : list) {

			// Every element must be an MD_StoryItem, or the cast throws ClassCastException.
			MD_StoryItem item = (MD_StoryItem) ti;

			JSONObject data = new JSONObject();

			data.put("type", item.getType());

			// The index is one-based and sent as a string: the third item gets "3".
			data.put("index", String.valueOf(i));

			data.put("photo", NATIVEFLIE + item.getPhoto());

			data.put("photo_des", item.getPhoto_des());

			data.put("content", item.getContent());

			data.put("width", item.getWidth());

			data.put("height", item.getHeight());

			data.put("wearthType", item.getWearthType());

			arry.add(data);
			i++;
		}

		return arry;
	}

	/**
	 * SneakyThrows lets the IOException from Jackson propagate without a throws clause.
	 */
	@SneakyThrows
	public static <T> JSONObject objectToJson(T ts) {
		ObjectMapper mapper = new ObjectMapper();
		String jsonStr = null;
		try {
			jsonStr = mapper.writeValueAsString(ts);
		} catch (IOException e) {
			throw e;
		}

		return JSON.parseObject(jsonStr);
	}
}
