/*
 * Shows a short toast over the like list activity when run; its text matches the other like-list
 * busy toasts exactly.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoLikeListBusyToast implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListBusyToast(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        Toast.makeText(list, "网络繁忙,请稍后再试!",
                Toast.LENGTH_SHORT).show();
    }
}
