/*
 * Shows a short toast with a fixed busy notice over the like list, with the same text as the three
 * other busy classes.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoLikeListCongestedToast implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListCongestedToast(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        Toast.makeText(list, "网络繁忙,请稍后再试!",
                Toast.LENGTH_SHORT).show();
    }
}
