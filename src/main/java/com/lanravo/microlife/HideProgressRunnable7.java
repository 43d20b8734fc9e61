package com.lanravo.microlife;

final class HideProgressRunnable7 implements Runnable {
    final SubmitRegistrationTask task;

    HideProgressRunnable7(SubmitRegistrationTask submitregistrationtask) {
        task = submitregistrationtask;
    }

    public final void run() {
        // Null check guards the hide; 8 is View.GONE.
        if (task.details.loadingLayout != null) {
            task.details.loadingLayout.setVisibility(8);
        }
    }
}
