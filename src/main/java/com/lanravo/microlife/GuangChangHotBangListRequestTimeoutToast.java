/*
 * Shows a long request-timed-out toast through the hot bang list's context field; it leaves the
 * list's refresh state as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangHotBangListRequestTimeoutToast implements Runnable {

    GuangChangHotBangListRequestTimeoutToast(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list.context, "请求超时", Toast.LENGTH_LONG).show();
	}
	final GuangChang_hot_bang_list list;
}
