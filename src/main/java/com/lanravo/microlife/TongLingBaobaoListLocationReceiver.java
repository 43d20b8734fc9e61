/*
 * Location callback that stores the received fix on the list, stops the location client, and
 * starts a thread that loads data for that fix.
 */
package com.lanravo.microlife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class TongLingBaobaoListLocationReceiver implements BDLocationListener {
	final Tong_ling_baobao_list list;

	public TongLingBaobaoListLocationReceiver(Tong_ling_baobao_list list) {
		this.list = list;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		list.location = location;
		list.locationClient.stop();
		new Thread(new LocationLoadTask(this)).start();
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}
