package com.baidu.location;

/**
 * Stand-in for Baidu location: told each position a LocationClient finds.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
