/*
 * Background step of a refresh: either requests more daily topics or posts a toast, then completes
 * the list refresh on the UI thread and calls refreshDone.
 */
package com.lanravo.microlife;

final class LoadDataRunnable implements Runnable {
    final ProgressRefreshListener listener;

    LoadDataRunnable(ProgressRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // More is fetched only while fewer than five items per diaryTotal are loaded; e.g.
        // diaryTotal 4 allows fetching until 20 choiceItems.
        if (this.listener.photo.diaryTotal * 5 > this.listener.photo.choiceItems.size()) {
            Photo.requestDailyTopics(this.listener.photo, false);
        } else {
            this.listener.photo.runOnUiThread(new NoEarlierDataToastRunnable(this));
        }
        this.listener.photo.runOnUiThread(new RefreshAdapterRunnable(this));
        this.listener.photo.refreshDone();
    }
}
