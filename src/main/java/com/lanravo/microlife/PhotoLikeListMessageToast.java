package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Toast with a given message.
 */
final class PhotoLikeListMessageToast implements Runnable {
    /** Toast content. */
    private final String text;
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListMessageToast(final PhotoLikeList hostList,
        final String toast) {
        list = hostList;
        text = toast;
    }

    @Override
    public void run() {
        // Shows the text as given. The caller decides its content and must not pass null.
        Toast.makeText(list, text, Toast.LENGTH_LONG).show();
    }
}
