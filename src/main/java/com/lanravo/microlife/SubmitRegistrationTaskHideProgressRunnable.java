/*
 * UI-thread step posted by SubmitRegistrationTask that hides the RegisterDetails loading layout
 * with View.GONE; the null check lets it run even when no layout was set.
 */
package com.lanravo.microlife;

final class SubmitRegistrationTaskHideProgressRunnable implements Runnable {
    final SubmitRegistrationTask task;

    SubmitRegistrationTaskHideProgressRunnable(SubmitRegistrationTask submitregistrationtask) {
        task = submitregistrationtask;
    }

    public final void run() {
        if (task.details.loadingLayout != null) {
            task.details.loadingLayout.setVisibility(8);
        }
    }
}
