/*
 * Singleton of partner, pet, health, PK and recommendation requests. Most calls issue a GET with
 * their arguments as named fields, where the owner gives the context. Others delegate to
 * FriendApi, PetApi, PkApi or AppUpdateRequest, and some are aliases of others. submitPetInfo
 * builds a NetRequest2 so the photo is uploaded as a file.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.request.FriendApi;
import com.lantenix.net.request.PetApi;

/**
 * 伙伴、宠物、健康、PK 与推荐
 */
public class ApiClient {

	private static ApiClient instance;

	public static synchronized ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	/**
	 * 好友列表：当前的 friend.html?do=getfriendlist(scope "friends" 为互相关注，否则全部)
	 */
	public NetRequest getFriendList(String uid, String scope, String type, String page, String limit, JsonResponseListener l,
			Object owner) {
		// scope "friends" maps to 2, any other value, null included, to 0; type is ignored and the
		// keyword is always empty. page and limit must be numeric strings, since Integer.parseInt
		// throws NumberFormatException otherwise. Example: page "2" and limit "20" ask for the
		// second page of 20.
		return FriendApi.searchFriendList(Req.context(owner), uid, "friends".equals(scope) ? 2 : 0, Integer.parseInt(page),
				Integer.parseInt(limit), "", l);
	}

	public NetRequest getFriends(String uid, String scope, String type, String page, String limit, JsonResponseListener l,
			Object owner) {
		// Alias of getFriendList.
		return getFriendList(uid, scope, type, page, limit, l, owner);
	}

	public NetRequest getRecommend(String type, JsonResponseListener l, Object owner) {
		// Only type is sent, with no paging fields.
		return Req.get("friend.html?do=recommend", owner, l, "type", type);
	}

	public NetRequest getRecommendPets(String pid, JsonResponseListener l, Object owner) {
		return Req.get("pet.html?do=recommend", owner, l, "pid", pid);
	}

	public NetRequest getUserProfile(String uid, JsonResponseListener l, Object owner) {
		// Asks AppUpdateRequest for the profile with withPets set to "1".
		return AppUpdateRequest.getInstance().getUserInfo(uid, "1", l, owner);
	}

	/**
	 * 品种：当前的 pet.html?do=getpettype
	 */
	public NetRequest requestBreeds(String pttype, JsonResponseListener l, Object owner) {
		// Delegates to PetApi with the owner's context.
		return PetApi.getPetTypes(Req.context(owner), pttype, l);
	}

	public NetRequest requestItems(String type, JsonResponseListener l, Object owner) {
		return Req.get("pet.html?do=items", owner, l, "type", type);
	}

	public NetRequest requestPetDetail(String pid, JsonResponseListener l, Object owner) {
		// Delegates to PetApi with the owner's context.
		return PetApi.getPetData(Req.context(owner), pid, l);
	}

	public NetRequest deletePet(String pid, JsonResponseListener l, Object owner) {
		// Delegates to PetApi with the owner's context.
		return PetApi.deletePet(Req.context(owner), pid, l);
	}

	public NetRequest requestAlbumList(String pid, String albumId, String albumName, String page, String limit, String type,
			String withPhotos, JsonResponseListener l, Object owner) {
		// withPhotos goes out as the field photos.
		return Req.get("pet.html?do=album", owner, l, "pid", pid, "album_id", albumId, "album_name", albumName, "page", page,
				"page_limit", limit, "type", type, "photos", withPhotos);
	}

	public NetRequest requestPhotoTimeline(String pid, String ownerUid, String uid, String page, String limit, String withPhotos,
			JsonResponseListener l, Object owner) {
		// withPhotos goes out as the field photos, and ownerUid as owner_uid.
		return Req.get("pet.html?do=timeline", owner, l, "pid", pid, "owner_uid", ownerUid, "uid", uid, "page", page,
				"page_limit", limit, "photos", withPhotos);
	}

	public NetRequest requestPetRecord(String pid, String year, String month, String page, String limit, String type,
			JsonResponseListener l, Object owner) {
		// year and month go out as separate fields.
		return Req.get("pet.html?do=record", owner, l, "pid", pid, "year", year, "month", month, "page", page,
				"page_limit", limit, "type", type);
	}

	public NetRequest requestPetStory(String pid, String year, String month, String page, String limit, String type,
			String timeline, JsonResponseListener l, Object owner) {
		// timeline is sent as its own field next to the paging fields.
		return Req.get("pet.html?do=story", owner, l, "pid", pid, "year", year, "month", month, "page", page,
				"page_limit", limit, "type", type, "timeline", timeline);
	}

	public NetRequest getHealthData(String pid, JsonResponseListener l, Object owner) {
		return Req.get("health.html?do=data", owner, l, "pid", pid);
	}

	public NetRequest getHealthRecords(String pid, String type, JsonResponseListener l, Object owner) {
		return Req.get("health.html?do=records", owner, l, "pid", pid, "type", type);
	}

	public NetRequest loadPkItems(JsonResponseListener l, Object owner) {
		return Req.get("pk.html?do=home", owner, l);
	}

	public NetRequest loadPkDetail(String pkid, JsonResponseListener l, Object owner) {
		// Delegates to PkApi.
		return PkApi.getInstance().getPkInfo(pkid, l, owner);
	}

	public NetRequest loadPkList(String page, String limit, JsonResponseListener l, Object owner) {
		// Delegates to PkApi with null and an empty string for its first two arguments.
		return PkApi.getInstance().getPkList(null, "", page, limit, l, owner);
	}

	public NetRequest loadApplyDetail(String applyId, JsonResponseListener l, Object owner) {
		return Req.get("pk.html?do=apply", owner, l, "apply_id", applyId);
	}

	/**
	 * 给这个参赛作品投票的伙伴
	 */
	public NetRequest loadApplyFriends(String applyId, String page, String limit, JsonResponseListener l, Object owner) {
		return Req.get("pk.html?do=supporters", owner, l, "apply_id", applyId, "page", page, "page_limit", limit);
	}

	/**
	 * 保存宠物资料：action "save" 为新宠物(当前的 pet.html?do=add)，否则改 pid 这只
	 */
	public NetRequest2 submitPetInfo(String action, String pid, String petname, String type, String status, String sex,
			String birth, String photo, String character, String like, String dislike, JsonResponseListener l) {
		// Example: action "save" posts to pet.html?do=add, anything else posts to
		// pet.html?do=edit. pid is sent either way. photo is passed as the file params, so
		// NetRequest2 uploads it alongside the other fields.
		return new NetRequest2("save".equals(action) ? "pet.html?do=add" : "pet.html?do=edit", Req.params("pid", pid,
				"petname", petname, "type", type, "status", status, "sex", sex, "birth", birth, "character", character,
				"like", like, "dislike", dislike), Req.params("photo", photo), l);
	}
}
