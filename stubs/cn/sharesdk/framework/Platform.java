package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (a sign-in and share service). Nothing here reaches the
 * service: authorize, showUser and share answer through the listener, on the main thread, with
 * an error "not authorized"; no account is ever valid.
 */
public abstract class Platform {

	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARING = 9;
	public static final int SHARE_WEBPAGE = 4;

	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	public abstract String getName();

	public PlatformDb getDb() {
		return db;
	}

	/**
	 * The flag is ignored here; in ShareSDK, true turns off sign-in through the platform's own
	 * app.
	 */
	public void SSOSetting(boolean disable) {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public boolean isAuthValid() {
		return false;
	}

	/**
	 * Does nothing here; ShareSDK deletes the platform's saved authorization.
	 */
	public void removeAccount(boolean removeCookie) {
	}

	public void authorize() {
		fail(ACTION_AUTHORIZING);
	}

	public void showUser(String account) {
		fail(ACTION_USER_INFOR);
	}

	public void share(ShareParams params) {
		fail(ACTION_SHARING);
	}

	private void fail(final int action) {
		final PlatformActionListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					l.onError(Platform.this, action, new Throwable(getName() + ": not authorized"));
				}
			});
		}
	}

	/** What to share; kept by name. */
	public static class ShareParams extends HashMap<String, Object> {

		private static final long serialVersionUID = 1L;

		public void setText(String text) {
			put("text", text);
		}

		public void setTitle(String title) {
			put("title", title);
		}

		public void setTitleUrl(String titleUrl) {
			put("titleUrl", titleUrl);
		}

		public void setImageUrl(String imageUrl) {
			put("imageUrl", imageUrl);
		}

		public void setUrl(String url) {
			put("url", url);
		}

		public void setSite(String site) {
			put("site", site);
		}

		public void setSiteUrl(String siteUrl) {
			put("siteUrl", siteUrl);
		}

		public void setShareType(int shareType) {
			put("shareType", shareType);
		}
	}
}
