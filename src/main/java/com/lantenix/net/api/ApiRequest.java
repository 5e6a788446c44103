/*
 * Singleton of star-page requests: the index, cities, cameramen, levels and exchanges. The last
 * three parse their data through an IResultHandler instead of a raw listener.
 */
package com.lantenix.net.api;

import com.lantenix.model.find.dh.ScoremallGoodsEntity;
import com.lantenix.model.find.dh.StarMyScoreEntity;
import com.lantenix.model.find.dh.StarsInfo;
import com.lantenix.net.IResultHandler;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

/**
 * 明星：摄影师的城市和名单，明星等级与积分兑换
 */
public class ApiRequest {

	private static ApiRequest instance;

	public static synchronized ApiRequest getInstance() {
		if (instance == null) {
			instance = new ApiRequest();
		}
		return instance;
	}

	/**
	 * 发现页的 Star：摄影师(camera)和明星宠物(dc)
	 */
	public NetRequest request(String limit, String page, JsonResponseListener l, Object owner) {
		// limit goes out as page_limit.
		return Req.get("star.html?do=index", owner, l, "page_limit", limit, "page", page);
	}

	public NetRequest requestCities(JsonResponseListener l, Object owner) {
		return Req.get("star.html?do=cities", owner, l);
	}

	public NetRequest requestCameramen(String limit, String page, String cityId, JsonResponseListener l, Object owner) {
		// cityId goes out as city_id.
		return Req.get("star.html?do=cameramen", owner, l, "page_limit", limit, "page", page, "city_id", cityId);
	}

	public NetRequest getStarsInfo(IResultHandler handler, Object owner) {
		// parsing with list false turns data into one StarsInfo object.
		return Req.get("star.html?do=levels", owner, handler.parsing(StarsInfo.class, false));
	}

	public NetRequest getStarLevels(IResultHandler handler, Object owner) {
		// Alias of getStarsInfo.
		return getStarsInfo(handler, owner);
	}

	public NetRequest getExchangeGoods(String level, String page, String limit, IResultHandler handler, Object owner) {
		// parsing with list true turns data.list into a list of ScoremallGoodsEntity.
		return Req.get("star.html?do=goods", owner, handler.parsing(ScoremallGoodsEntity.class, true), "level", level,
				"page", page, "page_limit", limit);
	}

	public NetRequest getMyExchanges(String uid, String page, String limit, IResultHandler handler, Object owner) {
		// parsing with list true turns data.list into a list of StarMyScoreEntity.
		return Req.get("star.html?do=myexchanges", owner, handler.parsing(StarMyScoreEntity.class, true), "uid", uid,
				"page", page, "page_limit", limit);
	}
}
