package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for Baidu search's PoiDetailResult: the details of one place.
 */
public class PoiDetailResult extends SearchResult {
}
