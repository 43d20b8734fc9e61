/*
 * Shows a long request-timeout toast on the Feedback screen and changes nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FeedbackTimeoutToast implements Runnable {
    final Feedback feedback;

    FeedbackTimeoutToast(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public final void run() {
        Toast.makeText(this.feedback, "请求超时", 1).show();
    }
}
