/*
 * Reloads Fans data by calling loadFans for owner.uid with true.
 */
package com.lanravo.microlife;

final class FansReloadTask implements Runnable {
    final Fans owner;

    FansReloadTask(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        owner.loadFans(owner.uid, true);
    }
}
