/*
 * Runnable that shows a fixed short toast on the list activity and then calls its
 * notifyDataChanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongChengNetworkBusyToast implements Runnable {
	TongChengNetworkBusyToast(Tong_cheng_bang_list txlActivityList) {
		this.list = txlActivityList;
	}

	final Tong_cheng_bang_list list;

	public final void run() {
		Toast.makeText(list, "网络繁忙,请稍后再试!",
				Toast.LENGTH_SHORT).show();
		list.notifyDataChanged();
	}

}
