/*
 * Calls loadFans for owner.uid with false, as FansScrollLoadTask does.
 */
package com.lanravo.microlife;

final class FansLoadOlderTask implements Runnable {
    final Fans owner;

    FansLoadOlderTask(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        owner.loadFans(owner.uid, false);
    }
}
