package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu map's MyLocationData: the user's position for the map to show (the
 * stand-in map shows none).
 */
public class MyLocationData {

	public static class Builder {

		public Builder latitude(double latitude) {
			return this;
		}

		public Builder longitude(double longitude) {
			return this;
		}

		public Builder accuracy(float accuracy) {
			return this;
		}

		public Builder direction(float direction) {
			return this;
		}

		/**
		 * Every value set is dropped; the real builder keeps them.
		 */
		public MyLocationData build() {
			return new MyLocationData();
		}
	}
}
