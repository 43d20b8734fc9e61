package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class LocationReceiver3 implements BDLocationListener {
    final RegisterDetails details;

    public LocationReceiver3(RegisterDetails details) {
        this.details = details;
    }

    @Override
	public final void onReceiveLocation(BDLocation bdlocation) {
        this.details.location = bdlocation;
        this.details.locationClient.stop();
    }

    @Override
	public final void onReceivePoi(BDLocation bdlocation) {
    }
}
