/*
 * Shows a long toast for a like-list request error; the exception's message is used when present,
 * else a fixed fallback.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast.
 */
final class PhotoLikeListFailureToast implements Runnable {
    /** Error. */
    private final Exception error;

    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListFailureToast(final PhotoLikeList hostList,
        final Exception e) {
        list = hostList;
        error = e;
    }

    @Override
    public void run() {
        // getMessage() is read on each check, so a null error throws; an exception with no message
        // gets the fallback text below.
        if ((error.getMessage() != null)
                && (error.getMessage().toString() != null)) {
            Toast.makeText(list, error.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(list, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
