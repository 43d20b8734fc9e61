package com.lanravo.microlife;

final class RefreshRunnable2 implements Runnable
{
    final MicroDiaryDetailsActivity activity;

    RefreshRunnable2(MicroDiaryDetailsActivity paramMicroDiaryDetailsActivity)
    {
        activity = paramMicroDiaryDetailsActivity;
    }

    public final void run()
    {
        // Redraws the details screen with no toast.
        this.activity.refreshView();
    }
}
