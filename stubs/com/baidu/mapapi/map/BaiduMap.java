package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu map's BaiduMap: the state of a MapView (centre, zoom, overlays), drawn by
 * nothing. A status change is told to the status listener on the main thread.
 */
public class BaiduMap {

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView view;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private LatLng target = new LatLng(39.915, 116.404);
	private float zoom = 12;
	private OnMapStatusChangeListener statusListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMyLocationData(MyLocationData data) {
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		overlays.add(overlay);
		overlay.map = overlays;
		return overlay;
	}

	public void clear() {
		overlays.clear();
	}

	public MapStatus getMapStatus() {
		return new MapStatus(target, zoom, new Point(view.getWidth() / 2, view.getHeight() / 2));
	}

	public Projection getProjection() {
		return new Projection(getMapStatus());
	}

	/**
	 * Applied at once, with start, change and finish told in one posted run; the real map animates
	 * and reports during the move.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		final MapStatus start = getMapStatus();
		if (update.target != null) {
			target = update.target;
		}
		if (update.zoom != null) {
			zoom = update.zoom;
		}
		final OnMapStatusChangeListener l = statusListener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					l.onMapStatusChangeStart(start);
					l.onMapStatusChange(getMapStatus());
					l.onMapStatusChangeFinish(getMapStatus());
				}
			});
		}
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusListener = listener;
	}

	/**
	 * The listener is dropped, so no marker click is ever reported, unlike the real BaiduMap.
	 */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
	}
}
