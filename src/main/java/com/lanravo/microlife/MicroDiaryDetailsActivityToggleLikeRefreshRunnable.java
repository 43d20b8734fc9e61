/*
 * Runnable whose only step is the details activity's refreshView, so a refresh can be posted to
 * another thread as one task.
 */
package com.lanravo.microlife;

final class MicroDiaryDetailsActivityToggleLikeRefreshRunnable implements Runnable
{
    final MicroDiaryDetailsActivity activity;

    MicroDiaryDetailsActivityToggleLikeRefreshRunnable(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final void run()
    {
        this.activity.refreshView();
    }
}
