/*
 * Shows a short toast over the like list with the same fixed busy text as PhotoLikeListBusyToast
 * and PhotoLikeListCongestedToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoLikeListBusyRetryToast implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListBusyRetryToast(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        Toast.makeText(list, "网络繁忙,请稍后再试!",
                Toast.LENGTH_SHORT).show();
    }
}
