package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu search's PoiCitySearchOption: what to look for in a city (the stand-in
 * search answers without looking).
 */
public class PoiCitySearchOption {

	public PoiCitySearchOption city(String city) {
		return this;
	}

	public PoiCitySearchOption keyword(String keyword) {
		return this;
	}

	public PoiCitySearchOption pageCapacity(int pageCapacity) {
		return this;
	}

	public PoiCitySearchOption pageNum(int pageNum) {
		return this;
	}
}
