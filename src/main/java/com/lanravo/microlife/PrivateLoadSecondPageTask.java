/*
 * Runnable that passes the activity's current nearShowValue to updateNearShow, then hides
 * Private's loading indicator.
 */
package com.lanravo.microlife;

final class PrivateLoadSecondPageTask implements Runnable {
    final Private owner;

    PrivateLoadSecondPageTask(Private activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        this.owner.updateNearShow(this.owner.nearShowValue);
        Private.hideLoading(this.owner);
    }
}
