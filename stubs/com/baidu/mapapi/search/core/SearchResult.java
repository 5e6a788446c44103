package com.baidu.mapapi.search.core;

/**
 * Stand-in for Baidu search's SearchResult: how a search ended.
 */
public class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR, PERMISSION_UNFINISHED
	}

	public ERRORNO error;
}
