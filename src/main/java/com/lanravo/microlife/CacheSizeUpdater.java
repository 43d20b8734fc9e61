/*
 * Runs on the UI thread after a successful cache delete. It shows a success toast, then measures
 * the lmbang folder and writes its size in megabytes into the settings screen's cache-size label.
 */
package com.lanravo.microlife;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;

final class CacheSizeUpdater implements Runnable {
    final CacheExistenceChecker owner;

    CacheSizeUpdater(CacheExistenceChecker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Settings.access$1500(owner.owner.settings);
        Toast.makeText(owner.owner.settings, "\u7f13\u5b58\u6e05\u9664\u6210\u529f!", 1).show();
        try {
            File cacheDir = new File(Environment.getExternalStorageDirectory() + "/lmbang");
            if (cacheDir.exists()) {
                DecimalFormat df = new DecimalFormat("#.##");
                long size = AppUtils.getDirSize(cacheDir);
                (new StringBuilder("size")).append(size).toString();
                (new StringBuilder("df.format((double)(size / 1024))")).append(df.format((double) (size / 1024L / 1024L))).toString();
                // The byte count is divided by 1024 twice in whole numbers before formatting. So
                // 1,572,864 bytes becomes 1 and the label reads "1M", and anything under 1,048,576
                // bytes reads "0M".
                owner.owner.settings.cacheSizeText.setText((new StringBuilder(String.valueOf(df.format((double) (size / 1024L / 1024L))))).append("M").toString());
            } else {
                // A missing folder shows "0M" without being measured; any exception in this block
                // is only printed.
                owner.owner.settings.cacheSizeText.setText("0M");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
