/*
 * Shows a message supplied by the caller as a long toast on the hot bang list, then calls
 * refreshDone so the list ends its refreshing state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangChangHotBangListShowMessageToast implements Runnable {

    GuangChangHotBangListShowMessageToast(GuangChang_hot_bang_list list, String message) {
        this.list = list;
        this.message = message;
    }

	@Override
	public void run() {
		Toast.makeText(list, message, Toast.LENGTH_LONG).show();
		list.refreshDone();
	}
	final GuangChang_hot_bang_list list;
	private final String message;
}
