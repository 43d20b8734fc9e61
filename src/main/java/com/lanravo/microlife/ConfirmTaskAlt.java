/*
 * Runs as the worker body started by ConfirmDialogListenerAlt: calls updatePermission("0"),
 * finishes the activity only if that returns true, and calls Private.hideLoading either way.
 */
package com.lanravo.microlife;

final class ConfirmTaskAlt implements Runnable {

    final ConfirmDialogListenerAlt owner;

    ConfirmTaskAlt(ConfirmDialogListenerAlt owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.activity.updatePermission("0")) {
            this.owner.activity.finish();
        }
        Private.hideLoading(this.owner.activity);
    }
}
