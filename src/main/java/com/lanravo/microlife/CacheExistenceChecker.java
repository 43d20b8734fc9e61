/*
 * Runs on a background thread, deletes the lmbang folder on external storage, and posts the
 * outcome back to the settings screen's UI thread.
 */
package com.lanravo.microlife;

import android.os.Environment;

final class CacheExistenceChecker implements Runnable {
    final ClearCacheClickListener owner;

    CacheExistenceChecker(ClearCacheClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A true result posts CacheSizeUpdater. A false result posts CacheClearResultToast, which
        // checks the folder again.
        if (AppUtils.deleteFolder(Environment.getExternalStorageDirectory() + "/lmbang")) {
            owner.settings.runOnUiThread(new CacheSizeUpdater(this));
        } else {
            owner.settings.runOnUiThread(new CacheClearResultToast(this));
        }
    }
}
