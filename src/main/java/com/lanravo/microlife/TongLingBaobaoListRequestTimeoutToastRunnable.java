/*
 * Shows the fixed request-timeout text as a long Toast and then refreshes through updateList.
 * Toast requires a thread with a Looper.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongLingBaobaoListRequestTimeoutToastRunnable implements Runnable {
    TongLingBaobaoListRequestTimeoutToastRunnable(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        owner.updateList();
    }

    final Tong_ling_baobao_list owner;
}
