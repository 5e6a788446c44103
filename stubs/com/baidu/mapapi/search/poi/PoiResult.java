package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu search's PoiResult: one page of places found.
 */
public class PoiResult extends SearchResult {

	public List<PoiInfo> getAllPoi() {
		return new ArrayList<PoiInfo>();
	}

	public int getTotalPageNum() {
		return 0;
	}
}
