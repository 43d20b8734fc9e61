/*
 * Receives location fixes for the login screen: a non-null fix stops the owner's location client
 * and is stored as its location, and POI callbacks are ignored.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 获取定位监听
 */
public final class BaiduLocationListener implements BDLocationListener {
	final Login owner;

	public BaiduLocationListener(Login owner) {
        this.owner = owner;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location != null) {
			owner.locationClient.stop();
            owner.location = location;
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}
