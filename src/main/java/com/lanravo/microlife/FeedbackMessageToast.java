package com.lanravo.microlife;

/**
 * Passes the message to Feedback.showMessage.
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
        owner.showMessage(message);
    }
}
