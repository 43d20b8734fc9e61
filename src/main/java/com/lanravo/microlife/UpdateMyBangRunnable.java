/*
 * Background step that reloads the bang details and topics for bang.bang.bangId and only then
 * posts TriggerRefreshRunnable to the UI thread, so the refresh sees both loads finished.
 */
package com.lanravo.microlife;

final class UpdateMyBangRunnable implements Runnable {
    final Bang$updateMyBang bang;

    UpdateMyBangRunnable(Bang$updateMyBang updatemybang) {
        bang = updatemybang;
    }

    public final void run() {
        bang.bang.loadBangDetails(bang.bang.bangId);
        bang.bang.loadTopics(bang.bang.bangId, Boolean.valueOf(true));
        bang.bang.runOnUiThread(new TriggerRefreshRunnable(this));
    }
}
