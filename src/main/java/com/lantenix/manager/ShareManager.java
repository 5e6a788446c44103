/*
 * Builds the share-page URL for a content item from the base URL, its ppid and its type. It hands
 * that URL, with the text, title and image, to ShareUtil, either for the general share panel or
 * for one platform directly.
 */
package com.lantenix.manager;

import android.content.Context;

import com.lantenix.net.NetRequest;
import com.lantenix.util.ShareUtil;

/**
 * 旧版的分享：交给 ShareUtil 的分享面板，链接是这条内容的分享页
 */
public class ShareManager {

	private static ShareManager instance;

	public static synchronized ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}

	private static String pageUrl(String ppid, String type) {
		// For example, ppid 12 and type 3 give the base URL followed by
		// share.html?do=page&ppid=12&type=3. The values are inserted as given.
		return NetRequest.baseUrl() + "share.html?do=page&ppid=" + ppid + "&type=" + type;
	}

	public void share(Context context, String ppid, String content, String image, String title, String type, String disname) {
		ShareUtil.share(context, content, title, image, pageUrl(ppid, type), "", "");
	}

	public void share(Context context, String ppid, String content, String image, String title, String type, String audio,
			String disname) {
		// The audio argument is dropped, so this overload behaves like the shorter one.
		share(context, ppid, content, image, title, type, disname);
	}

	/**
	 * 直接分享到微信朋友圈
	 */
	public void shareToFriendZone(Context context, String ppid, String content, String image, String title, String type,
			String audio, String disname) {
		ShareUtil.shareDan(context, content, title, image, pageUrl(ppid, type), "WechatMoments", "");
	}
}
