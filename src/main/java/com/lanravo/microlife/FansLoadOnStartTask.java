/*
 * Runs loadFans for the Fans screen's uid with true as the second argument.
 */
package com.lanravo.microlife;

final class FansLoadOnStartTask implements Runnable {
    final Fans owner;

    FansLoadOnStartTask(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        owner.loadFans(owner.uid, true);
    }
}
