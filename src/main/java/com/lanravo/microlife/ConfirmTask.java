/*
 * Runs as the worker body started by PrivateConfirmDialogListener: calls updatePermission("1"),
 * finishes the activity only if that returns true, and calls Private.hideLoading either way.
 */
package com.lanravo.microlife;

final class ConfirmTask implements Runnable {

    final PrivateConfirmDialogListener owner;

    ConfirmTask(PrivateConfirmDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.activity.updatePermission("1")) {
            this.owner.activity.finish();
        }
        Private.hideLoading(this.owner.activity);
    }
}
