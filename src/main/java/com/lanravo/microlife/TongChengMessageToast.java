/*
 * Runnable that shows the given message as a long toast on the list activity, then calls
 * notifyDataChanged on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongChengMessageToast implements Runnable {
	private final String message;

	TongChengMessageToast(Tong_cheng_bang_list txlActivityList, String message) {
		this.list = txlActivityList;
		this.message = message;
	}

	final Tong_cheng_bang_list list;

	public final void run() {
		Toast.makeText(list, message,
				Toast.LENGTH_LONG).show();
		list.notifyDataChanged();
	}

}
