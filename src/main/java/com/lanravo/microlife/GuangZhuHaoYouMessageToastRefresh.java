/*
 * Runnable that shows a caller-supplied message as a long toast (duration 1, Toast.LENGTH_LONG)
 * and then calls the activity's finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangZhuHaoYouMessageToastRefresh implements Runnable {
    final Guang_zhu_hao_you activity;
    private final String message;

    GuangZhuHaoYouMessageToastRefresh( Guang_zhu_hao_you owner,  String message) {
        activity = owner;
        this.message = message;
    }

    @Override
    public void run() {
         Toast toast = Toast.makeText( activity, message, 1);
        toast.show();
        activity.finishLoading();
    }
}
