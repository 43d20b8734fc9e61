/*
 * Stops the Fans screen's loading animation and does nothing else.
 */
package com.lanravo.microlife;

final class FansRefreshTask implements Runnable {
    final Fans owner;

    FansRefreshTask(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        owner.stopLoadingAnimation();
    }
}
