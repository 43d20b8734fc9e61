/*
 * Dialog button handler that starts clearing the cache. With an SD card present, it shows the
 * progress panel (0 is View.VISIBLE) and a status text, then deletes on a new thread through
 * CacheExistenceChecker. Without a card it only toasts.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;
import android.widget.Toast;

final class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final Settings settings;

    ClearCacheClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button is ignored, so any click reaches this check.
        if (AppUtils.hasSdCard()) {
            settings.progressLayout.setVisibility(0);
            settings.statusText.setText("\u6e05\u9664\u7f13\u5b58\u4e2d...");
            new Thread(new CacheExistenceChecker(this)).start();
        } else {
            Toast.makeText(settings, "SD\u5361\u4e0d\u5b58\u5728\uff0c\u8bf7\u63d2\u5165SD\u5361", 1).show();
        }
    }
}
