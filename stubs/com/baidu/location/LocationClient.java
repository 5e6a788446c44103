package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu location's LocationClient. It reaches no server and reads no sensor: the
 * position comes only from the setting (system property) "location.fixed", which a test or the
 * start sets as "latitude,longitude,city,district,address". Unset, it reports nothing.
 * Started, it reports on the main thread at once and then every scan span (when 1000 ms or
 * more); requestLocation() reports once more.
 */
public class LocationClient {

	public static final String SETTING = "location.fixed";

	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			BDLocation location = fixedLocation();
			if (location != null) {
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					l.onReceiveLocation(location);
				}
			}
		}
	};

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (started && option.scanSpan >= 1000) {
				report.run();
				main.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	static BDLocation fixedLocation() {
		String setting = System.getProperty(SETTING);
		if (setting == null || setting.length() == 0) {
			return null;
		}
		// The real client gets positions from its service; here three commas of padding and the -1
		// limit give at least five parts, so "39.9,116.4" leaves city, district and address empty,
		// while a latitude or longitude that is not a number throws NumberFormatException.
		String[] p = (setting + ",,,").split(",", -1);
		BDLocation location = new BDLocation();
		location.latitude = Double.parseDouble(p[0].trim());
		location.longitude = Double.parseDouble(p[1].trim());
		location.city = p[2];
		location.district = p[3];
		location.addrStr = p[4];
		return location;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			main.post(report);
			main.postDelayed(tick, Math.max(1000, option.scanSpan));
		}
	}

	public void stop() {
		started = false;
		main.removeCallbacks(tick);
	}

	public boolean isStarted() {
		return started;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		main.post(report);
		return 0;
	}
}
