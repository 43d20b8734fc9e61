/*
 * Shows a long "没有登录或登录超时" (not logged in or login expired) toast on Tong_cheng_bang_list; it does
 * not call notifyDataChanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ListNotLoggedInDismiss implements Runnable {
	final Tong_cheng_bang_list list;
	ListNotLoggedInDismiss(Tong_cheng_bang_list list) {
		this.list = list;
	}

	@Override
	public final void run() {
		Toast.makeText(list, "没有登录或登录超时", 1).show();
	}
}
