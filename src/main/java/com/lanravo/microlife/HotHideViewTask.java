/*
 * Run by HotDelayedHide after its delay. It sets GroupChatHot's loadingLayout to GONE (the value
 * 8).
 */
package com.lanravo.microlife;

final class HotHideViewTask implements Runnable {
    final HotDelayedHide parent;

    HotHideViewTask(HotDelayedHide hotDelayedHide) {
        this.parent = hotDelayedHide;
    }

    public final void run() {
        this.parent.hot.loadingLayout.setVisibility(8);
    }
}
