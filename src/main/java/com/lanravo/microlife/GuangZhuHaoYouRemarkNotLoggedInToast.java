/*
 * Runnable that shows a fixed built-in message as a long toast (duration 1, Toast.LENGTH_LONG) and
 * makes no finishLoading call.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangZhuHaoYouRemarkNotLoggedInToast implements Runnable {
    final Guang_zhu_hao_you activity;

    GuangZhuHaoYouRemarkNotLoggedInToast( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    @Override
    public void run() {
         Toast toast = Toast.makeText( activity, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", 1);
        toast.show();
    }
}
