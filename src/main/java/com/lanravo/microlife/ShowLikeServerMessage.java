/*
 * Shows a long toast over PhotoLikeList whose text is the message supplied by the caller when the
 * task is built.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowLikeServerMessage implements Runnable {
    final PhotoLikeList photoLikeList;
    private final String message;

    ShowLikeServerMessage(PhotoLikeList photoLikeList, String message) {
        this.photoLikeList = photoLikeList;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(photoLikeList, message, 1).show();
    }
}
