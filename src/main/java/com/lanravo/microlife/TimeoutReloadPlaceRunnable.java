/*
 * Shows a long request-timeout toast, since 1 is Toast.LENGTH_LONG, and then asks GroupChatPlace
 * to reload its places.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutReloadPlaceRunnable implements Runnable {
    final GroupChatPlace place;

    TimeoutReloadPlaceRunnable(GroupChatPlace place) {
        this.place = place;
    }

    public final void run() {
        Toast.makeText(this.place, "请求超时", 1).show();
        this.place.reloadPlaces();
    }
}
