/*
 * Lazily created holder of the app's single xUtils DbUtils database. It is opened with the
 * application context when the instance is first requested, so the application must already exist.
 */
package com.lantenix.manager;

import com.lantenix.LanteNixApplication;
import com.lidroid.xutils.DbUtils;

/**
 * 持有本地数据库(xUtils)
 */
public class DatabaseManager {

	private static DatabaseManager instance;
	private final DbUtils dbUtils = DbUtils.create(LanteNixApplication.getAppContext());

	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();
		}
		return instance;
	}

	public DbUtils getDbUtils() {
		return dbUtils;
	}
}
