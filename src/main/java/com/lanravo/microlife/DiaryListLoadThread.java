/*
 * Background thread that runs the activity's loadDiaries and reports the outcome to the activity's
 * handler: 268 on success, 269 on failure.
 */
package com.lanravo.microlife;

import android.os.Message;

final class DiaryListLoadThread extends Thread
{
    final MicroDiaryMultiActivity activity;

    DiaryListLoadThread(MicroDiaryMultiActivity paramMicroDiaryMultiActivity)
    {
        activity = paramMicroDiaryMultiActivity;
    }

    @Override
    public final void run()
    {
        // The load runs on this thread; only the handler, on its own thread, touches the grid.
        if (this.activity.loadDiaries())
        {
            Message localMessage2 = Message.obtain();
            localMessage2.what = 268;
            this.activity.handler.sendMessage(localMessage2);
            // Returning keeps the failure message from also being sent.
            return;
        }
        Message localMessage1 = Message.obtain();
        localMessage1.what = 269;
        this.activity.handler.sendMessage(localMessage1);
    }
}
