package com.lanravo.microlife;

import android.view.View;

/**
 * Click listener for the list.
 */
final class PhotoLikeListRetryClick implements View.OnClickListener {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListRetryClick(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void onClick(final View v) {
        // Every click starts a new load. Nothing here guards against repeated taps.
        PhotoLikeList.startLoading(list);
    }
}
