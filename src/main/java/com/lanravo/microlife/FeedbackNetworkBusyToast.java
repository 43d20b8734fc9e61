/*
 * Shows a short toast on the Feedback screen saying the network is busy and to try again later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FeedbackNetworkBusyToast implements Runnable {
    final Feedback owner;

    FeedbackNetworkBusyToast(Feedback feedback) {
        owner = feedback;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络繁忙,请稍后再试!", 0).show();
    }
}
