/*
 * Shows the given message in a long Toast, with the owner as context, then calls updateList. It
 * must run on a Looper thread, normally the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongLingBaobaoListMessageToastRunnable implements Runnable {
    TongLingBaobaoListMessageToastRunnable(Tong_ling_baobao_list tongLingBaobaoList, String pMsg) {
		this.owner = tongLingBaobaoList;
        this.message = pMsg;
	}

    @Override
    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        owner.updateList();
    }

    private final String message;
    final Tong_ling_baobao_list owner;
}
