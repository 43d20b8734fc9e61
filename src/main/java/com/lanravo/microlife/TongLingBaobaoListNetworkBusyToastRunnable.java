/*
 * Shows the fixed network-busy text as a short Toast and then calls updateList on the owner. Toast
 * requires a Looper thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongLingBaobaoListNetworkBusyToastRunnable implements Runnable {
    TongLingBaobaoListNetworkBusyToastRunnable(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        owner.updateList();
    }

    final Tong_ling_baobao_list owner;
}
