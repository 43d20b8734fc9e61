/*
 * Handles Baidu location fixes for the nearby screen. A null fix shows the refresh button and
 * hides the list. A real fix stops the location client, stores the fix on the host and starts a
 * LocationDoneRunnable thread to fetch nearby users.
 */
package com.lanravo.microlife;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class FuJinLaMaLocationReceiver implements BDLocationListener {
	final Fu_jin_la_ma host;

	public FuJinLaMaLocationReceiver(final Fu_jin_la_ma host) {
		this.host = host;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location == null) {
			host.refreshButton.setVisibility(View.VISIBLE);
			host.sameAgeListView.setVisibility(View.GONE);
		} else {
			host.locationClient.stop();
			host.location = location;
			new Thread(new LocationDoneRunnable(this)).start();
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}
