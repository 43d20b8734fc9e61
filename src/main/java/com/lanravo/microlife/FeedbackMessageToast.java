package com.lanravo.microlife;

/**
 * Sends the message with Feedback.submitFeedback (run off the UI thread).
 */
final class FeedbackMessageToast implements Runnable {
    final Feedback owner;
    private final String message;

    FeedbackMessageToast(Feedback feedback, String msg) {
        owner = feedback;
        message = msg;
    }

    @Override
    public final void run() {
        owner.submitFeedback(message);
    }
}
