/*
 * Shows the exception's message, or a fixed fallback when getMessage returns null, as a long Toast
 * and then calls updateList. It must run on the UI thread or another Looper thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestFailureToastTask implements Runnable {
    RequestFailureToastTask(Tong_ling_baobao_list tongLingBaobaoList, Exception pExc) {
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
