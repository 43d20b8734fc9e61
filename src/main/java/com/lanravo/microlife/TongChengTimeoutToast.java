/*
 * Runnable that shows a fixed long toast on the list activity, then calls notifyDataChanged on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongChengTimeoutToast implements Runnable {
	TongChengTimeoutToast(Tong_cheng_bang_list txlActivityList) {
		this.list = txlActivityList;
	}

	final Tong_cheng_bang_list list;

	public final void run() {
		Toast.makeText(list, "请求超时",
				Toast.LENGTH_LONG).show();
		list.notifyDataChanged();
	}

}
