/*
 * Runnable that makes GroupChatPlace reload its places when run.
 */
package com.lanravo.microlife;

final class ReloadPlaceRunnable implements Runnable {
    final GroupChatPlace place;

    ReloadPlaceRunnable(GroupChatPlace place) {
        this.place = place;
    }

    public final void run() {
        this.place.reloadPlaces();
    }
}
