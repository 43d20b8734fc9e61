/*
 * Second stage of DelayHideRunnable, which hides the chat activity's touchLayout by setting it to
 * GONE (8).
 */
package com.lanravo.microlife;

final class DelayHideRunnableHideViewRunnable implements Runnable {
    final DelayHideRunnable owner;

    DelayHideRunnableHideViewRunnable(DelayHideRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.chat.touchLayout.setVisibility(8);
    }
}
