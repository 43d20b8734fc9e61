/*
 * Runnable that passes the activity's current remindValue to updateRemind, then hides Private's
 * loading indicator.
 */
package com.lanravo.microlife;

final class PrivateLoadPageTask implements Runnable {
    final Private owner;

    PrivateLoadPageTask(Private activity) {
        this.owner = activity;
    }

    @Override
    public final void run() {
        this.owner.updateRemind(this.owner.remindValue);
        Private.hideLoading(this.owner);
    }
}
