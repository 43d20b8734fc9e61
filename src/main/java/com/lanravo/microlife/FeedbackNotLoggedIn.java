/*
 * Shows a long toast on the Feedback screen saying the user is not logged in or the login has
 * timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FeedbackNotLoggedIn implements Runnable {
    final Feedback feedback;

    FeedbackNotLoggedIn(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public final void run() {
        Toast.makeText(this.feedback, "没有登录或登录超时", 1).show();
    }
}
