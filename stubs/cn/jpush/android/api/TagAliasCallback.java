package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush: told how setting an alias or tags ended (0 when set).
 */
public interface TagAliasCallback {
	void gotResult(int responseCode, String alias, Set<String> tags);
}
