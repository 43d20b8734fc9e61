/*
 * Runs on the thread started by HeadTipPositiveListener and reaches the tab through the listener's
 * handler. It sets is_need_hd_head_tip to false in the preferences file named after the current
 * uid.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;

final class HeadTipPositiveRunnable implements Runnable {
    final HeadTipPositiveListener listener;

    HeadTipPositiveRunnable(HeadTipPositiveListener headTipPositiveListener) {
        this.listener = headTipPositiveListener;
    }

    public final void run() {
        SharedPreferences.Editor editor = this.listener.handler.tab
                .getSharedPreferences(Login.getUid(this.listener.handler.tab.getApplicationContext()), 0).edit();
        editor.putBoolean("is_need_hd_head_tip", false);
        editor.commit();
    }
}
