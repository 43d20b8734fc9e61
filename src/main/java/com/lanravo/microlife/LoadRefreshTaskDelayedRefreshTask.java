/*
 * Runnable that calls refreshList on the activity reached through the owning LoadRefreshTask's
 * host field.
 */
package com.lanravo.microlife;

final class LoadRefreshTaskDelayedRefreshTask implements Runnable {
    final LoadRefreshTask owner;

    LoadRefreshTaskDelayedRefreshTask(LoadRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        owner.host.activity.refreshList();
    }
}
