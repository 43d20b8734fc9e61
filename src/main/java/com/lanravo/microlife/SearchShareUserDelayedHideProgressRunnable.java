/*
 * Hides the SearchShareUser containerLayout by setting it to GONE (8);
 * SearchShareUserHideDelayedTask posts it to run 200 ms after that task runs.
 */
package com.lanravo.microlife;

final class SearchShareUserDelayedHideProgressRunnable implements Runnable {
    final SearchShareUserHideDelayedTask hideTask;

    SearchShareUserDelayedHideProgressRunnable(SearchShareUserHideDelayedTask hideTask) {
        this.hideTask = hideTask;
    }

    public final void run() {
        this.hideTask.shareUser.containerLayout.setVisibility(8);
    }
}
