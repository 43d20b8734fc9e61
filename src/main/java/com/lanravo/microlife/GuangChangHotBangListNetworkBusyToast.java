/*
 * Shows a short network-busy, try-again-later toast on the hot bang list, then calls refreshDone
 * to end its refresh state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangHotBangListNetworkBusyToast implements Runnable {

    GuangChangHotBangListNetworkBusyToast(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		list.refreshDone();
	}

	final GuangChang_hot_bang_list list;
}
