/*
 * Runnable that hides the Reply screen's loading layout; 8 is View.GONE, so the layout takes no
 * space.
 */
package com.lanravo.microlife;

final class HideReplyViewRunnable implements Runnable {
    final Reply reply;

    HideReplyViewRunnable(Reply reply) {
        this.reply = reply;
    }

    public final void run() {
        reply.loadingLayout.setVisibility(8);
    }
}
