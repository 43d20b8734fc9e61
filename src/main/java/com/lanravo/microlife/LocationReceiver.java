/*
 * Baidu location listener: on a non-null fix it stops the activity's client, stores the fix, then
 * calls loadList(true) and hideLoading on a new thread.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class LocationReceiver implements BDLocationListener {
	final GuangChang_member_list outerActivity;

	public LocationReceiver(GuangChang_member_list _activity) {
		outerActivity = _activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation bdLocation) {
		// A null location is ignored, so the client keeps running and no load starts.
		if (bdLocation != null) {
			outerActivity.locationClient.stop();
			outerActivity.location = bdLocation;
			new Thread(new LocationUpdateTask(this)).start();
		}
	}

	@Override
	public final void onReceivePoi(BDLocation bdLocation) {
	}
}
