package com.lanravo.microlife;

import android.widget.Toast;

final class ShareSuccessNotifier implements Runnable
{
    final ShareRunnable2 shareTask;

    ShareSuccessNotifier(ShareRunnable2 paramShareRunnable2)
    {
        shareTask = paramShareRunnable2;
    }

    /**
     * Runs on the UI thread for status code 1. Short toast.
     */
    public final void run()
    {
        Toast.makeText(this.shareTask.activity, "分享成功", 0).show();
    }
}
