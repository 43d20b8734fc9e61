/*
 * Shows a short network-busy toast on Tong_cheng_bang_list, then calls its notifyDataChanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListBusyDismiss implements Runnable {
	final Tong_cheng_bang_list list;
	ListBusyDismiss(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public final void run() {
		Toast.makeText(list, "网络繁忙,请稍后再试!", 0).show();
		list.notifyDataChanged();
	}
}
