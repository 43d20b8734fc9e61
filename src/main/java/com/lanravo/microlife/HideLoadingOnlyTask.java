/*
 * Passes its activity to SearchBangActivity.onRequestFinished with no toast before it, unlike the
 * message tasks that make the same call after their toast.
 */
package com.lanravo.microlife;

final class HideLoadingOnlyTask implements Runnable {
    final SearchBangActivity activity;

    HideLoadingOnlyTask(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        SearchBangActivity.onRequestFinished(activity);
    }
}
