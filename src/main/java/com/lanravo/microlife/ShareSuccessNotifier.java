/*
 * Runnable posted by the share runnable for a result of 1; it shows a short toast on the share's
 * activity saying sharing succeeded.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareSuccessNotifier implements Runnable
{
    final MicroDiaryDetailsActivitySinaShareRunnable shareTask;

    ShareSuccessNotifier(MicroDiaryDetailsActivitySinaShareRunnable paramMicroDiaryDetailsActivitySinaShareRunnable)
    {
        shareTask = paramMicroDiaryDetailsActivitySinaShareRunnable;
    }

    public final void run()
    {
        Toast.makeText(this.shareTask.activity, "分享成功", 0).show();
    }
}
