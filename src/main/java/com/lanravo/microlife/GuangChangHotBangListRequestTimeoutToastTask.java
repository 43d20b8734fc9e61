package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a request-timeout toast and ends the refresh, unlike GuangChangHotBangListRequestTimeoutToast, which leaves it
 * running.
 */
final class GuangChangHotBangListRequestTimeoutToastTask implements Runnable {

    GuangChangHotBangListRequestTimeoutToastTask(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list, "请求超时", Toast.LENGTH_LONG).show();
		list.refreshDone();
	}
	final GuangChang_hot_bang_list list;
}
