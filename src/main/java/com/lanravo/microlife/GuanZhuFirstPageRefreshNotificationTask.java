/*
 * Worker-thread job started by the tab listener when the second tab is picked. It reloads through
 * loadMyNotify(true) and then sends the mamahelp_refresh_guang_zhu_action broadcast.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class GuanZhuFirstPageRefreshNotificationTask implements Runnable {
    final GuanZhuFirstPageTabClickListener listener;

    GuanZhuFirstPageRefreshNotificationTask(GuanZhuFirstPageTabClickListener guanZhuFirstPageTabClickListener) {
        this.listener = guanZhuFirstPageTabClickListener;
    }

    @Override
    public final void run() {
        this.listener.page.loadMyNotify(true);
        this.listener.page.sendBroadcast(new Intent("mamahelp_refresh_guang_zhu_action"));
    }
}
