package com.lanravo.microlife;

import android.widget.Toast;

final class FeedbackMessageToast2 implements Runnable {
    final Feedback feedback;
    private final String message;

    FeedbackMessageToast2(Feedback feedback, String str) {
        this.feedback = feedback;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.feedback, this.message, 1).show();
    }
}
