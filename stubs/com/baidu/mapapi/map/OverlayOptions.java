package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu map's OverlayOptions: what BaiduMap.addOverlay puts on the map.
 */
public abstract class OverlayOptions {

	abstract Overlay createOverlay();
}
