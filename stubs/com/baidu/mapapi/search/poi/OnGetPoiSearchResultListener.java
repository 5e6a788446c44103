package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu search: told the result of a PoiSearch.
 */
public interface OnGetPoiSearchResultListener {
	void onGetPoiResult(PoiResult result);

	void onGetPoiDetailResult(PoiDetailResult result);
}
