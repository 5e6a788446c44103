package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stand-in for JPush's entry point. It reaches no server: setting an alias or tags answers, on
 * the main thread, the code NOT_AUTHORIZED (JPush's "invalid AppKey") with what was given.
 */
public class JPushInterface {

	/** The intent extra of a push notification that holds its custom data. */
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final int NOT_AUTHORIZED = 1008;

	/**
	 * Empty here; the real SDK counts app usage on these calls.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		answer(alias, null, callback);
	}

	public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
		answer(null, tags, callback);
	}

	private static void answer(final String alias, final Set<String> tags, final TagAliasCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.gotResult(NOT_AUTHORIZED, alias, tags);
			}
		});
	}
}
