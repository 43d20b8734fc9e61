/*
 * Shows a short toast with a fixed unavailable notice over the like list, using exactly the text
 * PhotoLikeListOfflineToast shows.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoLikeListUnavailableToast implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListUnavailableToast(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        Toast.makeText(list, "网络不可用",
                Toast.LENGTH_SHORT).show();
    }
}
