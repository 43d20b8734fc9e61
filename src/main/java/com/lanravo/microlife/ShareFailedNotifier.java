/*
 * Runnable posted by the share runnable for a result of 0; it shows a short toast on the share's
 * activity saying sharing failed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareFailedNotifier implements Runnable
{
    final MicroDiaryDetailsActivitySinaShareRunnable shareTask;

    ShareFailedNotifier(MicroDiaryDetailsActivitySinaShareRunnable paramMicroDiaryDetailsActivitySinaShareRunnable)
    {
        shareTask = paramMicroDiaryDetailsActivitySinaShareRunnable;
    }

    public final void run()
    {
        Toast.makeText(this.shareTask.activity, "分享失败", 0).show();
    }
}
