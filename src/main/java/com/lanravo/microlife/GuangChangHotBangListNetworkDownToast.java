/*
 * Shows a short network-unavailable toast on the hot bang list, then calls refreshDone so the list
 * stops showing its refresh state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangHotBangListNetworkDownToast implements Runnable {

    GuangChangHotBangListNetworkDownToast(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list, "网络不可用", Toast.LENGTH_SHORT).show();
		list.refreshDone();
	}
	final GuangChang_hot_bang_list list;
}
