package com.lanravo.microlife;

final class DelayedRefreshTask2 implements Runnable {
    final LoadRefreshTask owner;

    DelayedRefreshTask2(LoadRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        // Runs the host's refresher action when this delayed task fires.
        owner.host.activity.refreshList();
    }
}
