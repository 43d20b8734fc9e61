/*
 * Reports a failed like-list request as a long toast, using the exception's own message when it
 * has one.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast for a request error.
 */
final class PhotoLikeListErrorToast implements Runnable {
    /** Error. */
    private final Exception error;
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListErrorToast(final PhotoLikeList hostList,
        final Exception e) {
        list = hostList;
        error = e;
    }

    @Override
    public void run() {
        // An exception built without a message, such as new Exception(), gets the fixed fallback
        // text; a null error would throw here.
        if ((error.getMessage() != null)
                && (error.getMessage().toString() != null)) {
            Toast.makeText(list, error.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(list, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
