/*
 * Shows any given message as a long toast on Tong_cheng_bang_list, then calls notifyDataChanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListMessageDismiss implements Runnable {
	private final String message;
	final Tong_cheng_bang_list list;
	ListMessageDismiss(Tong_cheng_bang_list list, String message) {
		this.list = list;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(list, this.message, 1).show();
		list.notifyDataChanged();
	}
}
