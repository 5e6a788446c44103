package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu map's MarkerOptions: the position and image of a new marker.
 */
public class MarkerOptions extends OverlayOptions {

	public enum MarkerAnimateType {
		none, drop, grow
	}

	private LatLng position;
	private BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions animateType(MarkerAnimateType type) {
		return this;
	}

	public MarkerOptions zIndex(int zIndex) {
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		return this;
	}

	/**
	 * Only position and icon reach the Marker; the real one also keeps zIndex and draggable.
	 */
	@Override
	Overlay createOverlay() {
		return new Marker(position, icon);
	}
}
