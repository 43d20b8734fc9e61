/*
 * First step of the update check. It starts a new thread running UpdateCheckTask and passes along
 * the settings screen, the UpdateManager and the progress dialog.
 */
package com.lanravo.microlife;

import android.app.ProgressDialog;

import com.lanravo.update.UpdateManager;

final class UpdateCheckStarter implements Runnable {
    final Settings settings;
    private final UpdateManager checker;
    private final ProgressDialog dialog;

    UpdateCheckStarter(Settings settings, UpdateManager checker, ProgressDialog dialog) {
        this.settings = settings;
        this.checker = checker;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        new Thread(new UpdateCheckTask(this, checker, dialog)).start();
    }
}
