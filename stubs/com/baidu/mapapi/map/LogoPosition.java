package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu map's LogoPosition: where the map shows its logo.
 */
public enum LogoPosition {
	logoPostionleftBottom, logoPostionleftTop, logoPostionCenterBottom, logoPostionCenterTop, logoPostionRightBottom, logoPostionRightTop
}
