package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for Baidu search's PoiSearch. It reaches no server: every search answers, on the main
 * thread, a result with the error PERMISSION_UNFINISHED (not authorized) and no places.
 */
public class PoiSearch {

	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		return answer();
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		return answer();
	}

	private boolean answer() {
		final OnGetPoiSearchResultListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					PoiResult result = new PoiResult();
					result.error = SearchResult.ERRORNO.PERMISSION_UNFINISHED;
					l.onGetPoiResult(result);
				}
			});
		}
		return true;
	}
}
