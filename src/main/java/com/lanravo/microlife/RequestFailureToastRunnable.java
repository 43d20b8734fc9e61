/*
 * Reports a failed request: it shows the exception message in a long Toast, or the fixed fallback
 * text when there is no message, then refreshes through updateList. It must run on a Looper
 * thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestFailureToastRunnable implements Runnable {
    RequestFailureToastRunnable(Tong_ling_baobao_list tongLingBaobaoList, Exception pExc) {
		this.owner = tongLingBaobaoList;
        this.error = pExc;
	}

    @Override
    public final void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
        }
        owner.updateList();
    }

    private final Exception error;
    final Tong_ling_baobao_list owner;
}
