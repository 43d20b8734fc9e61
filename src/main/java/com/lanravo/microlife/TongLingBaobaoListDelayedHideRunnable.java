/*
 * Defers hiding the loading overlay. new Handler() binds to the calling thread's Looper, so run
 * must execute on a Looper thread such as the UI thread, and the hide then runs on that thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

/**
 * Schedules TongLingBaobaoListDelayedHideProgressRunnable to run 200 ms later.
 */
final class TongLingBaobaoListDelayedHideRunnable implements Runnable {
    TongLingBaobaoListDelayedHideRunnable(Tong_ling_baobao_list tongLingBaobaoList) {
		this.owner = tongLingBaobaoList;
	}

    @Override
    public final void run() {
        new Handler().postDelayed(new TongLingBaobaoListDelayedHideProgressRunnable(this), 200L);
    }

    final Tong_ling_baobao_list owner;
}
