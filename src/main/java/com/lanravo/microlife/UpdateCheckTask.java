/*
 * Worker-thread step of the update check. It passes the installed version name and code to
 * UpdateManager.checkVersion, then posts the integer result to the settings screen's UI thread.
 */
package com.lanravo.microlife;

import android.app.ProgressDialog;

import com.lanravo.update.UpdateManager;

final class UpdateCheckTask implements Runnable {
    final UpdateCheckStarter owner;
    private final UpdateManager checker;
    private final ProgressDialog dialog;

    UpdateCheckTask(UpdateCheckStarter owner, UpdateManager checker, ProgressDialog dialog) {
        this.owner = owner;
        this.checker = checker;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // checkVersion runs on this worker thread rather than the UI thread. The dialog is handed
        // on unchanged so that UpdateResultDisplay can dismiss it.
        int result = checker.checkVersion(AppUtils.getVersionName(owner.settings.getApplicationContext()),
                AppUtils.getVersionCode(owner.settings.getApplicationContext()));
        owner.settings.runOnUiThread(new UpdateResultDisplay(this, result, dialog));
    }
}
