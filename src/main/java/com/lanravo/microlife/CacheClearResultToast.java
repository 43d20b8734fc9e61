/*
 * Runs on the UI thread after CacheExistenceChecker reports that the delete failed. It checks the
 * lmbang folder again, so the toast matches what is on disk.
 */
package com.lanravo.microlife;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;

final class CacheClearResultToast implements Runnable {
    final CacheExistenceChecker owner;

    CacheClearResultToast(CacheExistenceChecker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Settings.access$1500(owner.owner.settings);
        // If the folder is still there, the first text is shown. If it is gone despite the false
        // result, the second text is shown.
        File cacheDir = new File(Environment.getExternalStorageDirectory() + "/lmbang");
        if (cacheDir.exists()) {
            Toast.makeText(owner.owner.settings, "\u7f13\u5b58\u6e05\u9664\u5931\u8d25!", 1).show();
        } else {
            Toast.makeText(owner.owner.settings, "\u7f13\u5b58\u5df2\u6e05\u9664!", 1).show();
        }
    }
}
