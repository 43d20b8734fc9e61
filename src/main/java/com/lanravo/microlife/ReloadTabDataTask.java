/*
 * Started on a new thread by PhotoTabClickListener when tab 1 is chosen: requests daily topics
 * with true, then calls refreshDone.
 */
package com.lanravo.microlife;

final class ReloadTabDataTask implements Runnable {
    final PhotoTabClickListener listener;

    ReloadTabDataTask(PhotoTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Photo.requestDailyTopics(this.listener.photo, true);
        this.listener.photo.refreshDone();
    }
}
