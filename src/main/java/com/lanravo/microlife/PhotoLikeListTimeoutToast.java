/*
 * Shows a long toast with a fixed timeout notice over the like list; both PhotoWall timeout
 * classes show the same text.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoLikeListTimeoutToast implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListTimeoutToast(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        Toast.makeText(list, "请求超时",
                Toast.LENGTH_LONG).show();
    }
}
