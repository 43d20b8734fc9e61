/*
 * Worker-thread job started by the tab listener when the third tab is picked. It reloads through
 * loadDoingList(true) and then sends the mamahelp_refresh_guang_zhu_action broadcast.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class GuanZhuFirstPageRefreshFollowTask implements Runnable {
    final GuanZhuFirstPageTabClickListener listener;

    GuanZhuFirstPageRefreshFollowTask(GuanZhuFirstPageTabClickListener guanZhuFirstPageTabClickListener) {
        this.listener = guanZhuFirstPageTabClickListener;
    }

    @Override
    public final void run() {
        this.listener.page.loadDoingList(Boolean.valueOf(true));
        this.listener.page.sendBroadcast(new Intent("mamahelp_refresh_guang_zhu_action"));
    }
}
