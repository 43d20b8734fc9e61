/*
 * Baidu location callback for the hot bang list: on a non-null fix, it stops the location client,
 * stores the fix on the list and starts a thread that loads the data.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class LocationListener implements BDLocationListener {

    public LocationListener(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null location is ignored, so the client keeps running and no data is loaded.
		if(location != null)
        {
            list.locationClient.stop();
            list.location = location;
            new Thread(new LocationReadyTask(this)).start();
        }
	}

	@Override
	public void onReceivePoi(BDLocation arg0) {

	}
	final GuangChang_hot_bang_list list;
}
