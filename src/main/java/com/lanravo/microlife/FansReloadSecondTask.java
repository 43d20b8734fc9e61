/*
 * Calls owner.loadFans(owner.uid, true), the same call that FansReloadTask makes.
 */
package com.lanravo.microlife;

final class FansReloadSecondTask implements Runnable {
    final Fans owner;

    FansReloadSecondTask(Fans fans) {
        owner = fans;
    }

    @Override
    public final void run() {
        owner.loadFans(owner.uid, true);
    }
}
