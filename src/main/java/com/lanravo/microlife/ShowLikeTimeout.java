/*
 * Shows a long toast over PhotoLikeList telling the user that the request timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowLikeTimeout implements Runnable {
    final PhotoLikeList photoLikeList;

    ShowLikeTimeout(PhotoLikeList photoLikeList) {
        this.photoLikeList = photoLikeList;
    }

    @Override
    public final void run() {
        Toast.makeText(photoLikeList, "请求超时", 1).show();
    }
}
