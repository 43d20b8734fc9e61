/*
 * Runnable that shows a short toast with a fixed busy notice over the like list activity; the
 * activity serves only as the toast's context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoLikeListBusyNoticeToast implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListBusyNoticeToast(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        Toast.makeText(list, "网络繁忙,请稍后再试!",
                Toast.LENGTH_SHORT).show();
    }
}
