/*
 * Runnable that passes the text captured at construction to Sig.sendFeedback, on whatever thread
 * runs it.
 */
package com.lanravo.microlife;

final class SigStringTask implements java.lang.Runnable {
    private final String text;
    final Sig owner;

    SigStringTask(Sig sig, String text) {
        owner = sig;
        this.text = text;
    }

    @Override
    public final void run() {
        owner.sendFeedback(text);
    }
}
