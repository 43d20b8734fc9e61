package com.lanravo.microlife;

/**
 * Runnable that sets the share screen's loading container to GONE.
 */
final class SearchShareUserDelayedHideProgressRunnable implements Runnable {
    final HideDelayedTask2 hideTask;

    SearchShareUserDelayedHideProgressRunnable(HideDelayedTask2 hideTask) {
        this.hideTask = hideTask;
    }

    public final void run() {
        this.hideTask.shareUser.containerLayout.setVisibility(8);
    }
}
