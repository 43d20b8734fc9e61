/*
 * Behaves like the network-down toast: it shows a short network-unavailable message on the hot
 * bang list, then calls refreshDone to end the refresh state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangHotBangListNetworkUnavailableToast implements Runnable {

    GuangChangHotBangListNetworkUnavailableToast(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list, "网络不可用", Toast.LENGTH_SHORT).show();
		list.refreshDone();
	}
	final GuangChang_hot_bang_list list;
}
