/*
 * Runnable that makes the Reply face container visible; 0 is View.VISIBLE.
 */
package com.lanravo.microlife;

final class ShowReplyProgressRunnable implements Runnable {
    final Reply reply;

    ShowReplyProgressRunnable(Reply reply) {
        this.reply = reply;
    }

    public final void run() {
        reply.faceContainer.setVisibility(0);
    }
}
