/*
 * Calls SearchBangActivity's static searchBangs with its flag set to true, wrapped as a Runnable
 * for a thread or handler.
 */
package com.lanravo.microlife;

final class SearchBangLoadTaskTrue implements Runnable {
    final SearchBangActivity activity;

    SearchBangLoadTaskTrue(SearchBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SearchBangActivity.searchBangs(activity, true);
    }
}
