/*
 * Shows a long request-timeout toast on Tong_cheng_bang_list, then calls notifyDataChanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListTimeoutDismiss implements Runnable {
	final Tong_cheng_bang_list list;
	ListTimeoutDismiss(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public final void run() {
		Toast.makeText(list, "请求超时", 1).show();
		list.notifyDataChanged();
	}
}
