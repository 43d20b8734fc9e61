/*
 * Receives the device location for SelectCity and keeps it in selectCity.location. When a fix
 * arrives, it starts a background thread to turn the coordinates into a city; when none arrives,
 * it shows that the location could not be found. The location client is stopped after the first
 * callback either way.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class CityLocationListener implements BDLocationListener {
	final SelectCity selectCity;

	public CityLocationListener(SelectCity select) {
		this.selectCity = select;
	}

	public final void onReceiveLocation(BDLocation bdLocation) {
		this.selectCity.location = bdLocation;
		if (this.selectCity.location != null) {
			// Replaces the location view's click handler with one that does nothing.
			this.selectCity.locationView.setOnClickListener(new NoOpClickListener(this));
			new Thread(new LocateCityRunnable(this)).start();
		} else {
			this.selectCity.locationView.setText("查询不到我的位置");
		}
		// Stopping here makes location a single request: no more callbacks arrive unless the
		// client is started again.
		this.selectCity.locationClient.stop();
	}

	public final void onReceivePoi(BDLocation bdLocation) {
	}
}
