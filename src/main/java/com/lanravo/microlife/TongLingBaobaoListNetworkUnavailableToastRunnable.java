/*
 * Shows the fixed network-unavailable text as a short Toast, then refreshes through updateList.
 * Toast requires a thread with a Looper.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TongLingBaobaoListNetworkUnavailableToastRunnable implements Runnable {
    TongLingBaobaoListNetworkUnavailableToastRunnable(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", Toast.LENGTH_SHORT).show();
        owner.updateList();
    }

    final Tong_ling_baobao_list owner;
}
