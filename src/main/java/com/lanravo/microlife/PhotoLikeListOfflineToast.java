/*
 * Shows a short toast with a fixed offline notice over the like list;
 * PhotoLikeListUnavailableToast shows exactly the same text.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoLikeListOfflineToast implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListOfflineToast(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        Toast.makeText(list, "网络不可用",
                Toast.LENGTH_SHORT).show();
    }
}
