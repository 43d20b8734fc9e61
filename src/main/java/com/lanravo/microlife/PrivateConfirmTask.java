/*
 * Background job that calls updateCommentVisible with "1" and finishes the Private activity only
 * when that returns true. It always hides the loading indicator afterwards.
 */
package com.lanravo.microlife;

final class PrivateConfirmTask implements Runnable {
    final PrivateConfirmProgressListener listener;

    PrivateConfirmTask(PrivateConfirmProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener.owner.updateCommentVisible("1")) {
            this.listener.owner.finish();
        }
        Private.hideLoading(this.listener.owner);
    }
}
