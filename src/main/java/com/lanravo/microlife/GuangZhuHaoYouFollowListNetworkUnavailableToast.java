/*
 * Runnable that shows a fixed built-in message as a short toast (duration 0, Toast.LENGTH_SHORT)
 * and then calls the activity's finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuangZhuHaoYouFollowListNetworkUnavailableToast implements Runnable {
    final Guang_zhu_hao_you activity;

    GuangZhuHaoYouFollowListNetworkUnavailableToast( Guang_zhu_hao_you owner) {
        activity = owner;
    }

    public void run() {
         Toast toast = Toast.makeText( activity, "\u7F51\u7EDC\u4E0D\u53EF\u7528", 0);
        toast.show();
        activity.finishLoading();
    }
}
