/*
 * Shows a long toast with a fixed login notice over the like list; it stays up longer than the
 * short busy toasts do.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoLikeListLoginExpiredToast implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListLoginExpiredToast(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        Toast.makeText(list, "没有登录或登录超时", Toast.LENGTH_LONG)
                .show();
    }
}
