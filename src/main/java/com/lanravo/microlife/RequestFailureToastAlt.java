/*
 * Shows the exception's message in a long Toast, or a fixed fallback text when the message is
 * null, then calls updateList. error must not be null, and Toast needs a Looper thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestFailureToastAlt implements Runnable {
    RequestFailureToastAlt(Tong_ling_baobao_list tongLingBaobaoList, Exception pExc) {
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
