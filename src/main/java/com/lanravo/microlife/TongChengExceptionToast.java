/*
 * Runnable that toasts an exception's message on the list activity, or fixed text when the message
 * is null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongChengExceptionToast implements Runnable {
	private final Exception e;

	TongChengExceptionToast(Tong_cheng_bang_list txlActivityList, Exception e) {
		this.list = txlActivityList;
		this.e = e;
	}

	final Tong_cheng_bang_list list;

	public final void run() {
		if (e.getMessage()==null || e.getMessage().toString()==null) {
			Toast.makeText(list, "请求失败",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(list,
					e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		// This runs on both paths, so the list is notified even after an error.
		list.notifyDataChanged();
	}

}
