/*
 * Shows a long not-logged-in or login-timed-out toast on the hot bang list without ending its
 * refresh state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NoLoginToast implements Runnable {

    NoLoginToast(GuangChang_hot_bang_list list) {
        this.list = list;
    }

	@Override
	public void run() {
		Toast.makeText(list, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
	final GuangChang_hot_bang_list list;
}
