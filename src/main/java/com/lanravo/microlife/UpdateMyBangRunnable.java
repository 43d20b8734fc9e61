package com.lanravo.microlife;

final class UpdateMyBangRunnable implements Runnable {
    final Bang$updateMyBang bang;

    UpdateMyBangRunnable(Bang$updateMyBang updatemybang) {
        bang = updatemybang;
    }

    /**
     * Loads bang info and refreshes off the UI thread, then posts the UI refresh.
     */
    public final void run() {
        bang.owner.loadBangInfo(bang.owner.bangId);
        bang.owner.refreshBang(bang.owner.bangId, Boolean.valueOf(true));
        bang.owner.runOnUiThread(new TriggerRefreshRunnable(this));
    }
}
