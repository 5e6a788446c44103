/*
 * Presents the login held by XUserMannager as a UserEntity. getCurrentUser rebuilds that entity
 * only when XUserMannager hands back a different MD_UserInfo object, and otherwise returns the
 * cached one. Writes go back into XUserMannager's stored JSON under data.user and data.bind.
 * Conversion also copies the pets into the local pet table through DBPetHelper.
 */
package com.lantenix.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.user.MD_Bind;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.db.DBMsgHelper;
import com.lantenix.db.DBPetHelper;
import com.lantenix.db.model.DBMsgEntity;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.model.QQWeiBoEntity;
import com.lantenix.model.UserEntity;
import com.lantenix.model.XmppEntity;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

/**
 * 旧版的当前用户：登录状态就是 XUserMannager 的，这里只把它的用户换成旧界面读的 UserEntity
 */
public class UserManager {

	private static UserManager instance;
	/**
	 * The MD_UserInfo that the cached entity was built from, compared by identity to detect a new
	 * login.
	 */
	private MD_UserInfo shown;
	private UserEntity user;

	public static synchronized UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	/**
	 * 已登录的用户，没登录时为 null；同一次登录返回同一个对象，界面对它的修改保留到重新登录
	 */
	public UserEntity getCurrentUser() {
		MD_UserInfo info = XUserMannager.getInstance().getUserInfo();
		// No info or an empty uid counts as logged out and drops the cache, so a later login
		// always rebuilds the entity.
		if (info == null || StrUtil.isEmpty(info.getUid())) {
			shown = null;
			user = null;
		} else if (info != shown) {
			shown = info;
			user = toEntity(info);
		}
		return user;
	}

	public UserEntity getUser() {
		return getCurrentUser();
	}

	public UserEntity getUserInfo() {
		return getCurrentUser();
	}

	public UserEntity getUserDetail() {
		return getCurrentUser();
	}

	/**
	 * null 即退出登录；否则把昵称、头像、性别写进 XUserMannager 存的登录资料
	 */
	public void setCurrentUser(UserEntity entity) {
		JSONObject saved = XUserMannager.getInstance().getUserInfoObj();
		// A null entity and missing stored login data both end in a logout.
		if (entity == null || saved == null) {
			XUserMannager.getInstance().logout();
			return;
		}
		JSONObject u = saved.getJSONObject("data").getJSONObject("user");
		u.put("nickname", entity.nickName);
		u.put("avatar", entity.avater);
		u.put("gender", entity.gender);
		// Saves by running doLogin again with the edited JSON. Only the nickname, avatar and
		// gender are copied; other entity fields are not written back.
		XUserMannager.getInstance().doLogin(saved);
	}

	public void setUser(UserEntity entity) {
		setCurrentUser(entity);
	}

	/**
	 * 主宠(没有主宠时第一只)
	 */
	public DBPetEntity getCurrentPet() {
		UserEntity u = getCurrentUser();
		// Takes the first pet in the order the login data lists them.
		if (u == null || u.getPetList().isEmpty()) {
			return null;
		}
		return u.getPetList().get(0);
	}

	public DBPetEntity getPetInfo() {
		return getCurrentPet();
	}

	public DBMsgEntity getMsgInfo() {
		UserEntity u = getCurrentUser();
		return u == null ? null : DBMsgHelper.getMsgEntityByUid(u.uid);
	}

	/**
	 * 绑定微博/QQ 后(两者为服务器给的绑定 json)，存进登录资料的 bind
	 */
	public void updateBind(String weibo, String qq) {
		if (getCurrentUser() == null) {
			return;
		}
		// An existing bind object is reused when present, so its other keys are kept. weibo and qq
		// are parsed as JSON and replace any earlier values.
		JSONObject bind = XUserMannager.getInstance().getUserInfoObj().getJSONObject("data").getJSONObject("bind");
		bind = bind == null ? new JSONObject() : bind;
		bind.put("weibo", JSON.parse(weibo));
		bind.put("qq", JSON.parse(qq));
		XUserMannager.getInstance().updateUserData("bind", bind.toJSONString());
	}

	private static UserEntity toEntity(MD_UserInfo info) {
		UserEntity u = new UserEntity();
		u.uid = info.getUid();
		u.nickName = info.getNickname();
		// The username is read from the raw JSON under data.user rather than from MD_UserInfo.
		u.userName = XUserMannager.getInstance().getUserInfoObj().getJSONObject("data").getJSONObject("user").getString("username");
		u.avater = info.getAvatar();
		u.gender = info.getGender();
		u.level = info.getLevel();
		u.bdMobile = info.getBdmobile();
		u.setQq(toBind(info.getQqBind()));
		u.setWeiBo(toBind(info.getWeiboBind()));
		XmppEntity xmpp = new XmppEntity();
		// The XMPP server comes from the lantenix.xmpp system property in host:port form. A value
		// without a colon keeps port 5222, so im.host gives host im.host and port 5222.
		String[] address = System.getProperty("lantenix.xmpp", "localhost:5222").split(":");
		xmpp.setServer(address[0]);
		xmpp.setHost(address[0]);
		xmpp.setPort(address.length > 1 ? address[1] : "5222");
		u.setXmpp(xmpp);
		ArrayList<DBPetEntity> pets = new ArrayList<DBPetEntity>();
		if (info.getPets() != null) {
			for (MD_PetInfo p : info.getPets()) {
				DBPetEntity pet = new DBPetEntity();
				pet.setPid(p.getPid());
				pet.setUid(info.getUid());
				pet.setPetname(p.getPetname());
				pet.setPhoto(p.getPhoto());
				pet.setSex(p.getSex());
				pet.setAge(p.getAge());
				pet.setType_name(p.getType_name());
				// is_main is stored on the entity in its string form.
				pet.setIsmain(String.valueOf(p.getIs_main()));
				pets.add(pet);
			}
		}
		u.setPetList(pets);
		// Runs on every rebuild, so the local table follows the pets of the latest login.
		DBPetHelper.saveOrUpdatePetList(pets); // the older screens look the user's pets up there
		return u;
	}

	private static QQWeiBoEntity toBind(MD_Bind bind) {
		// Converts by round-tripping through JSON, so fields are matched by name between the two
		// types.
		return bind == null ? null : JSON.parseObject(JSON.toJSONString(bind), QQWeiBoEntity.class);
	}
}
