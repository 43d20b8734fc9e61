/*
 * Background job that calls updateCommentVisible with "0" and finishes the Private activity only
 * when that returns true. It always hides the loading indicator afterwards.
 */
package com.lanravo.microlife;

final class PrivateCancelTask implements Runnable {
    final PrivateCancelProgressListener listener;

    PrivateCancelTask(PrivateCancelProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener.owner.updateCommentVisible("0")) {
            this.listener.owner.finish();
        }
        Private.hideLoading(this.listener.owner);
    }
}
