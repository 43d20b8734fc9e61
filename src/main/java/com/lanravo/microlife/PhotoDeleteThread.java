/*
 * Background thread that calls deletePicture on the large-photo activity and reports the result to
 * its handler as message 282 on success or 283 on failure.
 */
package com.lanravo.microlife;

import android.os.Message;

final class PhotoDeleteThread extends Thread
{
    final MicroDiaryPhotoBigActivity activity;

    PhotoDeleteThread(MicroDiaryPhotoBigActivity paramMicroDiaryPhotoBigActivity)
    {
        activity = paramMicroDiaryPhotoBigActivity;
    }

    public final void run()
    {
        if (this.activity.deletePicture())
        {
            Message localMessage2 = Message.obtain();
            localMessage2.what = 282;
            this.activity.handler.sendMessage(localMessage2);
            // Returning keeps the failure message from also being sent.
            return;
        }
        Message localMessage1 = Message.obtain();
        localMessage1.what = 283;
        this.activity.handler.sendMessage(localMessage1);
    }
}
