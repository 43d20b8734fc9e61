/*
 * Runnable that shows a fixed long toast on the list activity; unlike its siblings, it does not
 * notify the list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongChengNotLoggedInToast implements Runnable {
	TongChengNotLoggedInToast(Tong_cheng_bang_list txlActivityList) {
		this.list = txlActivityList;
	}

	final Tong_cheng_bang_list list;

	public final void run() {
		Toast.makeText(list, "没有登录或登录超时",
				Toast.LENGTH_LONG).show();
	}

}
