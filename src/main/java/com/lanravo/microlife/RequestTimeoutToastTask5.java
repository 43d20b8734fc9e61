package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a request-timeout toast and ends the refresh, unlike RequestTimeoutToast4, which leaves it
 * running.
 */
final class RequestTimeoutToastTask5 implements Runnable {

    RequestTimeoutToastTask5(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list, "请求超时", Toast.LENGTH_LONG).show();
		list.refreshDone();
	}
	final GuangChang_hot_bang_list list;
}
