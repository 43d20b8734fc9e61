/*
 * Shows a message as a long toast on the Feedback screen; the text is fixed at construction and
 * shown when the runnable runs.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FeedbackSubmitMessageToast implements Runnable {
    final Feedback feedback;
    private final String message;

    FeedbackSubmitMessageToast(Feedback feedback, String str) {
        this.feedback = feedback;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.feedback, this.message, 1).show();
    }
}
