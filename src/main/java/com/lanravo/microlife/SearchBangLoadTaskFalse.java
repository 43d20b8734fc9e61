/*
 * Calls SearchBangActivity's static searchBangs with its flag set to false, wrapped as a Runnable
 * for a thread or handler.
 */
package com.lanravo.microlife;

final class SearchBangLoadTaskFalse implements Runnable {
    final SearchBangActivity activity;

    SearchBangLoadTaskFalse(SearchBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SearchBangActivity.searchBangs(activity, false);
    }
}
