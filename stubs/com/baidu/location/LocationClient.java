// Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), which no
// registry serves. A device stand-in: start() hands the registered listeners, on the main thread,
// one fix: the device's last known position (android LocationManager: gps, network, passive), or
// else the one the JVM setting "standin.location" ("latitude,longitude") gives; with neither the
// listeners get null, as when locating fails. Coordinates are passed on as they come (no gcj02 shift).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER };
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = readLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		handler.post(deliver);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	private BDLocation readLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager != null) {
			for (String provider : PROVIDERS) {
				try {
					Location fix = manager.getLastKnownLocation(provider);
					if (fix != null) {
						return new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), fix.getBearing());
					}
				} catch (RuntimeException e) {
					// no permission or no such provider on this device
				}
			}
		}
		String setting = System.getProperty("standin.location");
		if (setting != null) {
			String[] parts = setting.split(",");
			try {
				return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), 0f, 0f);
			} catch (RuntimeException e) {
				// not "latitude,longitude"
			}
		}
		return null;
	}
}
