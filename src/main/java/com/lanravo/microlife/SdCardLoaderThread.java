/*
 * Thread that queries image buckets through GalleryQuery and stores them in the static
 * GalleryQuery.images field, but only when external storage is mounted.
 */
package com.lanravo.microlife;

import android.os.Environment;
import com.lanravo.image.GalleryQuery;

final class SdCardLoaderThread extends Thread {
    final MicroDiaryActivity activity;

    SdCardLoaderThread(final MicroDiaryActivity self) {
        super();
        this.activity = self;
    }

    @Override
    public void run() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                GalleryQuery.images = GalleryQuery.queryBuckets(this.activity);
            } catch (Exception sde) {
                sde.printStackTrace();
            }
        }
    }
}
