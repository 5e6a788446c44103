/*
 * Gives every helper subclass one shared static DbUtils, fetched from DatabaseManager when the
 * class loads.
 */
package com.lantenix.db;

import com.lantenix.manager.DatabaseManager;
import com.lidroid.xutils.DbUtils;

public class BaseDBHelper {
	
	protected static final DbUtils dbUtils = DatabaseManager.getInstance().getDbUtils();
	
}
