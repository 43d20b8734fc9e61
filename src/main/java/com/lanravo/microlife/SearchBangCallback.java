/*
 * Completion callback: when the done signal arrives, the search activity refreshes its own list of
 * bangs.
 */
package com.lanravo.microlife;

final class SearchBangCallback implements DoneCallback {
    final SearchBangActivity activity;

    SearchBangCallback(SearchBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        activity.refreshMyBang();
    }
}
