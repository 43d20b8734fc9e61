/*
 * Loads the Fans list for owner.uid by calling loadFans with true.
 */
package com.lanravo.microlife;

final class FansInitialLoadTask implements Runnable {
    final Fans owner;

    FansInitialLoadTask(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        owner.loadFans(owner.uid, true);
    }
}
