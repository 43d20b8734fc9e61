/*
 * Runnable that shows a fixed built-in message as a long toast (duration 1, Toast.LENGTH_LONG) and
 * then calls the activity's finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangZhuHaoYouRequestTimeoutToast implements Runnable {
    final Guang_zhu_hao_you activity;

    GuangZhuHaoYouRequestTimeoutToast( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    @Override
    public void run() {
         Toast toast = Toast.makeText( activity, "\u8BF7\u6C42\u8D85\u65F6", 1);
        toast.show();
        activity.finishLoading();
    }
}
