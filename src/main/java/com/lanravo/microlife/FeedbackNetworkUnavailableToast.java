/*
 * Shows a short toast on the Feedback screen saying the network is unavailable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FeedbackNetworkUnavailableToast implements Runnable {
    final Feedback owner;

    FeedbackNetworkUnavailableToast(Feedback feedback) {
        owner = feedback;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络不可用", 0).show();
    }
}
