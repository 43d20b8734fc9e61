/*
 * Shows a long not-logged-in or login-timed-out toast through the list's context field; unlike the
 * network toasts, it does not call refreshDone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangHotBangListLoginTimeoutToast implements Runnable {

    GuangChangHotBangListLoginTimeoutToast(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list.context, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
	final GuangChang_hot_bang_list list;
}
