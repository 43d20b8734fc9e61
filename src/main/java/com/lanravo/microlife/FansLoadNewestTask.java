/*
 * Calls loadFans for owner.uid with true, the same call FansInitialLoadTask makes.
 */
package com.lanravo.microlife;

final class FansLoadNewestTask implements Runnable {
    final Fans owner;

    FansLoadNewestTask(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        owner.loadFans(owner.uid, true);
    }
}
