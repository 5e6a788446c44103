package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb: the stored account of a platform. No sign-in ever
 * succeeds here, so it holds no account: no token, user or icon, nothing expiring.
 */
public class PlatformDb {

	public String getToken() {
		return null;
	}

	public String getUserId() {
		return null;
	}

	public String getUserName() {
		return null;
	}

	public String getUserIcon() {
		return null;
	}

	public String getUserGender() {
		return null;
	}

	public long getExpiresIn() {
		return 0;
	}

	public long getExpiresTime() {
		return 0;
	}
}
