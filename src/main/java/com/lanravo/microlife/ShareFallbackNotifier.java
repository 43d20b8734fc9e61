/*
 * Runnable posted for any result the share runnable does not list; it shows the same short "share
 * failed" toast as ShareFailedNotifier.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareFallbackNotifier implements Runnable
{
    final MicroDiaryDetailsActivitySinaShareRunnable shareTask;

    ShareFallbackNotifier(MicroDiaryDetailsActivitySinaShareRunnable paramMicroDiaryDetailsActivitySinaShareRunnable)
    {
        shareTask = paramMicroDiaryDetailsActivitySinaShareRunnable;
    }

    public final void run()
    {
        Toast.makeText(this.shareTask.activity, "分享失败", 0).show();
    }
}
