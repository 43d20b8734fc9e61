/*
 * Runnable that shows a fixed built-in message as a short toast (duration 0, Toast.LENGTH_SHORT)
 * and then calls the activity's finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BusyNetworkToastB implements Runnable {
    final Guang_zhu_hao_you activity;

    BusyNetworkToastB( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    public void run() {
         Toast toast = Toast.makeText( activity, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5!", 0);
        toast.show();
        activity.finishLoading();
    }
}
