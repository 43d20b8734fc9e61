/*
 * Worker-thread job started by the tab listener when the first tab is picked. It reloads through
 * loadMessageBoard(true) and then sends the mamahelp_refresh_guang_zhu_action broadcast.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class GuanZhuFirstPageRefreshGuangZhuTask implements Runnable {
    final GuanZhuFirstPageTabClickListener listener;

    GuanZhuFirstPageRefreshGuangZhuTask(GuanZhuFirstPageTabClickListener guanZhuFirstPageTabClickListener) {
        this.listener = guanZhuFirstPageTabClickListener;
    }

    @Override
    public final void run() {
        this.listener.page.loadMessageBoard(Boolean.valueOf(true));
        this.listener.page.sendBroadcast(new Intent("mamahelp_refresh_guang_zhu_action"));
    }
}
