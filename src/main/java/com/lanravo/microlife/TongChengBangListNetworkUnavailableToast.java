/*
 * Shows a short "网络不可用" (network unavailable) toast on Tong_cheng_bang_list, then calls
 * notifyDataChanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongChengBangListNetworkUnavailableToast implements Runnable {
	final Tong_cheng_bang_list list;
	TongChengBangListNetworkUnavailableToast(Tong_cheng_bang_list list) {
		this.list = list;
	}
	
	@Override
	public final void run() {
		Toast.makeText(list, "网络不可用", 0).show();
		list.notifyDataChanged();
	}
}
